package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.feature_offer_details.R

val vectorShare: @Composable () -> Unit
    @Composable
    get() {
        return {
            // The explicit blueDark tint overrides the content color, and the empty description
            // keeps screen readers silent on it.
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "",
                tint = blueDark
            )
        }
    }
