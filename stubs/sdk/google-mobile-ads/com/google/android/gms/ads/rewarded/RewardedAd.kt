// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads). No usable version of
// the real SDK is served by any reachable registry (those there predate this API or need unserved
// parts), so this plain replacement has only the members the app calls. Ads always load, and a
// shown rewarded ad plays through: it reports its reward and is dismissed. Callbacks run on the
// main looper.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsMainThread
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor() {

    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    private var shown = false

    /**
     * Plays the ad through: showed, impression, the reward (once), then dismissed. An ad can be
     * shown once; a second show reports a failure instead.
     */
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        if (shown) {
            AdsMainThread.post {
                fullScreenContentCallback?.onAdFailedToShowFullScreenContent(
                    AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.")
                )
            }
            return
        }
        shown = true
        AdsMainThread.post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdImpression()
            onUserEarnedRewardListener.onUserEarnedReward(RewardItem())
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        private const val ERROR_CODE_AD_REUSED = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            AdsMainThread.post { loadCallback.onAdLoaded(RewardedAd()) }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

/** The reward a watched ad grants; the app reads nothing from it. */
class RewardItem internal constructor()
