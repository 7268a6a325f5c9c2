/*
 * Handles taps on reward cards and runs the rewarded video ad flow behind them. A tap is dropped
 * while any ad or card is loading; otherwise it is logged to analytics and routed by reward type.
 * Social cards open a link and claim after a delay, while invite, streak, leaderboard, survey and
 * play-to-earn cards go to navigation or subclass hooks. Video cards go through consent, a
 * one-time Mobile Ads SDK initialization, preloading, and a coroutine that collects the ad
 * keeper's state until an ad is shown or fails to load. Each step that sets a card to loading is
 * paired with a reset through setRewardStateAvailable or updateTwoAndHalfKStepsIsLoading(false).
 */
package com.selnetor.feature_rewards.domain

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.FormError
import com.selnetor.core_analytics_repository.data.AdvertClicked
import com.selnetor.core_analytics_repository.data.AdvertImpression
import com.selnetor.core_analytics_repository.data.DailyRewardAdFailed
import com.selnetor.core_analytics_repository.data.DailyRewardAdViewed
import com.selnetor.core_analytics_repository.data.DailyRewardTapped
import com.selnetor.core_analytics_repository.data.PartnerAppButtonTapped
import com.selnetor.core_analytics_repository.data.SocialRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.SocialRewardTapped
import com.selnetor.core_analytics_repository.data.StepRewardAdFailed
import com.selnetor.core_analytics_repository.data.StepRewardAdViewed
import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.StepRewardTapped
import com.selnetor.core_apollo.data.AttachAccounts
import com.selnetor.core_apollo.data.SocialMedia
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.crashlytics.CrashlyticsErrorMessagesEnum
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.crashlytics.SelnetorAdFailException
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.feature_google_ads.domain.AdsConsentManager
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider
import com.selnetor.feature_google_ads.utils.trackAdRevenue
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.data.RewardType.DashboardItemVideoRewardType
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.AcceptInvite
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.FacebookLikeReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.FacebookReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.GoogleReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.InstagramReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.IconVideoRewardType.TikTokReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.InviteAFriend
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.LeaderboardReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.ParntersAppCampaignReward
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.PlayToEarn
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.StreakBonus
import com.selnetor.feature_rewards.data.RewardType.IconRewardType.SurveyReward
import com.selnetor.feature_rewards.utils.setRewardStateAvailable
import com.selnetor.feature_rewards.utils.setRewardStateIsLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * RS types the card list state read by Compose, and SS types the ad loading state. That state's
 * value carries the writable isAdLoading flag and acceptInvitePoint. Subclasses supply every
 * dependency, both states, and the claim hooks that actually grant rewards.
 */
