/*
 * Runs the rewards screen. It holds the screen state flows and the reward card state, and starts
 * up in a fixed order: pick the reward item design by region, set up the survey SDK, subscribe to
 * reward updates, then load data. Each reward action (streak, video, step, leaderboard, social
 * attach, survey, play-to-earn) calls an interactor or repository, then updates state, shows a
 * popup through popUpManager and logs analytics. Network calls mostly run on Dispatchers.IO in
 * viewModelScope, and changes to the reward card list are sent back to Main. Streak handling emits
 * into a shared flow that decides when the milestone popup may appear.
 */
package com.selnetor.feature_rewards.domain

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import com.example.feature_privonor.doman.PrivonorProvider
import com.inbrain.sdk.InBrain
import com.inbrain.sdk.callback.SurveysAvailableCallback
import com.inbrain.sdk.config.StatusBarConfig
import com.inbrain.sdk.config.ToolBarConfig
import com.selnetor.core_analytics_repository.data.DailyRewardClaimed
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.PlayToEarnBonusTapped
import com.selnetor.core_analytics_repository.data.RewardModuleCollapsed
import com.selnetor.core_analytics_repository.data.RewardModuleExpanded
import com.selnetor.core_analytics_repository.data.SocialRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.SocialRewardClaimed
import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.StepRewardClaimed
import com.selnetor.core_analytics_repository.data.StreakExtended
import com.selnetor.core_analytics_repository.data.StreakRewardClaimed
import com.selnetor.core_analytics_repository.data.StreakRewardCongratsViewed
import com.selnetor.core_analytics_repository.data.StreakRewardTakeoverViewed
import com.selnetor.core_analytics_repository.data.SurveyRewardTapped
import com.selnetor.core_analytics_repository.data.UserInviteClaimed
import com.selnetor.core_analytics_repository.data.UserInviteFailed
import com.selnetor.core_apollo.data.SocialMedia
import com.selnetor.core_apollo.data.reward.ClaimedReward
import com.selnetor.core_apollo.data.reward.StepCampaignActivity
import com.selnetor.core_apollo.data.reward.StreakResponse
import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor
import com.selnetor.core_apollo.domain.ClaimPointsLinkInteractor
import com.selnetor.core_apollo.domain.FacebookAuthInteractor
import com.selnetor.core_apollo.domain.GoogleAuthInteractor
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.RewardsInteractor
import com.selnetor.core_apollo.domain.RewardsSubscriptionInteractor
import com.selnetor.core_apollo.domain.SocialLinksByCountryInteractor
import com.selnetor.core_apollo.domain.StreakInteractor
import com.selnetor.core_data_repository.repository.DailyDataRepository
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.DesignTwoAndHalfKRewardItemHelper
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.InviteLinkHelper
import com.selnetor.core_utils.utils.InviteLinkState
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.PointsLinkHelper
import com.selnetor.core_utils.utils.PointsLinkState
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.newOffersCount
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_facebook_auth.getFacebookAuthClient
import com.selnetor.feature_google_ads.domain.AdsConsentManager
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.utils.getAchievedMilestone
import com.selnetor.feature_rewards.utils.getRewardPopup
import com.selnetor.feature_rewards.utils.setRewardState
import com.selnetor.feature_rewards.utils.setRewardStateAvailable
import com.selnetor.feature_rewards.utils.setRewardStateIsLoading
import com.selnetor.feature_rewards.utils.showRewardPopupAndLogEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Dependencies marked internal can be reached from the same module; the loader, request and
 * handler objects built below all get this instance. When activity is null, the reward
 * subscription is never started and openSurveyWall does nothing.
 */
