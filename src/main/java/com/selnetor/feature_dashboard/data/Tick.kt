/*
 * Holds one tick's segment from start to end, its value text at valueOffset with a Paint
 * alignment, and a colour defaulting to BG3.
 */
package com.selnetor.feature_dashboard.data

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.selnetor.core_utils.compose.theme.BG3

data class Tick(
    val start: Offset = Offset(0f, 0f),
    val end: Offset = Offset(0f, 0f),
    val value: String = "",
    val valueOffset: Offset = Offset(0f, 0f),
    val alignment: Paint.Align = Paint.Align.CENTER,
    val isBottomTick: Boolean = false,
    val tickColor: Color = BG3,
    var isWithMilestone: Boolean = false,
    var tickAnimationDuration: Long = 0,
    var tickAnimationDelay: Long = 0,
)
