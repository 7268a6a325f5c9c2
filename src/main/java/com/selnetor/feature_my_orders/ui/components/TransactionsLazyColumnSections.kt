package com.selnetor.feature_my_orders.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selnetor.core_utils.compose.other.OverlayWithSpinner

/**
 * Held in an object, so every list item that uses this lambda shares one instance.
 */
internal object `ComposableSingletons$TransactionsLazyColumnSectionsKt` {
  // Lazy list item that shows the loading spinner overlay
  val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    OverlayWithSpinner(
      visible = true
    )
  }
}
