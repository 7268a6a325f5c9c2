/*
 * Shows a read-only outlined field with the selected item's name, or the placeholder, and opens a
 * dropdown of all items when the field or its arrow is tapped. Picking a row closes the menu and
 * passes the row to onItemSelect. The caller owns the selection and passes it back as
 * selectedItem. The open state has three values: null until the first tap, then true or false.
 * Because of that, the expand and collapse callbacks fire only after the user has touched the
 * control. The field's measured width is reused as the menu width, and items that are IconMenuItem
 * also draw their icon through ItemIconComponent.
 */
package com.selnetor.core_utils.compose.other

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.toSize
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter

@Composable
fun <T : MenuItem> RoundedDropDownMenu(
    items: List<T>,
    selectedItem: T?,
    placeholderIfNotSelected: String = "",
    onItemSelect: (T) -> Unit,
    onMenuExpanded: (() -> Unit)? = null,
    onMenuCollapsed: (() -> Unit)? = null
) {
    // null means the menu has never been opened, so the effect below does not call onMenuCollapsed
    // on the first composition.
    var expanded by remember { mutableStateOf<Boolean?>(null) }
    // Starts as Size.Zero and is replaced with the field's pixel size after each layout; the menu
    // reads it for its width.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // Shared by every clickable built from clickableArea; together with indication = null, taps
    // draw no ripple.
    val source = remember { MutableInteractionSource() }

    // Only true shows the up arrow; both null and false show the down arrow.
    val icon: ImageVector = when (expanded) {
        true -> {
            Icons.Filled.KeyboardArrowUp
        }
        else -> {
            Icons.Filled.KeyboardArrowDown
        }
    }
    // Gives the field a leading icon only when the selected item carries one; otherwise there is
    // no leading slot at all.
    val leadingIcon: (@Composable () -> Unit)? =
        if (selectedItem is IconMenuItem) ({ ItemIconComponent(selectedItem.iconResId) }) else null

    // Remembered once and attached to both the field and the trailing icon, so either one toggles
    // the menu. The first tap turns null into true, and later taps flip the value.
    val clickableArea = remember {
        Modifier.clickable(interactionSource = source, indication = null) {
            expanded = when (expanded) {
                null -> true
                else -> expanded?.not()
            }
        }
    }
    Column {
        // Disabled and read-only, so the field only displays text and takes no typing; opening is
        // handled by clickableArea.
        OutlinedTextField(
            value = selectedItem?.itemName ?: placeholderIfNotSelected,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(dp_8))
                .onGloballyPositioned { coordinates ->
                    textFieldSize = coordinates.size.toSize()
                }
                .then(clickableArea),
            enabled = false,
            readOnly = true,
            textStyle = typography.title1.copy(
                fontFamily = FontFamily(Font(R.font.poppins_medium)),
            ),
            leadingIcon = leadingIcon,
            trailingIcon = {
                Icon(
                    imageVector = icon, contentDescription = null,
                    modifier = clickableArea,
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = Color.Unspecified,
                unfocusedBorderColor = Color.Unspecified,
                disabledBorderColor = Color.Unspecified
            )
        )
        // A null state is shown as closed. A tap outside sets false, which fires onMenuCollapsed
        // through the effect. The width is converted from pixels: at density 3, a 1080 px field
        // gives a 360 dp menu.
        DropdownMenu(
            expanded = expanded ?: false,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(with(LocalDensity.current) { textFieldSize.width.toDp() })
        ) {
            // sameWith decides which row gets the checked icon and bold text; every other row is
            // unchecked and medium weight.
            items.forEach { selectionOption ->
                val itemIcon = if (selectionOption.sameWith(selectedItem)) {
                    painterResource(id = R.drawable.ic_expanded_item_checked)
                } else {
                    painterResource(id = R.drawable.ic_expanded_item_unchecked)
                }
                val itemFontWeight = if (selectionOption.sameWith(selectedItem)) {
                    FontWeight.Bold
                } else {
                    FontWeight.Medium
                }
                // Closes the menu before reporting the choice; the new selection only appears once
                // the caller recomposes with it.
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        onItemSelect(selectionOption)
                    }
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = itemIcon,
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        // Both spacers stay even when a row has no item icon, so that gap is then
                        // doubled.
                        Spacer(modifier = Modifier.width(dp_10))
                        if (selectionOption is IconMenuItem) {
                            ItemIconComponent(iconResId = selectionOption.iconResId)
                        }
                        Spacer(modifier = Modifier.width(dp_10))
                        Text(
                            text = selectionOption.itemName,
                            fontWeight = itemFontWeight,
                            style = typography.title1.copy(
                                fontFamily = FontFamily(Font(R.font.poppins_regular))
                            )
                        )
                    }
                }
            }
        }
    }

    // Runs again on every change of expanded, after composition. The null start is skipped, so no
    // callback fires before the first tap.
    LaunchedEffect(expanded) {
        expanded?.let { b: Boolean ->
            if (b) {
                onMenuExpanded?.invoke()
            } else {
                onMenuCollapsed?.invoke()
            }
        }
    }
}

@Composable
internal fun ItemIconComponent(iconResId: Int) {
    val context = LocalContext.current
    // A bad resource id can throw here; the error is printed and reported, and null is returned so
    // the composable draws nothing instead of crashing.
    val drawable = try {
        AppCompatResources.getDrawable(
            context,
            iconResId,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        CrashlyticsReporter.report(exception = e, message = e.message)
        null
    }
    // Nothing is drawn when the drawable is null. Otherwise it is drawn through Coil's painter at
    // dp_20 square, with its own colours kept.
    drawable?.let {
        Icon(
            painter = rememberAsyncImagePainter(model = drawable),
            contentDescription = null,
            modifier = Modifier.size(size = dp_20),
            tint = Color.Unspecified,
        )
    }
}
