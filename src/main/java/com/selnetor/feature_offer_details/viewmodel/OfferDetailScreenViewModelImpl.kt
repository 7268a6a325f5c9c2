/*
 * Drives the offer detail screen by holding one state flow of offer, wallet, email and favorite
 * data, plus a separate Compose state for the reward cards. Creation starts several independent
 * coroutines: one loads or parses the offer and then logs the screen-viewed event, two keep
 * collecting wallet and reward streams, and one reads the user email. UI actions (favorite, claim,
 * share, visit website, reward claims) call interactors, write results back into the same state
 * with update, and send analytics events or OneSignal tags. Errors from reward streams and claims
 * go through the shared error-message helpers, which end in updateErrorMessage.
 */
package com.selnetor.feature_offer_details.viewmodel

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OfferClaimButtonTapped
import com.selnetor.core_analytics_repository.data.OfferDetailScreenViewed
import com.selnetor.core_analytics_repository.data.OfferFavorited
import com.selnetor.core_analytics_repository.data.OfferShareButtonTapped
import com.selnetor.core_analytics_repository.data.OfferUnFavorited
import com.selnetor.core_analytics_repository.data.OfferVisitWebTapped
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_apollo.data.PublishedOffer
import com.selnetor.core_apollo.data.SocialMedia
import com.selnetor.core_apollo.data.reward.ClaimedReward
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.PurchaseBonusOfferInteractor
import com.selnetor.core_apollo.domain.RewardsInteractor
import com.selnetor.core_apollo.domain.RewardsSubscriptionInteractor
import com.selnetor.core_apollo.domain.SetOfferFavoriteStatusInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_apollo.type.PurchaseBonusOfferInput
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.EmailVerificationLinkHelper
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_google_ads.domain.AdsConsentManager
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider
import com.selnetor.feature_offer_details.data.AboutOffer
import com.selnetor.feature_offer_details.data.ClaimOffer
import com.selnetor.feature_offer_details.data.ImageBanners
import com.selnetor.feature_offer_details.data.OfferDetails
import com.selnetor.feature_offer_details.data.OfferTerms
import com.selnetor.feature_rewards.data.LocationReward
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.data.toRewardType
import com.selnetor.feature_rewards.domain.RewardState
import com.selnetor.feature_rewards.utils.showRewardPopupAndLogEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Offer data comes either ready-made as offerDetails or is fetched by offerId when offerDetails is
 * null, so callers pass at least one of them.
 */