abstract class BaseRewardsViewModel<RS : RewardsUiState, SS : AdLoadState> : BaseViewModel(),
    ErrorFlowVM, AttachAccounts {

    protected abstract val generalDataStorage: GeneralDataStorage
    protected abstract val googleAdsProvider: GoogleAdsProvider
    protected abstract val inviteFriendsInteractor: InviteFriendsInteractor
    protected abstract val stringsProvider: StringsProvider
    /**
     * Both the flow and its value may be null. In either case the social link branches skip the
     * link and the claim, and only the tap analytics event is recorded.
     */
    protected abstract val stateSocialMedia: StateFlow<SocialMedia?>?
    protected abstract val navigationManager: NavigationManager
    protected abstract val popUpManager: PopUpManager
    /**
     * Hook for the survey card; handleRewardEvent calls it without checking the card's state.
     */
    protected abstract fun openSurveyWall()
    /**
     * Hook for the play-to-earn card; it receives the tapped reward type unchanged.
     */
    protected abstract fun openPlayToEarn(rewardType: RewardType)
    /**
     * canRequestAds is read before every ad request and again after the consent form closes.
     * isMobileAdsInitializeCalled gates the SDK initialization to a single run.
     */
    protected abstract val adsConsentManager: AdsConsentManager

    /**
     * The rewards list inside this state is changed in place by the setRewardStateIsLoading and
     * setRewardStateAvailable extensions. Entries may be null, so lookups go through it?.
     */
    protected abstract val _rewardCardsState: MutableState<RS>
    /**
     * Read-only view for the UI; only this class and its subclasses write through
     * _rewardCardsState.
     */
    val rewardCardsState: State<RS>
        get() = _rewardCardsState

    /**
     * isAdLoading on this value is assigned directly while an ad keeper is collected.
     * acceptInvitePoint is passed to the invite screens.
     */
    abstract override val state: StateFlow<SS>

    /**
     * Single entry point for a tapped card. The activity is kept for opening links, showing the
     * consent form and showing the ad.
     */
    fun handleRewardEvent(activity: Activity, rewardType: RewardType) {
        // Any tap is dropped while an ad load is running or while any card, not only the tapped
        // one, shows IsLoading. This happens before analytics, so these ignored taps are never
        // logged.
        if (state.value.isAdLoading || _rewardCardsState.value.rewards.any {
                it?.rewardState?.value == RewardState.IsLoading
            }
        ) return

        // Logging runs before any state check, so taps on claimed or unavailable cards are still
        // recorded, with isRewardAvailable false.
        logRewardItemAnalyticsEvent(rewardType)

        when (rewardType) {
            is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                // The 2.5K steps card goes straight to the ad flow without a rewardState check
                // here.
                gatherConsentToViewAd(activity, rewardType)
            }

            is IconVideoRewardType -> {
                // For icon video cards the card's own state decides whether the tap does anything.
                when (rewardType.rewardState.value) {

                    is RewardState.Claimed -> {
                        // An already claimed card only shows feedback; no ad is requested.
                        showErrorMessage(stringsProvider.getString(R.string.error_feedback_1))
                        return
                    }

                    is RewardState.NotAvailable -> {
                         // The Google card stays silent when not available, while every other icon
                         // video card shows feedback.
                         if (rewardType !is GoogleReward) {
                             showErrorMessage(stringsProvider.getString(R.string.error_feedback_2))
                        }
                        return
                    }

                    is RewardState.IsLoading -> {
                        // A card already loading ignores the tap.
                        return
                    }

                    is RewardState.Available -> {
                        // An available Google card has no action in this method.
                        if (rewardType is GoogleReward) return

                        when (rewardType) {
                            is FacebookLikeReward -> {
                                // Opens the Facebook like link in a viewer for ACTION_VIEW. If no
                                // URL is present, nothing opens and nothing is claimed.
                                stateSocialMedia?.value?.facebookUrl?.let { urlString ->
                                    try {
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(urlString)
                                        )
                                        // startActivity throws when no app can handle the URI. The
                                        // catch reports it and shows feedback instead of crashing.
                                        ContextCompat.startActivity(activity, intent, null)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        CrashlyticsReporter.report(e, e.message)
                                        showErrorMessage(stringsProvider.getString(R.string.error_feedback_10))
                                    }
                                    // The delayed claim is scheduled even when opening the link
                                    // failed, because it sits after the try/catch.
                                    claimRewardWithDelay(activity, rewardType)
                                }
                                return
                            }

                            is InstagramReward -> {
                                // Same flow as the Facebook like card, using the Instagram URL; a
                                // missing URL means no link and no claim.
                                stateSocialMedia?.value?.instagramUrl?.let { urlString ->
                                    try {
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(urlString)
                                        )
                                        ContextCompat.startActivity(activity, intent, null)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        CrashlyticsReporter.report(e, e.message)
                                        showErrorMessage(stringsProvider.getString(R.string.error_feedback_10))
                                    }
                                    // The claim is scheduled whether or not the link opened.
                                    claimRewardWithDelay(activity, rewardType)
                                }
                                return
                            }

                            is TikTokReward -> {
                                // Same flow again with the TikTok URL.
                                stateSocialMedia?.value?.tiktokUrl?.let { urlString ->
                                    try {
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(urlString)
                                        )
                                        ContextCompat.startActivity(activity, intent, null)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        CrashlyticsReporter.report(e, e.message)
                                        showErrorMessage(stringsProvider.getString(R.string.error_feedback_10))
                                    }
                                    // The claim is scheduled whether or not the link opened.
                                    claimRewardWithDelay(activity, rewardType)
                                }
                                return
                            }

                            is FacebookReward -> {
                                // The Facebook card attaches the account through the
                                // AttachAccounts contract with an empty completion. No claim or ad
                                // happens here.
                                attachFacebook(activity) {}
                                return
                            }

                            else -> {}
                        }

                        // Remaining available icon video cards, such as the step and daily
                        // rewards, fall through to the ad flow.
                        gatherConsentToViewAd(activity, rewardType)
                    }
                }
            }

            is ParntersAppCampaignReward -> {

            }

            is InviteAFriend -> {
                // Looks up invite campaigns and navigates; the card state is not checked.
                inviteFriendEvent()
                return
            }

            is StreakBonus -> {
                // Streak claiming is left entirely to the subclass.
                claimStreak(rewardType)
                return
            }

            is AcceptInvite -> {

            }

            is LeaderboardReward -> {
                // Leaderboard claiming is left entirely to the subclass.
                claimLeaderboardReward(rewardType)
                return
            }

            is SurveyReward -> {
                // Opens the survey wall through the subclass hook.
                openSurveyWall()
                return
            }

            is PlayToEarn -> {
                // Opens play-to-earn through the subclass hook.
                openPlayToEarn(rewardType)
                return
            }

            else -> {}
        }
    }

    /**
     * Called for streak cards from handleRewardEvent; the subclass owns any loading and error
     * state.
     */
    protected abstract fun claimStreak(rewardType: RewardType)

    /**
     * Receives the leaderboard card as tapped.
     */
    protected abstract fun claimLeaderboardReward(leaderboardReward: LeaderboardReward)

    /**
     * Marks the card loading first, so the guard in handleRewardEvent blocks further taps while
     * the consent form is open. If ads can already be requested, the form and the SDK
     * initialization are skipped and the load starts at once.
     */
    private fun gatherConsentToViewAd(activity: Activity, rewardType: RewardType) {
        setRewardStateIsLoading(rewardType)
        if (adsConsentManager.canRequestAds) {
            loadVideoRewardAd(activity, rewardType)
        } else {
            adsConsentManager.gatherConsent(
                activity,
                object : AdsConsentManager.OnConsentGatheringCompleteListener {
                    // The FormError is not inspected; only canRequestAds after the form closes
                    // decides the outcome.
                    override fun consentGatheringComplete(error: FormError?) {
                        if (adsConsentManager.canRequestAds) {
                            // Consent now allows ads, so the SDK is started, and its success
                            // callback leads to the ad load.
                            initializeMobileAdsSdk(activity, rewardType)
                        } else {
                            when (rewardType) {
                                is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                                    // Without consent the 2.5K card's separate loading flag is
                                    // cleared so it can be tapped again.
                                    updateTwoAndHalfKStepsIsLoading(false)
                                }

                                else -> {
                                    // Other cards are set back to Available so the user can retry.
                                    _rewardCardsState.value.rewards.setRewardStateAvailable(rewardType)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Initialize the Mobile Ads SDK.
     */
    private fun initializeMobileAdsSdk(activity: Activity, rewardType: RewardType) {
        // getAndSet(true) is atomic, so only the first caller proceeds. Every later call returns
        // here, and initialize with its callbacks runs at most once while the flag stays true.
        if (adsConsentManager.isMobileAdsInitializeCalled.getAndSet(true)) {
            Timber.tag("SelnetorAds").i("returning because SDK is already initialized")
            return
        }

        // On success the provider preloads this reward's video type and starts the load. On
        // failure the tapped card's loading state is undone.
        googleAdsProvider.initialize(
            loadRewardedAd = { preloadingAndCashingAds(activity, rewardType) },
            failedInitMobileAds = {
                when (rewardType) {
                    is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                        updateTwoAndHalfKStepsIsLoading(false)
                    }

                    else -> {
                        _rewardCardsState.value.rewards.setRewardStateAvailable(rewardType)
                    }
                }
            })

        // Listeners are attached right after initialization is requested, so impressions and
        // clicks are logged for ads loaded through this path.
        setAdListenerToGoogleAdsProviderIfNotSetAlready()
        setFullScreenContentCallback()
    }

    /**
     * Forwards impression and click callbacks from the provider's ad listener to the
     * AdvertImpression and AdvertClicked events.
     */
    private fun setAdListenerToGoogleAdsProviderIfNotSetAlready() {
        Timber.tag("SelnetorAds").i("setAdListenerToGoogleAdsProviderIfNotSetAlready")

        googleAdsProvider.setAdlistener(object : AdListener() {
            override fun onAdImpression() {
                super.onAdImpression()
                Timber.tag("SelnetorAds").i("On Ad Impression Triggered")
                logAutomatedAdSeenEvent()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Timber.tag("SelnetorAds").i("On Ad Clicked Triggered")
                logAutomatedAdClickedEvent()
            }
        })
    }

    /**
     * Installs a fresh full screen callback on the provider so shown ads report impressions and
     * clicks the same way as the ad listener.
     */
    private fun setFullScreenContentCallback() {
        Timber.tag("SelnetorAds").i("setAdListenerToGoogleAdsProviderIfNotSetAlready")

        googleAdsProvider.setFullScreenContentCallback(getFullScreenContentCallbackObject())
    }

    /**
     * A new callback object is built on each call. It is used for the provider, for each ad right
     * before it is shown, and for every reload request.
     */
    private fun getFullScreenContentCallbackObject(): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdImpression() {
                super.onAdImpression()
                Timber.tag("SelnetorAds").i("On Ad Impression Triggered")
                logAutomatedAdSeenEvent()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Timber.tag("SelnetorAds").i("On Ad Clicked Triggered")
                logAutomatedAdClickedEvent()
            }
        }
    }

    /**
     * Called from the reward listener for rewards that are not icon video types; the returned Job
     * is not awaited.
     */
    protected abstract fun claimTwoAndHalfKStepsReward(rewardType: RewardType): Job
    /**
     * The 2.5K card keeps its loading flag outside the rewards list, so every reset for that card
     * goes through this hook.
     */
    protected abstract fun updateTwoAndHalfKStepsIsLoading(isLoading: Boolean)

    /**
     * The region code is read and campaigns are fetched on IO, then navigation runs on Main. A
     * success with a null value goes to the invite friends screen, a success with a non-null value
     * goes to the campaigns screen, and any failure falls back to the invite friends screen.
     */
    private fun inviteFriendEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            val regionCode = generalDataStorage.getUserRegionCode().toString()
            val result = inviteFriendsInteractor.getActiveInviteCampaigns(regionCode)
            withContext(Dispatchers.Main) {
                // The amount passed on comes from the InviteAFriend card in the list. For example,
                // if no such card is present, 10 is sent along with acceptInvitePoint.
                val inviteFriendRewardType =
                    _rewardCardsState.value.rewards.firstOrNull { it is InviteAFriend }

                if (result is Result.Success) {
                    if (result.value == null) {
                        navigationManager.navigateWithArgs(
                            ShopDirections.inviteFriends(
                                inviteFriendRewardType?.rewardAmount ?: 10,
                                state.value.acceptInvitePoint
                            )
                        )
                    } else {
                        navigationManager.navigateWithArgs(
                            ShopDirections.inviteCampaigns(
                                inviteFriendRewardType?.rewardAmount ?: 10,
                                state.value.acceptInvitePoint
                            )
                        )
                    }
                } else {
                    navigationManager.navigateWithArgs(
                        ShopDirections.inviteFriends(
                            inviteFriendRewardType?.rewardAmount ?: 10,
                            state.value.acceptInvitePoint
                        )
                    )
                }
            }
        }
    }

    /**
     * Waits REWARD_DELAY, 5000 ms, on IO before asking the subclass to claim. If the launch itself
     * throws, the claim runs at once.
     */
    private fun claimRewardWithDelay(activity: Activity, rewardType: IconVideoRewardType) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                delay(REWARD_DELAY)
                claimReward(activity, rewardType)
            }
        } catch (e: Exception) {
            claimReward(activity, rewardType)
        }
    }

    /**
     * Collects the ad keeper's state for this reward's video type. It shows a cached ad as soon as
     * one is ready, or requests a load when none is cached. The coroutine cancels itself after
     * either outcome, and afterwards the 2.5K loading flag and isAdLoading are cleared for every
     * reward type.
     */
    private fun loadVideoRewardAd(activity: Activity, rewardType: RewardType) {
        // The listeners are reinstalled before each load, which also covers the path that skips
        // initializeMobileAdsSdk because consent already allowed ads.
        setAdListenerToGoogleAdsProviderIfNotSetAlready()
        setFullScreenContentCallback()
        viewModelScope.launch {
            // runCatching also captures the CancellationException raised by cancel() below. That
            // is why the two resets after the block still run once an ad has been shown or a
            // reload failed.
            runCatching {
                // Only the two video reward families have ads. Any other type leaves the block
                // early, and the resets after it still run.
                if (rewardType !is IconVideoRewardType && rewardType !is DashboardItemVideoRewardType) return@runCatching

                // Loading is set again here because this method is also reached from
                // preloadingAndCashingAds after SDK initialization.
                setRewardStateIsLoading(rewardType)

                // Ad keepers are looked up by video type, not by card. If no keeper exists, the
                // block ends and only the resets below run.
                val rewardAdKeeper = googleAdsProvider.rewardAds[rewardType.rewardVideoType]
                if (rewardAdKeeper == null) return@runCatching

                // collectLatest abandons the handling of an older state when a newer one arrives.
                // If the keeper has no state flow, nothing is collected and the block finishes
                // immediately.
                rewardAdKeeper.state?.collectLatest {
                    // Mirrors the keeper's loading flag into the shared state, which the tap guard
                    // in handleRewardEvent reads.
                    state.value.isAdLoading = it.isLoading

                    if (it.isLoading.not()) {
                        if (it.rewardedAd != null) {
                            showRewardedAd(activity, rewardType, it.rewardedAd)
                            // isActive and cancel() refer to the coroutine started by launch, not
                            // to the flow. Cancelling it stops the collection once the ad has
                            // been shown.
                            if (isActive) cancel()
                        } else {
                            // No ad is cached yet, so a load is requested. Failures restore the
                            // card, report through onAdFailedToLoad and stop the collection.
                            googleAdsProvider.rewardAds[rewardType.rewardVideoType]
                                ?.loadRewardedAd(
                                    rewardType.rewardVideoType,
                                    rewardedAdFailedLoad = {
                                        state.value.isAdLoading = false
                                        onAdFailedToLoad(it, rewardType = rewardType)
                                        if (isActive) cancel()
                                    }, fullScreenContentCallback = getFullScreenContentCallbackObject()
                                )
                        }
                    }

                }
            }

            updateTwoAndHalfKStepsIsLoading(false)
            state.value.isAdLoading = false
        }
    }

    /**
     * Grants an icon video reward. It is called after an ad reward is earned and, with a delay,
     * after a social link opens.
     */
    protected abstract fun claimReward(
        activity: Activity,
        rewardType: IconVideoRewardType
    ): Job


    /**
     * Undoes the loading state of the failed card, including the separate 2.5K flag. It then logs
     * a failed ad event with wasRetry left at true, reports to Crashlytics, and shows the load
     * error message.
     */
    private fun onAdFailedToLoad(adError: LoadAdError, rewardType: RewardType) {
        when (rewardType) {
            is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                updateTwoAndHalfKStepsIsLoading(false)
            }

            else -> {}
        }
        _rewardCardsState.value.rewards.setRewardStateAvailable(rewardType)
        logRewardAdFailedAnalyticsEvent(rewardType)
        // The exception text and the report message are both built by joining AD_LOAD_EXCEPTION
        // with the string form of adError.
        CrashlyticsReporter.report(
            SelnetorAdFailException(
                CrashlyticsErrorMessagesEnum
                    .AD_LOAD_EXCEPTION + adError
            ), "${CrashlyticsErrorMessagesEnum.AD_LOAD_EXCEPTION}$adError"
        )
        showErrorMessage(stringsProvider.getString(R.string.load_reward_ad_error))
    }


    /**
     * Routes the loading state: the 2.5K card through its subclass flag, and every other card
     * through the rewards list extension.
     */
    private fun setRewardStateIsLoading(rewardType: RewardType) {
        when (rewardType) {
            is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                updateTwoAndHalfKStepsIsLoading(true)
            }

            else -> {
                _rewardCardsState.value.rewards.setRewardStateIsLoading(rewardType)
            }
        }
    }

    /**
     * Keeps only the list entries equal to the tapped reward, so only its video type is preloaded.
     * For example, tapping a FiveK card preloads just that card's video type, or nothing if the
     * card is not in the list. The load then starts.
     */
    private fun preloadingAndCashingAds(activity: Activity, rewardType: RewardType) {
        val rewardTypes = _rewardCardsState.value.rewards
        val rewardVideoEnums = rewardTypes.filter { it == rewardType }
            .mapNotNull { it?.rewardVideoType }

        googleAdsProvider.preloadingAndCashingAds(rewardVideoEnums)
        loadVideoRewardAd(activity, rewardType)
    }

    /**
     * Clears the 2.5K flag before showing, tracks ad revenue and attaches the shared callback. It
     * then shows the ad with the reward listener, returns the card to Available and clears the
     * cached ad so the next request loads a new one. If rewardedAd is null, only the resets and
     * the cache clearing happen.
     */
    private fun showRewardedAd(
        activity: Activity,
        rewardType: RewardType,
        rewardedAd: RewardedAd?
    ) {
        when (rewardType) {
            is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                updateTwoAndHalfKStepsIsLoading(false)
            }

            else -> {}
        }

        rewardedAd?.trackAdRevenue()
        rewardedAd?.fullScreenContentCallback = getFullScreenContentCallbackObject()
        rewardedAd?.show(activity, onUserEarnedRewardListener(activity, rewardType))

        _rewardCardsState.value.rewards.setRewardStateAvailable(rewardType)

        googleAdsProvider.rewardAds[rewardType.rewardVideoType]?.clearRewardedAd()
    }

    /**
     * Runs when the user earns the reward, and logs the viewed event with wasRetry false. Icon
     * video rewards go to claimReward; all other types that reach an ad, which is the 2.5K
     * dashboard card, go to claimTwoAndHalfKStepsReward.
     */
    private fun onUserEarnedRewardListener(activity: Activity, rewardType: RewardType) =
        OnUserEarnedRewardListener {
            logRewardAdViewedAnalyticsEvent(rewardType)
            when (rewardType) {
                is IconVideoRewardType -> {
                    claimReward(activity, rewardType)
                }

                else -> {
                    claimTwoAndHalfKStepsReward(rewardType)
                }
            }
            // Preload the next rewarded ad.
            googleAdsProvider.rewardAds[rewardType.rewardVideoType]
                ?.loadRewardedAd(
                    rewardType.rewardVideoType,
                    fullScreenContentCallback = getFullScreenContentCallbackObject()
                )
        }

    /**
     * Maps each tapped card to its analytics event. isRewardAvailable is true only when the card's
     * state equals Available, and types with no matching branch log nothing.
     */
    private fun logRewardItemAnalyticsEvent(
        rewardType: RewardType,
    ) {
        val isRewardAvailable = rewardType.rewardState.value == RewardState.Available
        when (rewardType) {
            is IconVideoRewardType.DailyRewardWithBadge -> {
                logAnalyticsEvent(
                    DailyRewardTapped(isRewardAvailable),
                )
            }

            is ParntersAppCampaignReward -> {
                logAnalyticsEvent(
                    PartnerAppButtonTapped(isRewardAvailable),
                )
            }

            is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                // The 2.5K card builds StepRewardTapped inline, which produces the same event as
                // logStepRewardTappedAnalyticsEvent.
                logAnalyticsEvent(
                    StepRewardTapped(
                        isRewardAvailable,
                        StepRewardAnalyticsType.TwoAndHalfK
                    )
                )
            }

            is IconVideoRewardType.FiveKReward -> {
                logStepRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    StepRewardAnalyticsType.FiveK
                )
            }

            is IconVideoRewardType.TenKReward -> {
                logStepRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    StepRewardAnalyticsType.TenK
                )
            }

            is IconVideoRewardType.FifteenKReward -> {
                logStepRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    StepRewardAnalyticsType.FifteenK
                )
            }

            is IconVideoRewardType.TwentyKReward -> {
                logStepRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    StepRewardAnalyticsType.TwentyK
                )
            }

            is IconVideoRewardType.ThirtyKReward -> {
                logStepRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    StepRewardAnalyticsType.ThirtyK
                )
            }

            is IconVideoRewardType.FortyKReward -> {
                logStepRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    StepRewardAnalyticsType.FortyK
                )
            }

            is IconVideoRewardType.OneHundredKReward -> {
                logStepRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    StepRewardAnalyticsType.HundredK
                )
            }

            is FacebookLikeReward -> {
                logSocialRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    SocialRewardAnalyticsType.FacebookLike
                )
            }

            is FacebookReward -> {
                logSocialRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    SocialRewardAnalyticsType.Facebook
                )
            }

            is GoogleReward -> {
                logSocialRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    SocialRewardAnalyticsType.Google
                )
            }

            is InstagramReward -> {
                logSocialRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    SocialRewardAnalyticsType.Instagram
                )
            }

            is TikTokReward -> {
                logSocialRewardTappedAnalyticsEvent(
                    isRewardAvailable,
                    SocialRewardAnalyticsType.TikTok
                )
            }

            else -> {}
        }
    }

    /**
     * Fired from both the ad listener and the full screen callback on impression.
     */
    private fun logAutomatedAdSeenEvent() {
        logAnalyticsEvent(
            AdvertImpression,
        )
    }

    /**
     * Fired from both the ad listener and the full screen callback on click.
     */
    private fun logAutomatedAdClickedEvent() {
        logAnalyticsEvent(
            AdvertClicked,
        )
    }

    /**
     * Shared by the step reward cards for the tapped event.
     */
    private fun logStepRewardTappedAnalyticsEvent(
        isRewardAvailable: Boolean,
        stepRewardAnalyticsType: StepRewardAnalyticsType
    ) {
        logAnalyticsEvent(
            StepRewardTapped(
                isRewardAvailable,
                stepRewardAnalyticsType
            )
        )
    }

    /**
     * Shared by the social cards for the tapped event.
     */
    private fun logSocialRewardTappedAnalyticsEvent(
        isRewardAvailable: Boolean,
        socialRewardAnalyticsType: SocialRewardAnalyticsType
    ) {
        logAnalyticsEvent(
            SocialRewardTapped(
                isRewardAvailable,
                socialRewardAnalyticsType
            )
        )
    }

    /**
     * wasRetry defaults to true, and the only caller, onAdFailedToLoad, relies on that default.
     * Cards without a step or daily branch log nothing.
     */
    private fun logRewardAdFailedAnalyticsEvent(
        rewardType: RewardType,
        wasRetry: Boolean = true
    ) {
        when (rewardType) {
            is IconVideoRewardType.DailyRewardWithBadge -> {
                logAnalyticsEvent(
                    DailyRewardAdFailed(wasRetry)
                )
            }

            is IconVideoRewardType.FiveKReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.FiveK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.TenKReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.TenK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.FifteenKReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.FifteenK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.TwentyKReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.TwentyK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.ThirtyKReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.ThirtyK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.FortyKReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.FortyK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.OneHundredKReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.HundredK, wasRetry
                    )
                )
            }

            is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                logAnalyticsEvent(
                    StepRewardAdFailed(
                        StepRewardAnalyticsType.TwoAndHalfK, wasRetry
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * wasRetry defaults to false, and the only caller, the reward listener, relies on that
     * default. It covers the same card types as the failure logging.
     */
    private fun logRewardAdViewedAnalyticsEvent(
        rewardType: RewardType,
        wasRetry: Boolean = false
    ) {
        when (rewardType) {
            is IconVideoRewardType.DailyRewardWithBadge -> {
                logAnalyticsEvent(
                    DailyRewardAdViewed(wasRetry)
                )
            }

            is IconVideoRewardType.FiveKReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.FiveK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.TenKReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.TenK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.FifteenKReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.FifteenK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.TwentyKReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.TwentyK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.ThirtyKReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.ThirtyK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.FortyKReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.FortyK, wasRetry
                    )
                )
            }

            is IconVideoRewardType.OneHundredKReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.HundredK, wasRetry
                    )
                )
            }

            is DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> {
                logAnalyticsEvent(
                    StepRewardAdViewed(
                        StepRewardAnalyticsType.TwoAndHalfK, wasRetry
                    )
                )
            }

            else -> {}
        }
    }

    companion object {
        private const val NUMBER_ATTEMPTS_LOAD_AD = 4
        /**
         * Wait in milliseconds between opening a social link and claiming its reward.
         */
        private const val REWARD_DELAY = 5000L
    }
}
