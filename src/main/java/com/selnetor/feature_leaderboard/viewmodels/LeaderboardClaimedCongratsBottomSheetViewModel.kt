package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.R

// Coin icon shown next to a text value; the text itself is not used.
internal val leaderboardClaimedCongratsIcon: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
