/*
 * Holds the separately classified height and width size classes of the screen.
 */
package com.selnetor.core_utils.compose.window_info

data class WindowInfo(
    val screenHeightInfo: WindowType,
    val screenWidthInfo: WindowType,
)
