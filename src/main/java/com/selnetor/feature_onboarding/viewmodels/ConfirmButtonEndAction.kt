/*
 * Runs the supplied end action directly, with no logging or other steps.
 */
package com.selnetor.feature_onboarding.viewmodels

internal fun confirmButtonEndAction(
    endAction: () -> Unit
) {
    endAction()
}
