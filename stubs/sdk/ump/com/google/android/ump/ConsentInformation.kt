// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform). The
// real SDK is not served by any reachable registry, so this plain replacement has only the members
// the app calls. Consent is held in memory; a consent form "shown" by the stand-in is answered at
// once and dismissed with no error.
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener,
    )

    fun canRequestAds(): Boolean

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
