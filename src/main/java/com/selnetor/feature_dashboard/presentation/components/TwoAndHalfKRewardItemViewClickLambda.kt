/*
 * Wraps a click callback in a lambda object that forwards each invocation to it.
 */
package com.selnetor.feature_dashboard.presentation.components

private class TwoAndHalfKRewardItemViewClickLambda(private val onClicked: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onClicked()
    }
}
