/*
 * Renders a multi-select category picker: a header row showing the current selection and a
 * dropdown menu listing every offered category with a checkbox icon. The selection lives with the
 * caller, which receives each toggle through onItemSelected and passes the updated list back in as
 * selectedCategories. The open/closed state is local. The save button and dismissal both close the
 * menu before calling the caller's apply or dismiss callback, and onMenuExpanded fires each time
 * the menu opens. The menu's width is taken from the measured header.
 */
package com.selnetor.feature_marketplace.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.toSize

import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
fun CategoriesDropdownMenu(
    modifier: Modifier = Modifier,
    offerCategoriesList: List<String>,
    selectedCategories: List<String>,
    onMenuExpanded: () -> Unit,
    onItemSelected: (Boolean, String) -> Unit,
    onApplyClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // Local open flag. It becomes false only through the apply or dismiss handlers or a second
    // header tap.
    var expanded: Boolean by remember { mutableStateOf(false) }
    // Measured size of the selected item, used as the menu width
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // Recomputed only when the selection list changes. For example, ["Food", "Tech"] becomes
    // "Food, Tech", and an empty list leaves the header text empty.
    val selectedText = remember(selectedCategories) { selectedCategories.joinToString(separator = ", ") }

    // Closes the menu before handing control to the caller, so saving always collapses the
    // dropdown.
    val handleApplyClick = rememberLambda {
        expanded = false
        onApplyClick.invoke()
    }

    // Called on outside taps or back press, and likewise closes the menu first.
    val handleDismissClick = rememberLambda {
        expanded = false
        onDismissClick.invoke()
    }

    Column(modifier = modifier) {
        // The header records its pixel size on every layout and toggles the menu on tap; closing
        // it this way calls neither onApplyClick nor onDismissClick.
        SelectedItem(
            modifier = Modifier
                .onGloballyPositioned { textFieldSize = it.size.toSize() }
                .clickable { expanded = !expanded },
            selectedOptionText = selectedText,
            expanded = expanded
        )

        // Density scope is needed to turn the stored pixel width into dp. Before the header's
        // first layout that width is zero.
        with(LocalDensity.current) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = handleDismissClick,
                modifier = Modifier.width(width = textFieldSize.width.toDp())
            ) {
                // Checked state is read from selectedCategories on each recomposition rather than
                // stored here, so a row appears checked only after the caller updates the list.
                offerCategoriesList.forEach { itemName ->
                    val isSelected: Boolean = (itemName in selectedCategories)

                    val checkboxPainter = if (isSelected) {
                        painterResource(id = com.selnetor.core_utils.R.drawable.ic_checked_checkbox)
                    } else {
                        painterResource(id = com.selnetor.core_utils.R.drawable.ic_unchecked_checkbox)
                    }
                    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium

                    DropdownMenuItem(
                        onClick = { onItemSelected(!isSelected, itemName) },
                        content = {
                            Image(
                                painter = checkboxPainter,
                                contentDescription = null
                            )
                            Text(
                                text = itemName,
                                fontWeight = fontWeight
                            )
                        }
                    )
                }

                // Placed after the items inside the menu, so it scrolls with them and only appears
                // while the menu is open.
                GradientButton(
                    modifier = Modifier
                        .padding(horizontal = dp_16)
                        .padding(bottom = dp_16),
                    text = stringResource(id = com.selnetor.core_localization.R.string.general_button_save),
                    gradient = gradientHorizontalPurpleToPurple,
                    onClick = handleApplyClick
                )
            }
        }
    }

    // Restarts whenever expanded changes, and reacts only to the change to true. The initial false
    // value and every close are ignored.
    LaunchedEffect(expanded) {
        if (expanded) {
            onMenuExpanded()
        }
    }
}

/**
 * Single-line header: the text takes all width left after the arrow and ends with an ellipsis when
 * too long, and the arrow points up while the menu is open.
 */
@Composable
private fun SelectedItem(modifier: Modifier, selectedOptionText: String, expanded: Boolean) {
    val iconVector: ImageVector =
        if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = bgColor1,
                shape = RoundedCornerShape(dp_8)
            )
            .padding(dp_16)
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = selectedOptionText,
            style = typography.title1Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            imageVector = iconVector,
            contentDescription = null,
            tint = blueDark
        )
    }
}
