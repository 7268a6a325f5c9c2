/*
 * Shows a sort icon button that opens a dropdown listing every OffersSortOptions value, with the
 * current choice marked by a checked icon and bold text. The column measures its own width after
 * layout, and the menu reuses that width. Picking an item updates the local selection, closes the
 * menu and reports the item through onMenuItemSelected. Each time the menu opens, onMenuExpanded
 * runs once.
 */
package com.selnetor.feature_marketplace.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.selnetor.core_apollo.data.OffersSortOptions
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.feature_marketplace.R

@Composable
fun SortExpandedMenu(
    modifier: Modifier,
    sortOptionSelected: OffersSortOptions,
    onMenuExpanded: () -> Unit,
    onMenuItemSelected: (OffersSortOptions) -> Unit
) {
    var sortMenuIsExpanded by remember { mutableStateOf(false) }
    // remember has no key, so sortOptionSelected is read only on first composition; later values
    // of the parameter do not replace sortSelected, which changes only through menu clicks.
    var sortSelected by remember { mutableStateOf(sortOptionSelected) }
    // Starts at Size.Zero, so the menu width is 0dp until the first layout pass reports the real
    // column size.
    var columnSize by remember { mutableStateOf(Size.Zero) }

    // onGloballyPositioned writes the measured pixel size into state, which recomposes the menu
    // with the new width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { layoutCoordinates ->
                columnSize = layoutCoordinates.size.toSize()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Toggles rather than sets, so a second tap closes an open menu.
        IconButton(
            onClick = { sortMenuIsExpanded = !sortMenuIsExpanded },
            modifier = Modifier.wrapContentWidth()
        ) {
            Icon(
                painterResource(R.drawable.ic_sort),
                "",
                tint = Color.Unspecified
            )
        }
        DropdownMenu(
            expanded = sortMenuIsExpanded,
            onDismissRequest = {
                sortMenuIsExpanded = false
            },
            modifier = Modifier.width(
                with(LocalDensity.current) { columnSize.width.toDp() }
            )
        ) {
            // Items appear in the enum's declaration order.
            OffersSortOptions.values().forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        sortSelected = item
                        sortMenuIsExpanded = false
                        onMenuItemSelected(sortSelected)
                    }
                ) {
                    // Checked and unchecked icons both follow sortSelected, so only the current
                    // option is marked.
                    val painter = if (item == sortSelected) {
                        painterResource(R.drawable.ic_expanded_item_checked)
                    } else {
                        painterResource(R.drawable.ic_expanded_item_unchecked)
                    }
                    val itemWeight = if (item == sortSelected) {
                        FontWeight.Bold

                    } else {
                        FontWeight.Medium
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painter,
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(item.nameResID),
                            style = typography.title1.copy(
                                fontWeight = itemWeight,
                                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular))
                            )
                        )
                    }
                }
            }
        }

        // Keyed on the expanded flag, so the effect restarts on every toggle; the callback fires
        // only on a false-to-true change, while closing or the initial false state do nothing.
        LaunchedEffect(sortMenuIsExpanded) {
            if (sortMenuIsExpanded) {
                onMenuExpanded()
            }
        }
    }
}
