/*
 * Shows a list of regions in a rounded drop-down menu. A converter turns each Region into a
 * RegionMenuItem and is used for both the full list and the chosen entry. For RegionV2 items the
 * label comes from getTranslationOrDefault for the given language. Callbacks pass straight through
 * to RoundedDropDownMenu.
 */
package com.selnetor.core_utils.compose.drop_down

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.RegionV2
import com.selnetor.core_utils.compose.other.RegionMenuItem
import com.selnetor.core_utils.compose.other.RoundedDropDownMenu
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.other.toMenuItem

@Composable
fun RegionsDropDownMenu(
    items: List<Region>,
    chosenItem: Region?,
    languageForRegions: String? = null,
    onItemSelect: (region: Region) -> Unit,
    onMenuExpanded: (() -> Unit)? = null,
    onMenuCollapsed: (() -> Unit)? = null,
) {

    // The converter is remembered per languageForRegions, so a language change produces new
    // labels. Any Region that is not a RegionV2 falls back to its plain toMenuItem().
    val toMenuItem = rememberLambda(
        remember(languageForRegions) {
            { regionItem: Region ->
                (regionItem as? RegionV2)?.run { toMenuItem { getTranslationOrDefault(languageForRegions) } }
                    ?: regionItem.toMenuItem()
            }
        }
    )

    // Rebuilt when items or languageForRegions changes.
    val regionMenuItems: List<RegionMenuItem> = remember(items, languageForRegions) {
        items.map { toMenuItem(it) }
    }


    // The selection uses the same converter and is keyed on chosenItem and the language. A null
    // chosenItem gives a null selectedItem.
    RoundedDropDownMenu(
        items = regionMenuItems,
        selectedItem = remember(chosenItem, languageForRegions) { chosenItem?.let { toMenuItem(it) } },
        onItemSelect = onItemSelect,
        onMenuExpanded = onMenuExpanded,
        onMenuCollapsed = onMenuCollapsed,
    )
}
