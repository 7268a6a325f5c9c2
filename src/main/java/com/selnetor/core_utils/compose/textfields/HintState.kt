/*
 * Pairs each hint state with whether the hint is shown.
 */
package com.selnetor.core_utils.compose.textfields

internal enum class HintState(val visible: Boolean) {
    Gone(false),
    Visible(true),
}
