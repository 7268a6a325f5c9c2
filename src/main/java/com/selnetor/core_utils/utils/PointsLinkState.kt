/*
 * A points link state is either NoPointsLink, whose points and linkId are always null, or
 * PointsLink carrying both; the helpers branch on which one it is.
 */
package com.selnetor.core_utils.utils

sealed interface PointsLinkState {

    object NoPointsLink : PointsLinkState {
        override val points: String?
            get() = null
        override val linkId: String?
            get() = null
    }

    data class PointsLink(
        override val points: String?,
        override val linkId: String?,
    ) : PointsLinkState

    val points: String?

    val linkId: String?

    fun isAcceptLinkRequestRequired(): Boolean = when (this) {
        is NoPointsLink -> false
        is PointsLink -> true
    }

    /**
     * Runs block only for PointsLink; NoPointsLink does nothing.
     */
    fun execIfThisIsAcceptedLink(block: (pointsLink: PointsLink) -> Unit) {
        if (this is PointsLink) {
            block(this)
        }
    }

}
