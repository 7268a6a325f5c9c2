package com.selnetor.feature_onboarding.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.RegionV2
import com.selnetor.core_utils.compose.other.RegionMenuItem
import com.selnetor.core_utils.compose.other.RoundedDropDownMenu
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.other.toMenuItem

/**
 * Regions that are not RegionV2 fall back to their plain menu item with no translation.
 */
@Composable
fun RegionsDropDownMenu(
    items: List<Region>,
    chosenItem: Region?,
    languageForRegions: String? = null,
    onItemSelect: (Region) -> Unit
) {
    // RegionV2 entries are labelled with their translation for languageForRegions
    val localToMenuItem: Region.() -> RegionMenuItem = rememberLambda {
        (this as? RegionV2)?.toMenuItem { getTranslationOrDefault(languageForRegions) }
            ?: this.toMenuItem()
    }

    // Rebuilt when items or languageForRegions changes, so entries are relabelled for a new
    // language.
    val menuItems: List<RegionMenuItem> = remember(items, languageForRegions) { items.map { it.localToMenuItem() } }
    // Null when nothing is chosen; recomputed when chosenItem or languageForRegions changes.
    val selectedRegion = remember(chosenItem, languageForRegions) { chosenItem?.localToMenuItem() }

    RoundedDropDownMenu(
        items = menuItems,
        selectedItem = selectedRegion,
        onItemSelect = onItemSelect,
    )
}
