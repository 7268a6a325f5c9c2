/*
 * Holds two composable lambdas for lazy-list items. Both show OverlayWithSpinner with isLoading
 * fixed to true, so either renders a permanent loading indicator.
 */
package com.selnetor.feature_marketplace.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selnetor.core_utils.compose.other.OverlayWithSpinner

internal object `ComposableSingletons$MarketplaceScreenKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        OverlayWithSpinner(
            isLoading = true,
        )
    }

    /**
     * This has the same body as lambda-1 but is a separate value, so editing one leaves the other
     * unchanged.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        OverlayWithSpinner(
            isLoading = true,
        )
    }
}
