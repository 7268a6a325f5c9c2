/*
 * Ad unit IDs for the banner, rewarded, interstitial video and rewarded interstitial formats,
 * visible only inside this module.
 */
package com.selnetor.feature_google_ads.utils

internal const val AD_ID_BANNER = "ca-app-pub-3940256099942544/6300978111"
internal const val AD_ID_REWARDED = "ca-app-pub-3940256099942544/5224354917"
internal const val AD_ID_INTERSTITIAL_VIDEO = "ca-app-pub-3940256099942544/8691691433"
internal const val AD_ID_REWARDED_INTERSTITIAL = "ca-app-pub-3940256099942544/5354046379"
