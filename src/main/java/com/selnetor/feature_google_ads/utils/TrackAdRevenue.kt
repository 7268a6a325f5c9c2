/*
 * Converts each paid event of a rewarded ad into an Adjust ad revenue record.
 */
package com.selnetor.feature_google_ads.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.selnetor.core_utils.utils.ExperimentalSelnetorFeature

//reports paid events of the rewarded ad to Adjust as ad revenue
@ExperimentalSelnetorFeature(
    reason = "10.10.2022 according to firebase we're sending event, " +
            "but I still don't know if it works for Adjust or not"
)
/**
 * Setting the listener replaces any paid-event listener set earlier on this ad, so only paid
 * events raised after this call are reported.
 */
internal fun RewardedAd.trackAdRevenue() {
    onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
        val yourAdRevenue = AdjustAdRevenue("admob_sdk")
        // AdValue reports micros, so 2,500,000 micros becomes 2.5 in the event's currency code.
        yourAdRevenue.setRevenue(
            adValue.valueMicros / 1_000_000.0,
            adValue.currencyCode
        )
        Adjust.trackAdRevenue(yourAdRevenue)
    }
}
