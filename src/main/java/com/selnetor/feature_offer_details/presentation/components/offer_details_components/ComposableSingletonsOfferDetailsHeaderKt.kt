/*
 * Holds one composable lambda with no parameters that draws the share drawable at Icon's default
 * size, left in its own colors because the tint is Color.Unspecified.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.feature_offer_details.R

internal object `ComposableSingletons$OfferDetailsHeaderKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_share),
        contentDescription = "",
        tint = Color.Unspecified
    )
  }
}
