/*
 * Holds two fixed composable lambdas used as lazy-list item content. One draws nothing and only
 * reserves vertical space of height dp_16. The other shows the loading overlay with its spinner
 * always on.
 */
package com.selnetor.feature_marketplace.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.utils.dp_16

internal object `ComposableSingletons$FavouritesScreenKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dp_16))
    }

    /**
     * Because isLoading is hard-coded to true, this item never hides its spinner.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        OverlayWithSpinner(
            isLoading = true,
        )
    }
}
