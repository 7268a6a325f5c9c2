/*
 * Sets up the Google Mobile Ads SDK and loads rewarded, rewarded interstitial, interstitial and
 * banner ads through it. initialize first sets consent for the AppLovin, IronSource and Unity
 * mediation SDKs, then starts MobileAds and runs the given loadRewardedAd lambda once it reports
 * completion. Rewarded ads are held per RewardVideoType in RewardAdKeeper instances, which call
 * back into loadRewardedAd here; interstitial and rewarded interstitial outcomes go into public
 * Result fields. The listener and full-screen callback from the setters are attached to ads as
 * they load, so they must be set before the loads they should reach.
 */
package com.selnetor.feature_google_ads.domain

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_google_ads.data.GoogleAds
import com.selnetor.feature_google_ads.data.RewardVideoType
import com.unity3d.ads.metadata.MetaData
import timber.log.Timber

class GoogleAdsProvider(private val context: Context) : GoogleAds {

    /**
     * Holds one keeper for every RewardVideoType value, built once at construction, so getValue on
     * any enum value finds an entry.
     */
    val rewardAds: Map<RewardVideoType, RewardAdKeeper> =
        mapOf(
            *(RewardVideoType.values()
                .map { it to RewardAdKeeper() }).toTypedArray()
        )

    var rewardedAdUploadResult: Result<RewardedAd> = Result.Nothing()

    /**
     * Starts as Result.Nothing and is overwritten with Success or Failure by the callback in
     * loadRewardedInterstitialAd, the latest finished load winning.
     */
    var rewardedInterstitialAdUploadResult: Result<RewardedInterstitialAd> = Result.Nothing()

    /**
     * Starts as Result.Nothing and is overwritten by the callback in loadInterstitialAd, the
     * latest finished load winning.
     */
    var interstitialAdUploadResult: Result<InterstitialAd> = Result.Nothing()

    private var adListener: AdListener? = null
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Passes the full-screen callback as it stands at this moment, so it must be set first; a
     * keeper that already holds an ad skips its request, and duplicate types in the list reach the
     * same keeper.
     */
    fun preloadingAndCashingAds(listVideoTypes: List<RewardVideoType>) {

        listVideoTypes.forEach {
            rewardAds.getValue(it)
                .loadRewardedAd(
                    ad = it,
                    fullScreenContentCallback = fullScreenContentCallback
                )
        }
    }

    fun initialize(
        loadRewardedAd: () -> Unit,
        failedInitMobileAds: () -> Unit,
    ) {

        // Consent flags are set before MobileAds.initialize so they are in place when
        // initialization starts; an exception from any step skips the remaining steps, calls
        // failedInitMobileAds and reports the error to Crashlytics.
        try {
            // AppLovin
            val hasUserConsent: Boolean = true
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)
            // IronSource
            IronSource.setConsent(true)
            // UnityAds
            unityAdsGDPR()

            // The lambda runs only from the initialization-complete listener, so it never runs if
            // an earlier step throws.
            MobileAds.initialize(context) {
                loadRewardedAd()
            }
        } catch (e: Exception) {
            failedInitMobileAds()
            CrashlyticsReporter.report(e, "GoogleAdsProvider", null)
        }
    }

    /**
     * Only banners created by later loadBanner calls get this listener; banners already built keep
     * the one they were given.
     */
    fun setAdlistener(adListener: AdListener) {
        Timber.tag("SelnetorAds").i("setAdlistener")
        if (this.adListener != adListener) this.adListener = adListener
    }

    /**
     * Read when preloadingAndCashingAds starts its loads and when an interstitial or rewarded
     * interstitial finishes loading, so ads loaded earlier keep whatever callback they had.
     */
    fun setFullScreenContentCallback(fullScreenContentCallback: FullScreenContentCallback) {
        Timber.tag("SelnetorAds").i("setFullScreenContentCallback")
        if (this.fullScreenContentCallback != fullScreenContentCallback) this.fullScreenContentCallback =
            fullScreenContentCallback
    }

    /**
     * Stores the consent flag in Unity Ads metadata; the value takes effect only once commit is
     * called.
     */
    private fun unityAdsGDPR() {
        val metaData = MetaData(context)
        metaData["gdpr.consent"] = true
        metaData.commit()
    }

    /**
     * Only builds and sends the request; RewardAdKeeper supplies the callback and handles retries
     * and state.
     */
    override fun loadRewardedAd(rewardVideoType: RewardVideoType, callback: RewardedAdLoadCallback) {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, rewardVideoType.videoId, adRequest, callback)
    }

    override fun loadRewardedInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        RewardedInterstitialAd.load(context, "REWARDED_INTERSTITIAL_AD_UNIT_ID", adRequest, object : RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedInterstitialAdUploadResult = Result.Failure(Exception(adError.message))
            }

            override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                Timber.tag("SelnetorAds").i("about to attach fullscreen content callback to rewarded ad")
                // If no callback has been set by the time the ad arrives, the ad is stored without
                // one.
                fullScreenContentCallback
                    ?.let { callback ->
                        Timber.tag("SelnetorAds").i("attaching fullscreen content callback to rewarded ad")
                        rewardedAd.fullScreenContentCallback = callback
                    }
                Timber.tag("SelnetorAds").i("attached fullscreen content callback to rewarded ad")
                rewardedInterstitialAdUploadResult = Result.Success(rewardedAd)
            }
        })
    }

    override fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, "INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAdUploadResult = Result.Failure(Exception(adError.message))
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Timber.tag("SelnetorAds").i("about to attach fullscreen content callback to intestitial ad")
                // Same as the rewarded interstitial path: the callback current at load completion
                // is attached, or none if it is still null.
                fullScreenContentCallback
                    ?.let {
                        Timber.tag("SelnetorAds").i("attaching fullscreen content callback to intestitial ad")
                        interstitialAd.fullScreenContentCallback = it
                    }
                Timber.tag("SelnetorAds").i("attached fullscreen content callback to intestitial ad")
                interstitialAdUploadResult = Result.Success<InterstitialAd>(interstitialAd)
            }
        })
    }

    /**
     * A null size falls back to AdSize.BANNER. loadAd only starts an asynchronous request, so
     * Success means the view was built and the request sent; whether it fills is reported through
     * the attached AdListener, and Failure covers only exceptions thrown synchronously.
     */
    override fun loadBanner(bannerSize: AdSize?): Result<AdView> {
        val mAdView = AdView(context)
        mAdView.adSize = bannerSize ?: AdSize.BANNER
        mAdView.adUnitId = "BANNER_AD_UNIT_ID"
        adListener?.let { mAdView.adListener = it }

        return try {
            mAdView.loadAd(AdRequest.Builder().build())
            Result.Success(mAdView)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
