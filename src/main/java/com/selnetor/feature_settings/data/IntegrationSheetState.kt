/*
 * Sealed set of integration sheet states, with NoState as its only member.
 */
package com.selnetor.feature_settings.data

sealed interface IntegrationSheetState {
    object NoState : IntegrationSheetState
}
