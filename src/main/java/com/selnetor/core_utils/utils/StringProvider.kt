package com.selnetor.core_utils.utils

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.R

// atomic icons
private val coinIcon: @Composable (amount: String) -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_coin), contentDescription = null, tint = Color.Unspecified)
}
