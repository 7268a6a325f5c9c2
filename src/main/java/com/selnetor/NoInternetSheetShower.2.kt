package com.selnetor

/**
 * A callable that asks the navigation manager to show the no-connection sheet.
 */
internal class NoInternetSheetShower(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navigationManager.setNoInternetConnectionSheetVisibility(true)
    }
}
