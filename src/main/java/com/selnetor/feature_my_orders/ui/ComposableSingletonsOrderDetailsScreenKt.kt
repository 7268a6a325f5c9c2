package com.selnetor.feature_my_orders.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnetor.core_utils.R

// Coin icon drawn in its own colours; the text argument is ignored.
internal val coinIcon: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_coin),
        contentDescription = stringResource(R.string.cd_coin_icon),
        tint = Color.Unspecified
    )
}
