/*
 * Shows regions in a RoundedDropDownMenu by converting each Region and the chosen Region to
 * MenuItem, with the results cached across recompositions.
 */
package com.selnetor.feature_onboarding.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_utils.compose.other.MenuItem
import com.selnetor.core_utils.compose.other.RoundedDropDownMenu
import com.selnetor.core_utils.compose.other.toMenuItem

@Composable
internal fun RegionsDropDownMenu(
    items: List<Region>,
    chosenItem: Region,
    onItemSelect: (Region) -> Unit
) {

    // The list is mapped again only when a new items list that is not equal to the previous one
    // arrives, not on every recomposition.
    val mappedItems: List<MenuItem> =
        remember(items) {
            items.map(Region::toMenuItem)
        }

    // This has its own key, so changing the selection does not map the whole list again.
    val mappedChosenItem: MenuItem =
        remember(chosenItem) {
            chosenItem.toMenuItem()
        }

    RoundedDropDownMenu(
        items = mappedItems,
        chosenItem = mappedChosenItem,
        onItemSelected = onItemSelect
    )
}
