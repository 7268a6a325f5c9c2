/*
 * A private no-op () -> Unit; calling invoke has no effect.
 */
package com.selnetor.feature_settings.components

private class IntegrationButtonPreviewEmptyAction : () -> Unit {

    override fun invoke() = Unit
}
