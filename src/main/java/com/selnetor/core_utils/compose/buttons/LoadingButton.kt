/*
 * Draws a full-width button 50 dp high with corners rounded to 8 dp. It stays flat when idle,
 * pressed or disabled.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
fun LoadingButton() {
    Button(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(dp_50),
        enabled = true,
        elevation = ButtonDefaults.elevation(
            defaultElevation = dp_0,
            pressedElevation = dp_0,
            disabledElevation = dp_0
        ),
        shape = RoundedCornerShape(dp_8),
        contentPadding = PaddingValues()
    ) {}
}
