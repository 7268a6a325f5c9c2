/*
 * One bottom-bar tab: its label, normal and pressed icons, a badge count defaulting to zero, and
 * its navigation target.
 */
package com.selnetor.navigation

import androidx.annotation.DrawableRes
import com.selnetor.core_navigation.NavigationCommand

data class BottomNavItem(
    val name: String,
    @DrawableRes val icon: Int,
    @DrawableRes val iconPressed: Int,
    var badgeCount: Int = 0,
    val navigationCommand: NavigationCommand
)