class OfferDetailScreenViewModelImpl(
    offerId: String?,
    offerDetails: PublishedOffer?,
    private val walletInteractor: WalletInteractor,
    private val userProfileDataRepository: UserProfileDataRepository,
    private val rewardsSubscriptionInteractor: RewardsSubscriptionInteractor,
    internal val publishedOffersInteractor: PublishedOffersInteractor,
    private val setOfferFavoriteStatusInteractor: SetOfferFavoriteStatusInteractor,
    private val purchaseBonusOfferInteractor: PurchaseBonusOfferInteractor,
    internal val rewardsInteractor: RewardsInteractor,
    override val generalDataStorage: GeneralDataStorage,
    override val navigationManager: NavigationManager,
    override val inviteFriendsInteractor: InviteFriendsInteractor,
    override val stringsProvider: StringsProvider,
    override val googleAdsProvider: GoogleAdsProvider,
    override val adsConsentManager: AdsConsentManager,
    override val popUpManager: PopUpManager,
    ) : OfferDetailScreenViewModel(), ErrorFlowVM, ErrorFlowVMForImpl {

    /**
     * Holds the running error-display job for the shared error helpers that this class implements
     * through ErrorFlowVM and ErrorFlowVMForImpl.
     */
    override var showErrorJob: Job? = null

    /**
     * This screen supplies no social-media state, so the property is fixed to null.
     */
    override val stateSocialMedia: StateFlow<SocialMedia?>? = null

    /**
     * Single source of screen data; every writer goes through update, so concurrent coroutines on
     * IO and Main each apply their change to the latest copy instead of overwriting one another.
     */
    override val state = MutableStateFlow(OfferDetailState.emptyState)

    override fun showErrorMessage(message: String?) = defaultShowErrorMessage(message)

    /**
     * The end point of the error helpers: the message (or null to clear it) is copied into the
     * screen state.
     */
    override fun updateErrorMessage(message: String?) =
        state.update { it.copy(errorMessage = message) }

    /**
     * Reward cards live in Compose state rather than in the flow, and it is only written from the
     * Main dispatcher.
     */
    override val _rewardCardsState: MutableState<OfferDetailRewardCardsUiState> =
        mutableStateOf(OfferDetailRewardCardsUiState(emptyList()))

    init {
        // The launches run concurrently, so their state writes can land in any order; the view
        // event is logged from onLoaded so it carries the parsed offer rather than empty defaults.
        getData(offerID = offerId, offerDetails = offerDetails, onLoaded = { logAnalyticsEventsOnViewPresented() })
        observeWallet()
        subscribeRewards()
        getUserEmail()
        clearEmailVerificationLink()
    }

    private fun clearEmailVerificationLink() {
        // Resets the shared email-verification link state each time this screen's view model is
        // created.
        EmailVerificationLinkHelper.clearLinkState()
    }

    private fun getUserEmail() {
        viewModelScope.launch {
            val userEmail = userProfileDataRepository.getUserEmail()
            state.update { it.copy(userEmail = userEmail) }
        }
    }

    /**
     * collectLatest cancels the handling of an older emission when a newer one arrives, so a slow
     * Main-thread switch never applies a stale reward list.
     */
    private fun subscribeRewards() = viewModelScope.launch(Dispatchers.IO) {
        rewardsSubscriptionInteractor.state.collectLatest { rewardState ->
            when (rewardState) {
                is Result.Success -> {

                    // Each reward is converted with the active partner campaign so
                    // campaign-dependent reward types resolve consistently.
                    val mainRewardsList = rewardState.value.rewardsList.map {
                        it.toRewardType(activePartnerAppCampaign = rewardState.value.activePartnerAppCampaign)
                    }


                    // Stores the reward amount of the invite-friend reward
                    mainRewardsList.firstOrNull { it is RewardType.IconRewardType.AcceptInvite }?.let {
                        state.update { state ->
                            state.copy(acceptInvitePoint = it.rewardAmount)
                        }
                    }

                    // Keeps only rewards meant for the upsell location that are not yet claimed,
                    // then sorts by kind order; sortedBy places entries with a null order first.
                    val displayRewardsList = mainRewardsList.filter {
                        it?.localeReward?.contains(LocationReward.UPSELL) == true &&
                                it.rewardState.value != RewardState.Claimed
                    }.sortedBy { it?.rewardKind?.order }

                    // Only icon rewards are rendered as cards; any other reward type in the
                    // filtered list is dropped here.
                    val iconRewards = displayRewardsList.filterIsInstance<RewardType.IconRewardType>()

                    // Switch to Main thread since we're updating UI state
                    withContext(Dispatchers.Main) {
                        _rewardCardsState.value = _rewardCardsState.value.copy(rewards = iconRewards)
                        // Loading is cleared on both success and failure, so the card placeholder
                        // never stays up after the first result.
                        updateRewardsLoading()
                    }
                }

                is Result.Failure -> {
                    withContext(Dispatchers.Main) {
                        updateRewardsLoading()
                    }
                    // Runs after the loading flag is cleared, so the screen shows the error with
                    // an idle card area.
                    processErrorMessage(rewardState)
                }

                is Result.Nothing -> {}
            }
        }
    }

    /**
     * Runs on every screen start, not once per view model, so the tag and email are refreshed each
     * time the screen comes back.
     */
    override fun onScreenStarted() {
        setOneSignalTrigger(OneSignalTriggers.FIRST_OFFER_VIEWED)
        sendOneSignalTag(
            tag = BaseAnalyticsProvider.OneSignalCRMTestTag.LatestRewardViewTime(
                value = (Date().time / 1000L).toString(),
            )
        )
        updateUserEmail()
    }

    /**
     * Unlike getUserEmail this reads the full profile, and a missing profile writes a null email
     * into the state.
     */
    private fun updateUserEmail() {
        viewModelScope.launch {
            val userProfile = userProfileDataRepository.getUserProfile()
            state.update { it.copy(userEmail = userProfile?.email) }
        }
    }

    /**
     * Every call in this class passes no argument, so it always turns loading off.
     */
    private fun updateRewardsLoading(isLoading: Boolean = false) {
        _rewardCardsState.value = _rewardCardsState.value.copy(isLoading = isLoading)
    }

    private fun observeWallet() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only successful wallet results change the balance; failures and empty results leave
            // the last known balance shown.
            walletInteractor.state.collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        state.update { it.copy(coinsBalance = result.value.toInt()) }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Only triggers the query; the new balance reaches the screen through the observeWallet
     * collector.
     */
    override fun execWalletDataQuery() {
        viewModelScope.launch(Dispatchers.IO) {
            walletInteractor.execQuery()
        }
    }

    /**
     * A ready offer is parsed without a network call; otherwise the offer is fetched by id, and a
     * null offerID is sent as the text "null".
     */
    private fun getData(offerID: String?, offerDetails: PublishedOffer?, onLoaded: () -> Unit) {
        viewModelScope.launch {
            if (offerDetails != null) {
                parseData(offerDetails)
                onLoaded()
            } else {
                val offerDetailsResp = publishedOffersInteractor.getPublishedOffer(offerID.toString())
                if (offerDetailsResp is Result.Success) {
                    parseData(offerDetailsResp.value)
                }
                // onLoaded runs even when the fetch fails, so the view event is then logged with
                // an empty name, a cost of -1 and the current favorite flag.
                onLoaded()
            }

        }
    }

    /**
     * Splits one published offer into the per-section objects the screen renders and publishes
     * them in a single state update, which is also the only place loading is set to false.
     */
    internal suspend fun parseData(offerDetailsResp : PublishedOffer) {
        val imageBanners = ImageBanners(offerDetailsResp.banner)
        val offerDetails = OfferDetails(title = offerDetailsResp.title,
            shortDescription = offerDetailsResp.shortDescription,
            url = offerDetailsResp.url.orEmpty(),
            offerId = offerDetailsResp.id)
        val offerTerms = OfferTerms(
            qty = offerDetailsResp.terms?.qty,
            shipping = offerDetailsResp.terms?.shipping,
            valid = offerDetailsResp.terms?.valid,
            other = offerDetailsResp.terms?.other,
            value = offerDetailsResp.terms?.value)
        val aboutOffer = AboutOffer(
            logoUrl = offerDetailsResp.logo?.url,
            companyDescription = offerDetailsResp.companyDescription,
            longDescription = offerDetailsResp.longDescription,
            url = offerDetailsResp.url,
            isSelnetorOnly = offerDetailsResp.isSelnetorOnly
        )
        // The claim section receives the price converted with toInt.
        val claimOffer = ClaimOffer(
            offerPrice = offerDetailsResp.price.toInt()
        )
        val offerId = offerDetailsResp.id
        // The region code and offer id are placed into a fixed deep-link template that is later
        // shared; an empty region still yields a link, only with an empty country parameter.
        val countryCode = generalDataStorage.getUserRegionCode()
        val universalUrl =
            "https://offers.example/se/navigate?target=offer&offerId=${offerId}&offerCountry=${countryCode}"
        state.update { state ->
            state.copy(
                isLoading = false,
                offerDetails = offerDetails,
                offerTerms = offerTerms,
                isFavorite = offerDetailsResp.isFavorite,
                aboutOffer = aboutOffer,
                imageBanners = imageBanners,
                purchaseCount = offerDetailsResp.purchaseCount,
                ordersCount = offerDetailsResp.ordersCount,
                claimOffer = claimOffer,
                transactionTitle = offerDetailsResp.transactionTitle,
                deepLinkUrl = universalUrl,
            )
        }
    }

    /**
     * The popup's action navigates to email verification with this offer's id, so the flow can
     * return to the same offer.
     */
    override fun showVerifyEmailPopup(offerID: String) {
        popUpManager.popUp(
            popupType = PopupType.VerifyEmail {
                navigationManager.navigateWithArgs(
                    direction = SettingsDirections.verifyEmail(offerID)
                )
            }
        )
    }

    override fun setFavorite(offerId: String, offerTitle: String) {
        val current: Boolean = state.value.isFavorite
        viewModelScope.launch {
            // The new value is computed from the flag read before the launch, and the screen flag
            // flips only after the interactor call returns. Two taps in that window both read the
            // same value and request the same status. The flag flips only when the call succeeds.
            val res = setOfferFavoriteStatusInteractor.setOfferFavoriteStatus(offerId, !current)
            if (res is Result.Success) state.update { it.copy(isFavorite = !current) }
        }
        // Analytics are chosen from the flag read before the launch and are sent at once, whether
        // or not the status change later succeeds.
        if (!current) {
            logAnalyticsEvent(
                OfferFavorited(
                    offerName = offerTitle,
                    offerId = offerId,
                )
            )
            sendOneSignalTag(
                BaseAnalyticsProvider.OneSignalCRMTestTag.LatestFavoriteTime(
                    value = (Date().time / 1000L).toString()
                )
            )
        } else {
            logAnalyticsEvent(
                OfferUnFavorited(
                    offerName = offerTitle,
                    offerId = offerId,
                )
            )
        }
    }

    /**
     * On success the offer is fetched again from the server, because offerDetails is null, so
     * counts and price reflect the purchase; a failed purchase changes nothing on screen.
     */
    override fun claimBonusOffer(offerId: String) {
        viewModelScope.launch {
            val offerPurchaseRes = purchaseBonusOfferInteractor.purchaseBonusOffer(
                PurchaseBonusOfferInput(offerId = offerId)
            )
            if (offerPurchaseRes is Result.Success) {
                offerPurchaseRes.value
                sendOneSignalTag(
                    BaseAnalyticsProvider.OneSignalCRMTestTag.LatestClaimTime(
                        value = (Date().time / 1000L).toString()
                    )
                )
                // Re-fetching also logs a fresh screen-viewed event through onLoaded.
                getData(offerID = offerId, offerDetails = null, onLoaded = { logAnalyticsEventsOnViewPresented() })
            }
        }
    }

    /**
     * Reads whatever state exists at call time; before parsing it reports an empty name and id and
     * a cost of -1, and the click events below use the same defaults.
     */
    internal fun logAnalyticsEventsOnViewPresented() {
        logAnalyticsEvent(
            OfferDetailScreenViewed(
                offerName = state.value.offerDetails?.title ?: "",
                offerCost = state.value.claimOffer?.offerPrice ?: -1,
                isFavorite = state.value.isFavorite,
                offerId = state.value.offerDetails?.offerId ?: ""
            )
        )
    }

    override fun onShareButtonClicked() {
        logAnalyticsEvent(
            OfferShareButtonTapped(
                offerName = state.value.offerDetails?.title ?: "",
                offerCost = state.value.claimOffer?.offerPrice ?: -1,
                isFavorite = state.value.isFavorite,
                offerId = state.value.offerDetails?.offerId ?: "",
            )
        )
    }

    /**
     * A null url does nothing at all, including no analytics event.
     */
    override fun onWebsiteVisitClicked(url: String?, uriHandler: UriHandler) {
        if (url != null) {
            val validUrl = if (Regex("^https?://").containsMatchIn(url)) {
                url
            } else {
                "http://$url"
            }
            // The event is logged only after openUri returns, so if openUri throws, no visit is
            // recorded.
            uriHandler.openUri(validUrl)
            logAnalyticsEvent(
                OfferVisitWebTapped(
                    offerName = state.value.offerDetails?.title ?: "",
                    offerCost = state.value.claimOffer?.offerPrice ?: -1,
                    isFavorite = state.value.isFavorite,
                    offerId = state.value.offerDetails?.offerId ?: "",
                )
            )
        }
    }

    override fun onClaimOfferButtonClicked() {
        logAnalyticsEvent(
            OfferClaimButtonTapped(
                offerName = state.value.offerDetails?.title ?: "",
                offerCost = state.value.claimOffer?.offerPrice ?: -1,
                isFavorite = state.value.isFavorite,
                offerId = state.value.offerDetails?.offerId ?: "",
            )
        )
    }

    /**
     * Runs on IO and ends silently when no user id is stored.
     */
    override fun claimReward(
        activity: Activity,
        rewardType: RewardType.IconRewardType.IconVideoRewardType,
    ) = viewModelScope.launch(Dispatchers.IO) {
        val userId = generalDataStorage.getUserID() ?: return@launch

        // The retry lambda checks its own result, so each response it yields gets its own popup or
        // error.
        val claimedRewardResponse = rewardsInteractor.claimReward(
            userId = userId,
            rewardType = rewardType.rewardKind,
            isRetryClaimReward = {
                rewardsInteractor.claimReward(
                    userId = userId,
                    rewardType = rewardType.rewardKind
                ).also { it.checkResponseClaimedReward(rewardType) }
            }
        )
        claimedRewardResponse.checkResponseClaimedReward(rewardType)
    }

    override fun attachFacebook(activity: Activity, onSuccess: () -> Unit) {
        // no op
    }

    override fun attachGoogle(
        context: Context,
        idToken: String,
        accountId: String,
        onSuccess: () -> Unit
    ) {
        // no op
    }

    override fun claimStreak(rewardType: RewardType) {
        // no op
    }

    /**
     * Returns the launched Job to satisfy the inherited signature.
     */
    override fun claimTwoAndHalfKStepsReward(rewardType: RewardType) = viewModelScope.launch {
        // no op
    }

    override fun updateTwoAndHalfKStepsIsLoading(isLoading: Boolean) {
        // no op
    }

    override fun claimLeaderboardReward(leaderboardReward: RewardType.IconRewardType.LeaderboardReward) {
        // no op
    }

    /**
     * Handles a nullable claim result; a null or empty result does nothing.
     */
    internal fun Result<ClaimedReward>?.checkResponseClaimedReward(
        rewardType: RewardType.IconRewardType.IconVideoRewardType,
    ) {
        when (this) {
            is Result.Success -> {
                value
                setDailyOneSignalTrigger(rewardType)
                // The qualified receiver is needed because inside this extension plain this is the
                // Result, not the view model.
                this@OfferDetailScreenViewModelImpl.showRewardPopupAndLogEvent(
                    popUpManager = popUpManager,
                    stringsProvider = stringsProvider,
                    rewardType = rewardType,
                )
            }
            is Result.Failure -> processErrorMessage(this)
            else -> {}
        }
    }

    override fun openSurveyWall() {
        // no op
    }

    override fun openPlayToEarn(rewardType: RewardType) {
        // no op

    }

    /**
     * Only the daily reward with badge sets the first-daily-claim trigger; other video rewards set
     * none.
     */
    private fun setDailyOneSignalTrigger(rewardType: RewardType) {
        if (rewardType is RewardType.IconRewardType.IconVideoRewardType.DailyRewardWithBadge) {
            setOneSignalTrigger(OneSignalTriggers.FIRST_DAILY_REWARD_CLAIMED)
        }
    }

}
