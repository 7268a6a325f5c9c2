/*
 * Asks the activity's navigation manager to show the server exception sheet on every emitted
 * signal.
 */
package com.selnetor

import kotlinx.coroutines.flow.FlowCollector

internal class ServerExceptionSheetCollector(
    private val activity: MainActivity,
) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.navigationManager.setServerExceptionSheetVisibility(true)
    }
}
