/*
 * Function object asking the navigation manager to show the region-code sheet.
 */
package com.selnetor

internal class RegionSheetShower(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navigationManager.setChoosingRegionCodeSheetVisibility(true)
    }
}
