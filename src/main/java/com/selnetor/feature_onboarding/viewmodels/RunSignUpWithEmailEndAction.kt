package com.selnetor.feature_onboarding.viewmodels

import timber.log.Timber

/**
 * Runs the end action for sign up with email process.
 *
 * @param endAction A function to be executed at the end of the action.
 */
fun runSignUpWithEmailEndAction(endAction: () -> Unit) {
    // The START and END logs bracket endAction; if it throws, END is never logged.
    Timber.tag("SelnetorFeatureFlags").d("[START] endAction - signUpWithEmail")
    endAction()
    Timber.tag("SelnetorFeatureFlags").d("[END] endAction - signUpWithEmail")
}
