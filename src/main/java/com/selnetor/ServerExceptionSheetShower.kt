/*
 * Function object that asks the navigation manager to show the server-exception sheet.
 */
package com.selnetor

internal class ServerExceptionSheetShower(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navigationManager.setServerExceptionSheetVisibility(true)
    }
}
