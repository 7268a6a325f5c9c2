/*
 * Holds a shared composable lambda that draws the coin drawable as an icon with a localized
 * content description; the Color.Unspecified tint keeps the drawable's own colors instead of
 * tinting it.
 */
package com.selnetor.feature_my_orders.presentation.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnetor.feature_my_orders.R

internal val lambda1: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = stringResource(id = R.string.cd_coin_icon),
        tint = Color.Unspecified,
    )
}
