// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads). No usable version of
// the real SDK is served by any reachable registry (those there predate this API or need unserved
// parts), so this plain replacement has only the members the app calls. Ads always load, and a
// shown rewarded ad plays through: it reports its reward and is dismissed. Callbacks run on the
// main looper.
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsMainThread
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            AdsMainThread.post { loadCallback.onAdLoaded(InterstitialAd()) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
