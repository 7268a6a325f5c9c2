/*
 * Holds a single composable lambda that draws the coin drawable as an icon; the lambda takes a
 * String argument but its body never reads it.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.feature_offer_details.R

internal object `ComposableSingletons$ClaimOfferButtonKt` {
  /**
   * Width and height are set separately, so the icon is drawn in a 20 by 24 box, and
   * Color.Unspecified makes Icon skip tinting so the drawable keeps its own colors.
   */
  internal val `lambda-1`: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = "",
        modifier = Modifier.width(dp_20).height(dp_24),
        tint = Color.Unspecified
    )
  }
}
