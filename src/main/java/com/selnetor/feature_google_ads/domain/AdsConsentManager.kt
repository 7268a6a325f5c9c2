/*
 * Wraps the User Messaging Platform consent SDK around the app's ConsentInformation. It refreshes
 * that information from an Activity and shows the consent form or the privacy options form.
 * canRequestAds and isPrivacyOptionsRequired query the SDK on every access, so they reflect the
 * latest update or form result.
 */
package com.selnetor.feature_google_ads.domain

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class AdsConsentManager(context: Context) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    val isMobileAdsInitializeCalled = AtomicBoolean(false)

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * The update finishes asynchronously with empty listeners, so nothing signals completion;
     * reading canRequestAds immediately afterwards may still see the previous status.
     */
    fun requestConsentInfoUpdate(activity: Activity) {
        val parameters = ConsentRequestParameters
            .Builder()
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            parameters,
            {
            },
            {
            })
    }


    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    /**
     * The SDK shows the form only when its stored status requires it; the listener gets null on
     * success or the FormError, and callers should recheck canRequestAds afterwards.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) { loadAndShowError ->
            // Consent has been gathered.
            onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
        }
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity,
            onConsentFormDismissedListener
        )
    }
}
