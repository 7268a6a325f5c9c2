/*
 * Three size classes, smallest to largest, that rememberWindowInfo assigns to height and width.
 */
package com.selnetor.core_utils.compose.window_info

sealed interface WindowType {
    object Compact: WindowType
    object Medium: WindowType
    object Expanded: WindowType
}
