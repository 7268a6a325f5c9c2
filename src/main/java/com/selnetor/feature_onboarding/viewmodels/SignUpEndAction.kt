/*
 * Runs the end action between start and end debug logs tagged SelnetorFeatureFlags.
 */
package com.selnetor.feature_onboarding.viewmodels

import timber.log.Timber

/**
 * [signUpWith] end action
 * */
internal fun signUpEndAction(
    endAction: () -> Unit
) {
    Timber.tag("SelnetorFeatureFlags").d("[START] endAction - signUpWith")
    endAction()
    Timber.tag("SelnetorFeatureFlags").d("[END] endAction - signUpWith")
}
