/*
 * Holds a composable lambda that draws a fixed-size coin icon for an offer data card, for use
 * wherever a slot of this lambda type is expected.
 */
package com.selnetor.feature_offer_details.presentation.components.claim_offer_components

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

/**
 * Color.Unspecified keeps the drawable's own colours instead of applying the theme tint, and the
 * icon is sized 20 by 24 dp.
 */
val offerDataCardLambda1: @Composable (keyValue: String) -> Unit = {
    Icon(modifier = Modifier
        .width(dp_20)
        .height(dp_24),
        painter = painterResource(id = R.drawable.ic_coin),
        tint = Color.Unspecified,
        contentDescription = "")
}