internal class RewardsViewModelImpl(
    internal val rewardsInteractor: RewardsInteractor,
    private val dailyDataRepository: DailyDataRepository,
    private val acceptUserInviteInteractor: AcceptUserInviteInteractor,
    private val facebookAuthInteractor: FacebookAuthInteractor,
    private val googleAuthInteractor: GoogleAuthInteractor,
    internal val socialLinksByCountryInteractor: SocialLinksByCountryInteractor,
    internal val rewardsSubscriptionInteractor: RewardsSubscriptionInteractor,
    internal val publishedOffersInteractor: PublishedOffersInteractor,
    private val claimPointsLinkInteractor: ClaimPointsLinkInteractor,
    private val leaderboardRepository: LeaderboardRepository,
    private val streakInteractor: StreakInteractor,
    internal val featureFlagManager: FeatureFlagManager,
    private val privonorProvider: PrivonorProvider,
    public override val generalDataStorage: GeneralDataStorage,
    override val navigationManager: NavigationManager,
    override val inviteFriendsInteractor: InviteFriendsInteractor,
    public override val stringsProvider: StringsProvider,
    override val googleAdsProvider: GoogleAdsProvider,
    override val adsConsentManager: AdsConsentManager,
    public override val popUpManager: PopUpManager,
    private val activity: Activity?,
) : RewardsViewModel(), ErrorFlowVMForImpl, LoadableVMForImpl {

    /**
     * Every write uses update with copy, which replaces the value atomically, so coroutines on IO
     * and Main can each change their own fields without overwriting each other's.
     */
    override val state = MutableStateFlow(RewardsScreenState.default())
    /**
     * Stays null until the social links loader in loadData returns Success; Failure and Nothing
     * leave it null.
     */
    override val stateSocialMedia = MutableStateFlow<SocialMedia?>(null)
    /**
     * Compose state that holds the reward card list. The list is changed in place by the
     * setRewardState helpers, and the claim paths dispatch those changes to Main through
     * updateStreakState.
     */
    public override val _rewardCardsState = mutableStateOf(
        RewardCardsUiState(),
    )

    /**
     * Has no replay and no buffer. An emission made while showMilestoneAchievedPopup is not
     * collecting is dropped, and while it is collecting, emit suspends until the collector takes
     * the value.
     */
    private val showPopupMilestoneState = MutableSharedFlow<Boolean>()

    /**
     * Kept here so that onCleared can cancel a pending error display when the ViewModel goes away.
     */
    override var showErrorJob: Job? = null

    /**
     * All steps run one after another in a single coroutine, so the region design is set and the
     * survey SDK is set up before any data loads. The reward subscription starts before loadData,
     * and loadData then launches its own coroutine.
     */
    init {
        viewModelScope.launch {
            initDesignTwoAndHalfKRewardItem()
            initInBrainSurveySdk()

            // The subscription needs an Activity to pass to subscribeRewardsLambda, so with no
            // activity, reward state updates are not collected here.
            activity?.let { subscribeRewards(it) }

            loadData()
        }
    }

    private suspend fun initDesignTwoAndHalfKRewardItem() {
        // A missing region code is passed as an empty string, not as null.
        DesignTwoAndHalfKRewardItemHelper.defineDesign(generalDataStorage.getUserRegionCode().orEmpty())
    }

    private suspend fun initInBrainSurveySdk() {
        // Sets up the InBrain singleton once per ViewModel creation, then applies the toolbar and
        // status bar styling to that same instance.
        val inBrainInstance = InBrain.getInstance()

        val context = this.context
        val inBrainClientId = "YOUR_INBRAIN_CLIENT_ID"
        val inBrainSdkSecretKey = "YOUR_INBRAIN_SDK_SECRET_KEY"
        // True only when the app is a debuggable build: FLAG_DEBUGGABLE is one bit of
        // applicationInfo.flags, and the mask leaves a non-zero value only when that bit is set.
        val isTestMode = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // getUserID can return null (the claim methods return early on null), and the value is
        // passed to the SDK as it is.
        val uniqueUserId = generalDataStorage.getUserID()

        inBrainInstance.setInBrain(
            context,
            inBrainClientId,
            inBrainSdkSecretKey,
            isTestMode,
            uniqueUserId
        )
        // Runs after setInBrain, so the styling is set on the instance that has just been set up.
        customizeInBrainUi()
    }

    /**
     * The toolbar and the status bar share one color, and the back button and title share white,
     * so the survey wall chrome matches across both bars.
     */
    private fun customizeInBrainUi() {
        val toolbarConfig = ToolBarConfig().apply {
            setTitle(context.getString(R.string.surveywall_title))
        }

        // toArgb turns the Compose Color into the packed Int that the SDK's color setters take.
        val toolbarColor = blueDark.toArgb()
        val backAndTitleButtonsColor = context.getColor(android.R.color.white)

        toolbarConfig.apply {
            setToolbarColor(toolbarColor)
            setBackButtonColor(backAndTitleButtonsColor)
            setTitleColor(backAndTitleButtonsColor)
        }
        InBrain.getInstance().setToolbarConfig(toolbarConfig)

        // apply hands the new StatusBarConfig in as this, so the same object is colored and then
        // passed to the SDK.
        StatusBarConfig().apply {
            setStatusBarColor(toolbarColor)
            InBrain.getInstance().setStatusBarConfig(this)
        }

    }

    /**
     * collectLatest cancels the previous subscribeRewardsLambda run whenever the interactor emits
     * a new state, so only the newest reward state is processed. The launched Job is returned but
     * not kept by init.
     */
    private fun subscribeRewards(activity: Activity) = viewModelScope.launch(Dispatchers.IO) {
        rewardsSubscriptionInteractor.state.collectLatest { subscribeRewardsLambda(this, it, activity) }
    }

    override fun onCleared() {
        // The job is cleared before super.onCleared, so no error message is shown or reset after
        // the ViewModel is cleared.
        showErrorJob?.cancel()
        showErrorJob = null

        super.onCleared()
    }

    /**
     * Each async here is awaited at once, so the steps run strictly in order: social links, then
     * the daily data check, then unread offers, then the points link, then the invite link.
     * Failures of the first two go to processErrorMessage. An offers failure is only logged, and
     * the two link checks run whatever the earlier results were.
     */
    private fun loadData() {
        viewModelScope.launch {
            val jobSocialLinks = async { SocialLinksLoader(this@RewardsViewModelImpl).execute() }
            when (val resultSocialMedia = jobSocialLinks.await()) {
                is Result.Success -> stateSocialMedia.update { resultSocialMedia.value }
                is Result.Failure -> processErrorMessage(resultSocialMedia)
                is Result.Nothing -> {}
            }

            // Reads the current value once and does not collect it, so later daily data changes do
            // not trigger a recalculation from here. On Success, recalculatedAchievedMilestone
            // still returns early until the rewards are loaded.
            when (val dailyData = dailyDataRepository.getDailyDataState().value) {
                is Result.Success -> {
                    recalculatedAchievedMilestone()
                }

                is Result.Failure -> processErrorMessage(dailyData)
                is Result.Nothing -> {}
            }

            // newOffersCount is shared state outside this class. The Success value is narrowed
            // with toInt, and Failure and Nothing only write a debug log.
            val jobPublishedOffers = async { UnreadOffersLoader(this@RewardsViewModelImpl).execute() }
            when (val result = jobPublishedOffers.await()) {
                is Result.Success -> newOffersCount.value = result.value.toInt()
                is Result.Failure -> Timber.d(result.error.message)
                is Result.Nothing -> Timber.d("No offers found")
            }

            checkPointsLink()
            checkInviteLink()
        }
    }

    /**
     * Fetches the streak, stores its current day in the state, and then picks one popup in branch
     * order. A broken streak with a lost day shows LostStreak. A streak with exists false and
     * weekStreak 1 shows OneDayStreak. weekStreak 7, while the shared flag is still set, shows
     * SevenDaysStreak. Anything else shows no popup. For example, continues=true, weekStreak=7 and
     * the flag true reaches the seven-day branch; continues=true, weekStreak=3 reaches the last
     * branch.
     */
    internal fun updateStreakBonus(activity: Activity) {
        viewModelScope.launch {
            when (val streak = streakInteractor.updateStreak()) {
                is Result.Success -> {
                    state.update { it.copy(currentStreak = streak.value.currentDay) }

                    if (!streak.value.continues && streak.value.checkStatusOfLostDay()) {
                        // A null lostDay is shown as 0 lost days.
                        showPopupLostDaysStreak(streak.value.lostDay ?: 0)
                        updateStateForShowPopupMilestone()
                    } else if (streak.value.exists == false && streak.value.weekStreak == 1) {
                        showPopupOneDayStreak()
                        updateStateForShowPopupMilestone()
                    } else if (streak.value.weekStreak == 7 && shouldShowPopupOnStreakSevenDaysBonus) {
                        // The milestone popup state is updated from the popup callbacks
                        showPopupSevenDaysStreak(activity)
                    } else {
                        // When no streak popup is shown, the milestone popup is released at once.
                        updateStateForShowPopupMilestone()
                    }

                    // Runs after whichever popup branch was taken, so the stored day number and
                    // the StreakExtended event follow the fetched streak.
                    updateCurrentStreakDayNumber(streak.value)
                }

                is Result.Failure -> processErrorMessage(streak)
                is Result.Nothing -> {}
            }
        }
    }

    /**
     * Emits in a separate coroutine because emit can suspend until the milestone collector takes
     * the value, and callers such as popup callbacks must not wait for it.
     */
    private fun updateStateForShowPopupMilestone() {
        viewModelScope.launch { showPopupMilestoneState.emit(true) }
    }

    /**
     * Runs the subscription query on IO without waiting for it and without reading a result here.
     */
    override fun execRewardsBonusQuery() {
        viewModelScope.launch(Dispatchers.IO) {
            rewardsSubscriptionInteractor.execQuery()
        }
    }

    /**
     * Keeps the stored streak day in step with the server and logs StreakExtended when it changes.
     * Worked example: stored 5, streak broken with currentDay 1. The stored value is first set to
     * null, then 1 differs from null, so 1 is saved and StreakExtended(1) is logged. A continuing
     * streak with stored 5 and currentDay 5 logs nothing.
     */
    private suspend fun updateCurrentStreakDayNumber(streak: StreakResponse) {
        // Clearing the stored day on a broken streak makes the comparison below treat the
        // restarted streak's day as new.
        if (!streak.continues) generalDataStorage.setCurrentStreakDayNumber(null)

        val newStreakDayNumber = streak.currentDay
        val oldStreakDayNumber = generalDataStorage.getCurrentStreakDayNumber()

        if (newStreakDayNumber != oldStreakDayNumber) {
            generalDataStorage.setCurrentStreakDayNumber(newStreakDayNumber)
            // A null new day number is logged as 0.
            logAnalyticsEvent(StreakExtended(newStreakDayNumber ?: 0))
        }
    }

    /**
     * The popup's action opens the streak info screen.
     */
    private fun showPopupLostDaysStreak(lostDays: Int) {
        popUpManager.popUp(PopupType.StreakBonusPopup.LostStreak(lostDays) {
            navigationManager.navigate(ProfileDirections.streakInfo)
        })
    }

    /**
     * Shows the seven-day takeover only when a StreakBonus card is present in the reward list;
     * with no such card, nothing is shown and the flag keeps its value. The milestone popup is
     * released from this popup's info and hide callbacks.
     */
    private fun showPopupSevenDaysStreak(activity: Activity) {
        _rewardCardsState.value.rewards.find { it is RewardType.IconRewardType.StreakBonus }
            ?.let { streakBonus ->
                popUpManager.popUp(
                    PopupType.StreakBonusPopup.SevenDaysStreak(
                        onClaimBonusClick = { handleRewardEvent(activity, streakBonus) },
                        onStreakInfoClick = { updateStateForShowPopupMilestone() },
                        hidePopup = { updateStateForShowPopupMilestone() }
                    )
                )
                // Clearing the shared flag means the takeover shows once until claimStreak sets it
                // back to true.
                shouldShowPopupOnStreakSevenDaysBonus = false
                // A null current streak is logged as 0.
                logAnalyticsEvent(StreakRewardTakeoverViewed(state.value.currentStreak ?: 0))
            }
    }

    /**
     * The popup's action opens the streak info screen, as in the lost streak popup.
     */
    private fun showPopupOneDayStreak() {
        popUpManager.popUp(PopupType.StreakBonusPopup.OneDayStreak {
            navigationManager.navigate(ProfileDirections.streakInfo)
        })
    }

    /**
     * Calling with no argument clears the loading flag, because the default is false.
     */
    internal fun updateRewardsLoading(isLoading: Boolean = false) {
        _rewardCardsState.value = _rewardCardsState.value.copy(isLoading = isLoading)
    }

    /**
     * Turns the SDK's callback into a suspend result. The caller suspends until onResult fires,
     * and the isActive check stops a resume after the coroutine has been cancelled.
     */
    internal suspend fun checkIfSurveyIsAvailable(): Boolean = suspendCancellableCoroutine { cont ->
        val listener =
            object : SurveysAvailableCallback {
                override fun onResult(available: Boolean) {
                    if (cont.isActive) {
                        cont.resume(available) {}
                    }
                }
            }
        val inBrainInstance = InBrain.getInstance()
        val context = this.context
        inBrainInstance.areSurveysAvailable(context, listener)
    }

    /**
     * Returns early until rewardsLoaded is true. After that, it takes only the milestone cards in
     * list order, finds the first one whose state is Available, and stores that card's
     * getAchievedMilestone value. When no milestone card is Available, achievedMilestoneIndex
     * becomes null.
     */
    override fun recalculatedAchievedMilestone() {
        if (!state.value.rewardsLoaded) return

        val milestoneRewards = _rewardCardsState.value.rewards
            .filter { it is RewardType.IconRewardType.IconVideoRewardType.MilestoneReward }
        val firstAvailableRewardIndex = milestoneRewards.withIndex()
            .firstOrNull { it.value?.rewardState?.value is RewardState.Available }
        val newAchievedMilestone = firstAvailableRewardIndex?.value?.getAchievedMilestone()

        state.update { it.copy(achievedMilestoneIndex = newAchievedMilestone) }
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    /**
     * Every error display from this class uses the 1400 ms duration from the companion object.
     */
    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message, ERROR_FEEDBACK_DISPLAY_DURATION)
    }

    /**
     * Runs on IO and maps the step campaign activity into the 2.5K steps card state for today's
     * step count. A null activity clears the card. Failure and Nothing leave the earlier card
     * state unchanged.
     */
    override fun getTwoAndHalfKStepRewardData(stepsToday: Int) =
        viewModelScope.launch(Dispatchers.IO) {
            when (val resultStepCampaignActivity =
                rewardsSubscriptionInteractor.getStepCampaignActivity()) {
                is Result.Success -> {
                    state.update {
                        it.copy(
                            twoAndHalfKStepsReward = resultStepCampaignActivity.value?.let { activity ->
                                activity.mapToTwoAndHalfKStepsRewardState(
                                    stringsProvider,
                                    stepsToday
                                )
                            }
                        )
                    }
                }

                else -> {}
            }
        }

    override fun preloadingAndCashingAds() {
        // Only an explicit false stops preloading here; any other value lets it go on.
        if (adsConsentManager.canRequestAds == false) return

        // Preloads ads just for cards that are Available now, dropping cards that have no
        // rewardVideoType.
        val rewardsForPreload = _rewardCardsState.value.rewards
            .filter { it?.rewardState?.value == RewardState.Available }
            .mapNotNull { it?.rewardVideoType }
        googleAdsProvider.preloadingAndCashingAds(rewardsForPreload)
    }

    override fun onPartnerAppRewardClaimed() {
        // Shows the reward popup only when a partner app campaign card is in the list; otherwise
        // nothing happens.
        _rewardCardsState.value.rewards.find { it is RewardType.IconRewardType.ParntersAppCampaignReward }
            ?.let { partnerAppReward ->
                popUpManager.popUp(
                    stringsProvider.getRewardPopup(
                        this,
                        partnerAppReward
                    )
                )
            }
    }

    override fun upAndDownArrowClicked() {
        // The flag is flipped first, so the analytics event below reports the new state: Expanded
        // when the module has just opened, Collapsed when it has just closed.
        val currentIsRewardsExpanded = !state.value.isRewardsExpanded

        state.update { it.copy(isRewardsExpanded = currentIsRewardsExpanded) }

        // Log collapsed \ expanded reward module analytics event
        val event = if (currentIsRewardsExpanded) RewardModuleExpanded else RewardModuleCollapsed
        logAnalyticsEvent(event)
    }

    override fun claimStreak(rewardType: RewardType) {
        // The card's state is taken before it is marked as loading, so the same state can be put
        // back after the claim finishes.
        val rewardState = rewardCardsState.value.rewards.find { it == rewardType }?.rewardState?.value
        _rewardCardsState.value.rewards.setRewardStateIsLoading(rewardType)

        // On Success: log the claim, restore the card state, set the seven-day flag again, show
        // the reward popup, log that the congrats was seen, and release the milestone popup. On
        // Failure: restore, show the error and release the milestone popup. Nothing changes
        // nothing.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = streakInteractor.claimStreak()) {
                is Result.Success -> {
                    logAnalyticsEvent(StreakRewardClaimed(state.value.currentStreak ?: 0))

                    // updateStreakState only launches on Main and returns at once, so the popup
                    // below may appear before the card state has been restored.
                    updateStreakState(rewardType, rewardState)

                    // Setting the shared flag again lets a later updateStreakBonus show the
                    // seven-day takeover again.
                    shouldShowPopupOnStreakSevenDaysBonus = true

                    popUpManager.popUp(
                        stringsProvider.getRewardPopup(
                            this@RewardsViewModelImpl,
                            rewardType
                        )
                    )

                    logAnalyticsEvent(
                        StreakRewardCongratsViewed(
                            state.value.currentStreak ?: 0
                        )
                    )

                    updateStateForShowPopupMilestone()
                }

                is Result.Failure -> {
                    updateStreakState(rewardType, rewardState)
                    processErrorMessage(result)

                    updateStateForShowPopupMilestone()
                }

                is Result.Nothing -> {}
            }
        }
    }

    /**
     * Card list changes are dispatched to Main, because callers such as claimStreak run on IO. The
     * Job is returned but not awaited by callers.
     */
    private fun updateStreakState(rewardKind: RewardType, rewardState: RewardState?) =
        viewModelScope.launch(Dispatchers.Main) {
            _rewardCardsState.value.rewards.setRewardState(
                rewardKind,
                rewardState
            )
        }

    /**
     * Returns without doing anything when there is no user id. The retry callback given to the
     * interactor is ClaimRewardRequest's execute bound to this user and reward, and every result
     * is handled by checkResponseClaimedReward.
     */
    override fun claimReward(activity: Activity, rewardType: RewardType.IconRewardType.IconVideoRewardType) =
        viewModelScope.launch(Dispatchers.IO) {
            val userId = generalDataStorage.getUserID() ?: return@launch

            when (val claimResult = rewardsInteractor.claimReward(
                userId = userId,
                rewardType = rewardType.rewardKind,
                isRetryClaimReward = ClaimRewardRequest(this@RewardsViewModelImpl, userId, rewardType)::execute
            )) {
                is Result.Success -> {
                    checkResponseClaimedReward(claimResult, rewardType)
                }

                else -> checkResponseClaimedReward(claimResult, rewardType)
            }
        }

    /**
     * On Success, in order: log the claim event, set the daily trigger if it applies, show the
     * popup and log it, then recalculate the achieved milestone so the milestone state reflects
     * the new claim. Failure goes to processErrorMessage, and Nothing is ignored.
     */
    internal fun checkResponseClaimedReward(
        claimResult: Result<ClaimedReward>,
        rewardKind: RewardType.IconRewardType.IconVideoRewardType
    ) {
        when (claimResult) {
            is Result.Success -> {
                logRewardClaimedAnalyticsEvent(rewardKind)
                setDailyOneSignalTrigger(rewardKind)
                showRewardPopupAndLogEvent(popUpManager, stringsProvider, rewardKind)

                recalculatedAchievedMilestone()
            }

            is Result.Failure -> {
                processErrorMessage(claimResult)
            }

            else -> {}
        }
    }

    /**
     * Needs both a user id and the step campaign id in the state, which
     * getTwoAndHalfKStepRewardData sets; if either is missing, the launched coroutine ends without
     * a request.
     */
    override fun claimTwoAndHalfKStepsReward(rewardType: RewardType) =
        viewModelScope.launch(Dispatchers.IO) {
            val userId = generalDataStorage.getUserID() ?: return@launch
            val stepCampaignId = state.value.twoAndHalfKStepsReward?.id ?: return@launch

            when (val claimResult = rewardsInteractor.claimStepCampaignReward(
                userId = userId,
                campaignId = stepCampaignId,
                isRetryClaimStepCampaignReward = ClaimTwoAndHalfKStepsRequest(
                    this@RewardsViewModelImpl,
                    userId,
                    stepCampaignId,
                    rewardType
                )::execute
            )) {
                is Result.Success -> {
                    checkResponseClaimTwoAndHalfKSteps(claimResult, rewardType)
                }

                else -> checkResponseClaimTwoAndHalfKSteps(claimResult, rewardType)
            }
        }

    /**
     * A card with no leaderboardId returns before it is marked as loading, so its state is not
     * touched.
     */
    override fun claimLeaderboardReward(leaderboardReward: RewardType.IconRewardType.LeaderboardReward) {
        val leaderboardId =
            leaderboardReward.leaderboardId
                ?: return
        // The state from before the claim is captured so that Success can put it back.
        val rewardState = rewardCardsState.value.rewards
            .find { it == leaderboardReward }
            ?.rewardState
            ?.value

        _rewardCardsState.value.rewards.setRewardStateIsLoading(leaderboardReward)

        viewModelScope.launch {
            when (val claimReward = leaderboardRepository.claimLeaderboardReward(leaderboardId)) {
                is Result.Success -> {
                    val amount = claimReward.value

                    // Success puts the captured state back on Main; the congrats popup needs
                    // leaderboardName and is skipped when it is null.
                    updateStreakState(leaderboardReward, rewardState)

                    leaderboardReward.leaderboardName?.let { leaderboardName ->
                        popUpManager.popUp(
                            PopupType.Leaderboard.ClaimedCongrats(
                                leaderboardName,
                                amount
                            )
                        )
                    }
                }

                is Result.Failure -> {
                    // Failure and Nothing both make the card Available again, so the user can
                    // retry.
                    _rewardCardsState.value.rewards.setRewardStateAvailable(leaderboardReward)

                    processErrorMessage(claimReward)
                }

                is Result.Nothing -> {
                    _rewardCardsState.value.rewards.setRewardStateAvailable(leaderboardReward)
                }
            }
        }
    }

    override fun openPlayToEarn(rewardType: RewardType) {
        // The tap is logged before privonorProvider.launchingPlaytime is called.
        logAnalyticsEvent(PlayToEarnBonusTapped)

        privonorProvider.launchingPlaytime()
    }

    /**
     * Does nothing without an Activity. Otherwise it opens the survey wall and, in a separate
     * callback, logs SurveyRewardTapped with the number of native surveys the SDK returns.
     */
    override fun openSurveyWall() {
        if (activity != null) {
            val inBrainInstance = InBrain.getInstance()
            inBrainInstance.showSurveys(
                activity,
                SurveyWallCallback()
            )
            inBrainInstance.getNativeSurveys { surveys ->
                val surveysCount = surveys.size

                Timber.d("InBrain - getNativeSurveys, surveys: $surveysCount")

                logAnalyticsEvent(SurveyRewardTapped(surveysCount))
            }
        }
    }

    /**
     * On Success: log the claim, refresh the 2.5K card progress, show a popup built from the
     * transaction amount narrowed with toInt, then recalculate the milestone. Failure goes to
     * processErrorMessage.
     */
    internal fun checkResponseClaimTwoAndHalfKSteps(
        claimResult: Result<StepCampaignActivity.Active.Transaction>,
        rewardKind: RewardType
    ) {
        when (claimResult) {
            is Result.Success -> {
                logRewardClaimedAnalyticsEvent(rewardKind)

                // refreshProgress runs only when the card exists; a null card stays null.
                state.update {
                    it.copy(
                        twoAndHalfKStepsReward = it.twoAndHalfKStepsReward
                            ?.refreshProgress(stringsProvider)
                    )
                }

                popUpManager.popUp(
                    stringsProvider.getRewardPopup(
                        this@RewardsViewModelImpl,
                        RewardType.DashboardItemVideoRewardType.TwoAndHalfKStepsReward(
                            claimResult.value.amount.toInt()
                        )
                    )
                )

                recalculatedAchievedMilestone()
            }

            is Result.Failure -> {
                processErrorMessage(claimResult)
            }

            else -> {}
        }
    }

    /**
     * Changes only the card's loading flag, and has no effect when there is no 2.5K steps card in
     * the state.
     */
    override fun updateTwoAndHalfKStepsIsLoading(isLoading: Boolean) {
        state.update {
            it.copy(
                twoAndHalfKStepsReward = it.twoAndHalfKStepsReward?.copy(
                    isLoading = isLoading
                )
            )
        }
    }

    /**
     * Two paths. When an accept request is needed, the link is claimed on the server, the accepted
     * link handler runs on Success, a Failure shows its message, and the link state is then
     * cleared. When no request is needed, an already accepted link shows the congrats popup and
     * the state is cleared right away.
     */
    private fun checkPointsLink() {
        if (PointsLinkHelper.state.isAcceptLinkRequestRequired()) {
            // A required request with a null linkId returns here, before any claim or clear.
            val linkId = PointsLinkHelper.state.linkId ?: return

            viewModelScope.launch {
                when (val claimResult = claimPointsLinkInteractor.claimPointsLink(linkId)) {
                    is Result.Success -> {
                        PointsLinkHelper.state
                            .execIfThisIsAcceptedLink(CheckPointsLinkHandler(this@RewardsViewModelImpl))
                    }

                    is Result.Failure -> {
                        claimResult.error.message?.let { showErrorMessage(it) }
                    }

                    else -> {}
                }

                // Cleared after any result, so the same link is not claimed again on a later load.
                PointsLinkHelper.clearLinkState()
            }
        } else {
            PointsLinkHelper.state.execIfThisIsAcceptedLink { showPopUpCongrats(it) }

            PointsLinkHelper.clearLinkState()
        }
    }

    internal fun showPopUpCongrats(pointsLink: PointsLinkState.PointsLink) {
        // A null points value is shown as 0. The popup's action opens the shop with its saved
        // state restored.
        popUpManager.popUp(PopupType.PointsLink(pointsLink.points?.toInt() ?: 0) {
            navigationManager.navigateWithRestoration(ShopDirections.shop)
        })
    }

    /**
     * When no accept request is needed, an accepted link runs its handler, the user is marked as
     * invited, and the link state is cleared. Otherwise the stored inviter, link and campaign ids
     * are sent to acceptUserInvite, and the link state is cleared after Success, Failure or
     * Nothing.
     */
    private fun checkInviteLink() {
        viewModelScope.launch {
            if (InviteLinkHelper.state.isAcceptLinkRequestRequired().not()) {
                InviteLinkHelper.state.execIfThisIsAcceptedLink(CheckInviteLinkAcceptedOne(this@RewardsViewModelImpl))

                generalDataStorage.setInvitedUser(true)
                InviteLinkHelper.clearLinkState()

                return@launch
            }

            val inviterId = InviteLinkHelper.state.inviterId
            val linkId = InviteLinkHelper.state.linkId
            val campaignId = InviteLinkHelper.state.campaignId

            when (val claimResult =
                acceptUserInviteInteractor.acceptUserInvite(inviterId, linkId, campaignId)) {
                is Result.Success -> {
                    InviteLinkHelper.state
                        .execIfThisIsAcceptedLink(CheckInviteLinkAcceptedThree(this@RewardsViewModelImpl))

                    generalDataStorage.setInvitedUser(true)
                    // The analytics source is read before clearLinkState below.
                    logAnalyticsEvent(UserInviteClaimed(InviteLinkHelper.getAnalyticsSource()))

                    InviteLinkHelper.clearLinkState()
                }

                is Result.Failure -> {
                    val error = claimResult.error.message
                    // An error with no message is neither shown nor logged, but the link state is
                    // still cleared.
                    if (error != null) {
                        showErrorMessage(error)
                        logAnalyticsEvent(
                            UserInviteFailed(
                                error,
                                InviteLinkHelper.getAnalyticsSource()
                            )
                        )
                    }

                    InviteLinkHelper.clearLinkState()
                }

                else -> {
                    InviteLinkHelper.clearLinkState()
                }
            }
        }
    }

    internal fun showPopUpCongrats(acceptedLink: InviteLinkState.AcceptedLink) {
        // Builds the popup text from two localized parts with the link's bonus coins between them.
        val rewardStringPair = stringsProvider.getRewardString(
            topPartRes = R.string.modals_reward_part_1_invite_link,
            rewardAmount = acceptedLink.bonusCoins,
            middlePartRes = R.string.modals_reward_part_2_bonus_points
        )
        popUpManager.popUp(PopupType.Reward.Invite(rewardStringPair))
    }

    /**
     * Starts a collector on Main that lives as long as viewModelScope. Each emission from
     * updateStateForShowPopupMilestone is passed on, and each call to this method adds one more
     * collector.
     */
    override fun showMilestoneAchievedPopup(activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            showPopupMilestoneState.collectLatest { showMilestoneAchievedPopup(activity, it) }
        }
    }

    override fun attachFacebook(
        activity: Activity,
        onSuccess: () -> Unit,
    ) {
        // Gets a Facebook access token from the auth client. Errors show their message, if there
        // is one, and are reported to Crashlytics; a token is handed to the private attachFacebook
        // overload.
        getFacebookAuthClient(
            activity = activity,
            onError = {
                it.message?.let { message -> showErrorMessage(message) }
                CrashlyticsReporter.report(Exception(it.message), null)
            },
            onSuccess = { accessToken -> attachFacebook(accessToken, onSuccess) },
        )
    }

    /**
     * Attaches the Google account with the id token on IO. On Success it shows the Google reward
     * popup if that card is in the list, stores the account id, and runs onSuccess on Main.
     */
    override fun attachGoogle(
        context: Context,
        idToken: String,
        accountId: String,
        onSuccess: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val attachResult = googleAuthInteractor.attachGoogleToAccount(idToken)) {
                is Result.Success -> {
                    _rewardCardsState.value.rewards.find { it is RewardType.IconRewardType.IconVideoRewardType.GoogleReward }
                        ?.let { googleReward ->
                            popUpManager.popUp(
                                stringsProvider.getRewardPopup(
                                    this@RewardsViewModelImpl,
                                    googleReward
                                )
                            )
                        }

                    generalDataStorage.setGoogleAccountId(accountId)

                    withContext(Dispatchers.Main) { AttachGoogleSuccess(onSuccess).execute() }
                }

                is Result.Failure -> {
                    // For a BackendException the idToken field error wins, then errorMessage, then
                    // an empty string, so a message is always shown for backend errors. For any
                    // other error the message may be null, and then nothing is shown.
                    val message =
                        when (val error = attachResult.error) {
                            is BackendException ->
                                error.errorFields.idToken ?: error.errorMessage ?: ""

                            else -> error.message
                        }
                    message?.let { showErrorMessage(it) }
                }

                is Result.Nothing -> {}
            }
        }
    }

    /**
     * The Facebook version of attachGoogle: on Success it shows the Facebook reward popup if that
     * card is present, stores the access token with setFacebookAccountId, and runs onSuccess on
     * Main.
     */
    private fun attachFacebook(
        accessToken: String,
        onSuccess: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val attachResult = facebookAuthInteractor.attachFbToAccount(accessToken)) {
                is Result.Success -> {
                    _rewardCardsState.value.rewards.find { it is RewardType.IconRewardType.IconVideoRewardType.FacebookReward }
                        ?.let { facebookReward ->
                            popUpManager.popUp(
                                stringsProvider.getRewardPopup(
                                    this@RewardsViewModelImpl,
                                    facebookReward
                                )
                            )
                        }

                    generalDataStorage.setFacebookAccountId(accessToken)

                    withContext(Dispatchers.Main) { AttachFacebookSuccess(onSuccess).execute() }
                }

                is Result.Failure -> {
                    val error = attachResult.error
                    // A BackendException gives its errorMessage, and any other error gives its
                    // message; a null result shows nothing.
                    val message =
                        when (error) {
                            is BackendException -> error.errorMessage
                            else -> error.message
                        }
                    message?.let { showErrorMessage(it) }
                }

                is Result.Nothing -> {}
            }
        }
    }

    /**
     * Maps each step reward card type to its analytics step type, and returns null for any other
     * reward.
     */
    internal fun getStepRewardAnalyticsType(rewardKind: RewardType) =
        when (rewardKind) {
            is RewardType.IconRewardType.IconVideoRewardType.FiveKReward -> StepRewardAnalyticsType.FiveK
            is RewardType.IconRewardType.IconVideoRewardType.TenKReward -> StepRewardAnalyticsType.TenK
            is RewardType.IconRewardType.IconVideoRewardType.FifteenKReward -> StepRewardAnalyticsType.FifteenK
            is RewardType.IconRewardType.IconVideoRewardType.TwentyKReward -> StepRewardAnalyticsType.TwentyK
            is RewardType.IconRewardType.IconVideoRewardType.ThirtyKReward -> StepRewardAnalyticsType.ThirtyK
            is RewardType.IconRewardType.IconVideoRewardType.FortyKReward -> StepRewardAnalyticsType.FortyK
            is RewardType.IconRewardType.IconVideoRewardType.OneHundredKReward -> StepRewardAnalyticsType.HundredK
            is RewardType.DashboardItemVideoRewardType.TwoAndHalfKStepsReward -> StepRewardAnalyticsType.TwoAndHalfK
            else -> null
        }

    /**
     * Step rewards log StepRewardClaimed with their step type, social rewards log
     * SocialRewardClaimed, and the daily reward logs DailyRewardClaimed. Other types log nothing
     * here; streak claims are logged in claimStreak.
     */
    private fun logRewardClaimedAnalyticsEvent(rewardKind: RewardType) {
        when (rewardKind) {
            // Step rewards
            is RewardType.IconRewardType.IconVideoRewardType.FiveKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.FiveK))

            is RewardType.IconRewardType.IconVideoRewardType.TenKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.TenK))

            is RewardType.IconRewardType.IconVideoRewardType.FifteenKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.FifteenK))

            is RewardType.IconRewardType.IconVideoRewardType.TwentyKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.TwentyK))

            is RewardType.IconRewardType.IconVideoRewardType.OneHundredKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.HundredK))

            is RewardType.IconRewardType.IconVideoRewardType.ThirtyKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.ThirtyK))

            is RewardType.IconRewardType.IconVideoRewardType.FortyKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.FortyK))

            is RewardType.DashboardItemVideoRewardType.TwoAndHalfKStepsReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.TwoAndHalfK))


            // Social rewards
            is RewardType.IconRewardType.IconVideoRewardType.InstagramReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.Instagram))

            is RewardType.IconRewardType.IconVideoRewardType.FacebookReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.Facebook))

            is RewardType.IconRewardType.IconVideoRewardType.GoogleReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.Google))

            is RewardType.IconRewardType.IconVideoRewardType.TikTokReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.TikTok))

            is RewardType.IconRewardType.IconVideoRewardType.FacebookLikeReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.FacebookLike))

            // Daily reward
            is RewardType.IconRewardType.IconVideoRewardType.DailyRewardWithBadge ->
                logAnalyticsEvent(DailyRewardClaimed)

            else -> {}
        }
    }

    private fun logRewardCongratsViewedAnalyticsEvent(rewardKind: RewardType) {
        when (rewardKind) {
            // Step rewards
            is RewardType.IconRewardType.IconVideoRewardType.FiveKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.FiveK))

            is RewardType.IconRewardType.IconVideoRewardType.TenKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.TenK))

            is RewardType.IconRewardType.IconVideoRewardType.FifteenKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.FifteenK))

            is RewardType.IconRewardType.IconVideoRewardType.TwentyKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.TwentyK))

            is RewardType.IconRewardType.IconVideoRewardType.OneHundredKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.HundredK))

            is RewardType.IconRewardType.IconVideoRewardType.ThirtyKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.ThirtyK))

            is RewardType.IconRewardType.IconVideoRewardType.FortyKReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.FortyK))

            is RewardType.DashboardItemVideoRewardType.TwoAndHalfKStepsReward ->
                logAnalyticsEvent(StepRewardClaimed(StepRewardAnalyticsType.TwoAndHalfK))


            // Social rewards
            is RewardType.IconRewardType.IconVideoRewardType.InstagramReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.Instagram))

            is RewardType.IconRewardType.IconVideoRewardType.FacebookReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.Facebook))

            is RewardType.IconRewardType.IconVideoRewardType.GoogleReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.Google))

            is RewardType.IconRewardType.IconVideoRewardType.TikTokReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.TikTok))

            is RewardType.IconRewardType.IconVideoRewardType.FacebookLikeReward ->
                logAnalyticsEvent(SocialRewardClaimed(SocialRewardAnalyticsType.FacebookLike))

            // Daily reward
            is RewardType.IconRewardType.IconVideoRewardType.DailyRewardWithBadge ->
                logAnalyticsEvent(DailyRewardClaimed)

            else -> {}
        }
    }

    /**
     * Only a claim of the daily reward with badge sets the OneSignal trigger.
     */
    private fun setDailyOneSignalTrigger(rewardKind: RewardType) {
        if (rewardKind is RewardType.IconRewardType.IconVideoRewardType.DailyRewardWithBadge) {
            setOneSignalTrigger(OneSignalTriggers.FIRST_DAILY_REWARD_CLAIMED)
        }
    }

    /**
     * Companion object fields are shared by every instance of this class in the process, so they
     * outlive a single ViewModel.
     */
    companion object {
        private const val ERROR_FEEDBACK_DISPLAY_DURATION = 1400L
        internal var shouldShowPopupOnEveryMilestoneAchieved = true
        /**
         * Set to false once the seven-day takeover has been shown, and set back to true after a
         * successful streak claim.
         */
        private var shouldShowPopupOnStreakSevenDaysBonus = true
    }

}
