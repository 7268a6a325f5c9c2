/*
 * Declares the ad-loading contract an implementation provides for interstitial,
 * rewarded-interstitial, rewarded and banner ads.
 */
package com.selnetor.feature_google_ads.data

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.selnetor.core_utils.utils.Result

interface GoogleAds {
    fun loadInterstitialAd()
    fun loadRewardedInterstitialAd()
    fun loadRewardedAd(
        rewardVideoType: RewardVideoType = RewardVideoType.DAILY_REWARD,
        callback: RewardedAdLoadCallback
    )

    /**
     * Unlike the rewarded load, which reports through a callback, the banner load returns its
     * AdView wrapped in a Result, and the size may be omitted.
     */
    fun loadBanner(bannerSize: AdSize? = null): Result<AdView>
}
