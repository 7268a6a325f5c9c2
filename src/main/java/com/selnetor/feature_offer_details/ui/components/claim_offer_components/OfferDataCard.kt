package com.selnetor.feature_offer_details.ui.components.claim_offer_components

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

/**
 * The String argument is ignored. Color.Unspecified keeps the drawable's own colours rather than
 * tinting it with the current content colour.
 */
internal val iconCoinContent: @Composable (String) -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = "",
            modifier = Modifier
                .width(dp_20)
                .height(dp_24),
            tint = Color.Unspecified
        )
    }
