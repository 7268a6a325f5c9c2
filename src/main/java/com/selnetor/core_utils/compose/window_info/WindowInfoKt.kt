/*
 * Reads the current screen size in dp from the composition's configuration and sorts height and
 * width independently into WindowType classes, so it can only be called from composable code.
 */
package com.selnetor.core_utils.compose.window_info

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun rememberWindowInfo(): WindowInfo {
    val configuration = LocalConfiguration.current
    return WindowInfo(
        screenHeightInfo = when {
            // Height below 480 dp is Compact, 480 to 719 dp is Medium, and anything taller is
            // Expanded.
            configuration.screenHeightDp < 480 -> WindowType.Compact
            configuration.screenHeightDp < 720 -> WindowType.Medium
            else -> WindowType.Expanded
        },
        screenWidthInfo = when {
            // The width bands are much narrower: 364 dp is Compact, 380 dp is Medium, and 390 dp
            // or more is Expanded.
            configuration.screenWidthDp < 365 -> WindowType.Compact
            configuration.screenWidthDp < 390 -> WindowType.Medium
            else -> WindowType.Expanded
        }
    )
}
