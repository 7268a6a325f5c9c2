/*
 * Supplies a singleton consent-gathering listener whose callback does nothing, whether or not it
 * receives a FormError.
 */
package com.selnetor.feature_settings.viewmodels

import com.google.android.ump.FormError
import com.selnetor.feature_google_ads.domain.AdsConsentManager

object PersonalizedAdsConsentListener : AdsConsentManager.OnConsentGatheringCompleteListener {
    override fun consentGatheringComplete(error: FormError?) {
    }
}
