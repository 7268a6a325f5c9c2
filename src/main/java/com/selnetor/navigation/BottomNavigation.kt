/*
 * Draws the bottom navigation bar in Compose and slides it in from, or out past, the bottom edge
 * as the visibility flag changes. The bar watches the NavController's current back stack entry. An
 * item counts as selected when its navigation command's destination equals the current route, and
 * that choice picks its pressed or normal icon. Clicking an item only passes it to the caller's
 * onItemClick, so navigating is left to the caller. Each item's icon, optional count badge and
 * label form one column, which a private wrapper hands to Material's BottomNavigationItem as its
 * icon slot.
 */
package com.selnetor.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.selnetor.core_utils.compose.theme.bgColor2
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.caption2
import com.selnetor.core_utils.compose.theme.newMarkColor
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_8

/**
 * Badge text used once the count passes 9, so every count from 10 upward reads the same, while 1
 * to 9 show the digit itself.
 */
private const val NINE_PLUS_BADGE = "9+"

@Composable
fun BottomNavigationBar(
    items: List<BottomNavItem>,
    navController: NavController,
    modifier: Modifier = Modifier,
    onItemClick: (BottomNavItem) -> Unit,
    isBottomBarVisible: Boolean
) {
    // Read as Compose state, so every navigation change recomposes the bar and moves the
    // selection. While there is no entry, each item's destination is compared against null.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Both offsets are the full height, so the bar starts just below its own bottom edge when
    // shown and ends there when hidden.
    AnimatedVisibility(
        visible = isBottomBarVisible,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight }
        ),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight }
        ),
    ) {
        // Zero padding and zero elevation keep the bar flush with its container and without a
        // shadow.
        BottomNavigation(
            modifier = modifier
                .padding(
                    start = dp_0,
                    top = dp_0,
                    end = dp_0,
                    bottom = dp_0
                ),
            backgroundColor = bgColor2,
            elevation = dp_0
        ) {
            // Items are drawn in list order, and selection is worked out again for each item on
            // every recomposition.
            items.forEach { item ->
                val selected =
                    item.navigationCommand.destination == navBackStackEntry?.destination?.route
                // A selected item shows iconPressed and any other item shows icon. This value is
                // rebuilt from the selected flag each time the item composes.
                val icon = mutableStateOf(
                    if (selected) item.iconPressed else item.icon
                )

                // Selected and unselected colours are the same, so selection shows only through
                // the icon swap and not through the content colour.
                SelnetorBottomNavigationItem(
                    selected = selected,
                    onClick = { onItemClick(item) },
                    selectedColor = blueDark,
                    unselectedColor = blueDark,
                    content = {
                        Column(
                            modifier = Modifier.padding(top = dp_8),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Only a count above zero adds a badge. Zero or negative counts take
                            // the plain branch, which has the same icon and label.
                            if (item.badgeCount > 0) {
                                // For example, a count of 9 gives "9" and a count of 10 gives
                                // "9+".
                                val badgeCount = if (item.badgeCount > 9) {
                                    NINE_PLUS_BADGE
                                } else {
                                    item.badgeCount.toString()
                                }

                                BadgedBox(
                                    badge = {
                                        Badge(backgroundColor = newMarkColor) {
                                            Text(
                                                text = badgeCount,
                                                color = white
                                            )
                                        }
                                    }
                                ) {
                                    // An unspecified tint draws the drawable in its own colours
                                    // instead of the content colour.
                                    Icon(
                                        painterResource(id = icon.value),
                                        contentDescription = item.name,
                                        tint = Color.Unspecified
                                    )
                                }
                                // This spacing and label repeat the plain branch, so changes must
                                // be made to both or badged and plain items will stop lining up.
                                Spacer(Modifier.height(dp_4))
                                Text(
                                    text = item.name,
                                    fontSize = sp_8,
                                    textAlign = TextAlign.Center,
                                    style = typography.caption2.excludeFontPadding()
                                )
                            } else {
                                // Same icon drawing as the badged branch, just without the
                                // BadgedBox around it.
                                Icon(
                                    painterResource(id = icon.value),
                                    contentDescription = item.name,
                                    tint = Color.Unspecified
                                )

                                Spacer(Modifier.height(dp_4))
                                Text(
                                    text = item.name,
                                    fontSize = sp_8,
                                    textAlign = TextAlign.Center,
                                    style = typography.caption2.excludeFontPadding()
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * A bottom bar item whose icon and label are drawn together by [content].
 */
@Composable
private fun RowScope.SelnetorBottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
    content: @Composable () -> Unit,
) = BottomNavigationItem(
    selected = selected,
    onClick = onClick,
    icon = content,
    selectedContentColor = selectedColor,
    unselectedContentColor = unselectedColor,
)
