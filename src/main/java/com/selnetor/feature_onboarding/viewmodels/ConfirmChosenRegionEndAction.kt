/*
 * Wraps the given end action in start and end debug logs under the SelnetorFeatureFlags tag.
 */
package com.selnetor.feature_onboarding.viewmodels

import timber.log.Timber

internal fun confirmChosenRegionEndAction(
    endAction: () -> Unit
) {
    Timber.tag("SelnetorFeatureFlags").d("[START] endAction - confirmChosenRegion")
    endAction()
    Timber.tag("SelnetorFeatureFlags").d("[END] endAction - confirmChosenRegion")

}
