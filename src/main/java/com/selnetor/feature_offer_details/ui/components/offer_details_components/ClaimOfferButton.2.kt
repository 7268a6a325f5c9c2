package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24

val openClaimCoinIcon: @Composable (String) -> Unit
    /**
     * The getter is composable so that painterResource can resolve the drawable, and each read
     * returns a new lambda.
     */
    @Composable
    get() {
        return {
            // Color.Unspecified keeps the drawable's own colors instead of the current content
            // color, and the empty description keeps accessibility services from announcing the
            // icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_coin),
                contentDescription = "",
                modifier = Modifier
                    .width(dp_20)
                    .height(dp_24),
                tint = Color.Unspecified
            )
        }
    }
