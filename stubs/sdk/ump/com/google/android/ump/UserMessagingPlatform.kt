// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform). The
// real SDK is not served by any reachable registry, so this plain replacement has only the members
// the app calls. Consent is held in memory; a consent form "shown" by the stand-in is answered at
// once and dismissed with no error.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {

    /**
     * Stand-in state, settable by tests: whether the user has answered the consent form. It is
     * what canRequestAds() reports. It starts false, so the app asks; answering a form sets it,
     * since any answer (consent given or not) lets ads be requested.
     */
    @JvmStatic
    var consentObtained: Boolean = false

    /** Stand-in state, settable by tests: whether the user must be offered the privacy options. */
    @JvmStatic
    var privacyOptionsRequired: Boolean = false

    private val consentInformation = object : ConsentInformation {
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
        }

        override fun canRequestAds(): Boolean = consentObtained

        override val privacyOptionsRequirementStatus: ConsentInformation.PrivacyOptionsRequirementStatus
            get() = if (privacyOptionsRequired) {
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            } else {
                ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
            }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /**
     * A form is needed only while consent is not obtained; the stand-in's form is answered at once,
     * so consent is obtained afterwards either way, and the listener gets no error.
     */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener,
    ) {
        consentObtained = true
        onConsentFormDismissedListener.onConsentFormDismissed(null)
    }

    @JvmStatic
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener,
    ) {
        consentObtained = true
        onConsentFormDismissedListener.onConsentFormDismissed(null)
    }
}
