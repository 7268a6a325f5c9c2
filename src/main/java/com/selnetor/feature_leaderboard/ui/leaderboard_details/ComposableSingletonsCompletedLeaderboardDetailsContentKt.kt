package com.selnetor.feature_leaderboard.ui.leaderboard_details

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.compose.utils.dp_18
import com.selnetor.core_utils.compose.utils.dp_7
import com.selnetor.feature_leaderboard.R

// White right-arrow icon; the String argument is not used.
internal val lambda1: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.Companion
            .width(dp_7)
            .height(dp_18),
        tint = Color.White
    )
}
