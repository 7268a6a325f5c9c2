// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads). No usable version of
// the real SDK is served by any reachable registry (those there predate this API or need unserved
// parts), so this plain replacement has only the members the app calls. Ads always load, and a
// shown rewarded ad plays through: it reports its reward and is dismissed. Callbacks run on the
// main looper.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

/** A banner view; it draws nothing. */
class AdView(context: Context) : FrameLayout(context) {

    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun loadAd(adRequest: AdRequest) {
        check(adSize != null && !adUnitId.isNullOrEmpty()) {
            "The ad size and ad unit ID must be set before loadAd is called."
        }
        AdsMainThread.post { adListener?.onAdLoaded() }
    }
}
