/*
 * Immutable snapshot of one keeper's load progress, retry count and loaded ad.
 */
package com.selnetor.feature_google_ads.domain

import com.google.android.gms.ads.rewarded.RewardedAd

data class RewardAdsLoaderState(
    val isLoading: Boolean = true,
    val loadAttempts: Int = 0,
    val rewardedAd: RewardedAd? = null
)
