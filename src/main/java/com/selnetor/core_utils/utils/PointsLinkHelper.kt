/*
 * Holds one shared points link state, set from a URI's points and linkId query parameters and
 * reset by clearLinkState.
 */
package com.selnetor.core_utils.utils

import android.net.Uri

object PointsLinkHelper {

    private var mutableState: PointsLinkState = PointsLinkState.NoPointsLink
    val state: PointsLinkState
        get() = mutableState

    fun defineLinkState(uri: Uri) {
        val points = uri.getQueryParameter("points")
        val linkId = uri.getQueryParameter("linkId")

        // If either check fails, the previous state is kept, not cleared.
        if (points.isNotNullStringOrEmpty() && linkId.isNotNullStringOrEmpty()) {
            mutableState = PointsLinkState.PointsLink(points, linkId)
        }
    }

    fun clearLinkState() {
        mutableState = PointsLinkState.NoPointsLink
    }
}
