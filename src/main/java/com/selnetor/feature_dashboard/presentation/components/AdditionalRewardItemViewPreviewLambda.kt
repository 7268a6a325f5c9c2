/*
 * Defines a no-op lambda object that takes and returns nothing.
 */
package com.selnetor.feature_dashboard.presentation.components

private object AdditionalRewardItemViewPreviewLambda : () -> Unit {
    override fun invoke() {}
}
