/*
 * Acts as the main activity's view model, passing most work to repositories and interactors inside
 * viewModelScope so that launched calls end when the view model is cleared. Screen state lives in
 * a state flow that error handling writes to. A fixed group of subscription interactors is started
 * and stopped together. A pending offer-details deep link is resolved into either a navigation or
 * an error shown later. Invite-link reward info is built from the current rewards state, and
 * Privonor is initialised again whenever the stored user id changes to a non-null value.
 */
package com.selnetor

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.example.feature_privonor.doman.PrivonorProvider
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_apollo.data.reward.RewardKind
import com.selnetor.core_apollo.domain.ApiClient
import com.selnetor.core_apollo.domain.DailyDataInteractor
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.RewardsSubscriptionInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_apollo.domain.base.SubscriptionInteractor
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_languages.regions.RegionsV2
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_navigation.domain.RedirectInviteLinkInfo
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.OfferDetailsLinkHelper
import com.selnetor.core_utils.utils.OfferDetailsLinkState
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.data.MainActivityState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainViewModelImpl(
    private val stepsDataRepository: StepsDataRepository,
    private val dailyDataInteractor: DailyDataInteractor,
    private val walletInteractor: WalletInteractor,
    private val rewardsSubscriptionInteractor: RewardsSubscriptionInteractor,
    private val inviteFriendsInteractor: InviteFriendsInteractor,
    private val publishedOffersInteractor: PublishedOffersInteractor,
    private val privonorProvider: PrivonorProvider,
    private val popUpManager: PopUpManager,
    private val generalData: GeneralDataStorage,
    private val apiClient: ApiClient,
    private val userProfileDataRepository: UserProfileDataRepository,
) : MainViewModel(), ErrorFlowVMForImpl {

    /**
     * updateErrorMessage writes into this flow by passing the message as the first positional
     * argument of copy.
     */
    override val state = MutableStateFlow(MainActivityState())

    /**
     * initSubscriptions and stopSubscriptions act on these three interactors in list order.
     */
    private val subscriptions = listOf<SubscriptionInteractor>(
        dailyDataInteractor,
        walletInteractor,
        rewardsSubscriptionInteractor
    )

    private var _showErrorJob: Job? = null
    /**
     * Exposes the private field to ErrorFlowVMForImpl, which reads and assigns the job through
     * this property.
     */
    override var showErrorJob: Job?
        get() = _showErrorJob
        set(value) {
            _showErrorJob = value
        }

    override fun fetchRegionsV2Data() {
        // The fetch is launched in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            RegionsV2.checkAndFetchAllData()
        }
    }

    /**
     * Does nothing when no link state is pending. For an offer link, a successful fetch navigates
     * and clears the state, a failure hands off to checkCurrentDestination, and Result.Nothing
     * leaves the state set so a later call can try again. A link error is shown as a popup and
     * cleared at once.
     */
    override fun handleOfferDetailsLinkIfNeeded(
        redirectToOfferDetails: (link: String) -> Unit,
        showToast: () -> String?,
    ) {
        OfferDetailsLinkHelper.state?.let { linkState ->
            when (linkState) {
                is OfferDetailsLinkState.OfferDetails -> {
                    viewModelScope.launch {
                        when (val result =
                            publishedOffersInteractor.getPublishedOffer(linkState.id)
                        ) {
                            is Result.Success -> {
                                redirectToOfferDetails(
                                    ShopDirections.offerDetailsDeepLink(
                                        result.value
                                    )
                                )
                                // Clearing after the redirect stops the same link from being
                                // handled again on the next call.
                                OfferDetailsLinkHelper.clearLinkState()
                            }

                            is Result.Failure -> {
                                checkCurrentDestination(
                                    showToast = showToast,
                                    result = result
                                )
                            }

                            is Result.Nothing -> Unit
                        }
                    }
                }

                is OfferDetailsLinkState.Error -> {
                    popUpManager.popUp(PopupType.Notification(linkState.message))
                    OfferDetailsLinkHelper.clearLinkState()
                }
            }
        }
    }

    /**
     * Polls the string returned by showToast every 500 ms while it equals the splash destination.
     * For example, if it returns the splash destination twice and then another value, the error
     * appears about one second later, and only once.
     */
    private fun checkCurrentDestination(
        showToast: () -> String?,
        result: Result.Failure<*>
    ) {
        viewModelScope.launch {
            while (isActive) {
                if (showToast.invoke() == OnboardingDirections.splash.destination) {
                    //waiting till a user got by deeplink from web to the app
                    delay(500)
                } else {
                    processErrorMessage(result)
                    OfferDetailsLinkHelper.clearLinkState()
                    // Cancels this launched coroutine, so isActive turns false and the loop ends;
                    // without it the error would be processed again on every pass.
                    cancel()
                }
            }
        }
    }

    override suspend fun getUserRegion(): String {
        return generalData.getUserRegionCode().toString()
    }

    /**
     * canSendInviteReward is true only when the campaign query succeeds with a non-null value. The
     * reward amounts come from the latest rewards state snapshot without waiting for a refresh.
     */
    override suspend fun getInfoToRedirectInviteLink(): RedirectInviteLinkInfo {
        val region = generalData.getUserRegionCode().toString()
        val canSendInviteReward = when (
            val result =
                inviteFriendsInteractor.getActiveInviteCampaigns(region)
        ) {
            is Result.Success -> result.value != null
            else -> false
        }
        val inviterRewardAmount = when (val result = rewardsSubscriptionInteractor.state.value) {
            is Result.Success -> {
                // Falls back to 10 when the state is not Success or has no reward of this kind. A
                // list holding INVITE_A_FRIEND with amount 25 and no ACCEPT_INVITE gives 25 here
                // and 10 for the receiver.
                result.value.rewardsList.find { it.type == RewardKind.INVITE_A_FRIEND }
                    ?.rewardAmount ?: 10
            }
            else -> 10
        }

        val inviteReceiverRewardAmount = when (val result = rewardsSubscriptionInteractor.state.value) {
            is Result.Success -> {
                result.value.rewardsList.find { it.type == RewardKind.ACCEPT_INVITE }?.rewardAmount ?: 10
            }
            else -> 10
        }
        // The arguments are positional: inviter amount, receiver amount, then the campaign flag.
        return RedirectInviteLinkInfo(
            inviterRewardAmount,
            inviteReceiverRewardAmount,
            canSendInviteReward,
        )
    }

    override fun updateUserProfile() {
        viewModelScope.launch {
            // The returned profile is discarded, so only the repository's own side effects of the
            // fetch remain.
            userProfileDataRepository.getUserProfile()
        }
    }

    override fun onGoogleSignedIn(activity: Activity) {
        viewModelScope.launch {
            // The activity is captured by the coroutine and stays referenced until
            // subscribeGoogleFit returns.
            stepsDataRepository.subscribeGoogleFit(activity)
        }
    }

    override fun dismissSignInGoogleFit() {
        viewModelScope.launch {
            stepsDataRepository.dismissSignInGoogleFit()
        }
    }

    override fun initSubscriptions() {
        subscriptions.forEach { it.start() }
    }

    private var privonorJob: Job? = null

    override fun initPrivonor() {
        // One collector serves every resume.
        if (privonorJob?.isActive == true) return
        // distinctUntilChanged skips repeated emissions of the same id. collectLatest cancels an
        // unfinished init when a new id arrives. Null ids are ignored, so init is never called
        // without a user.
        privonorJob = viewModelScope.launch {
            generalData.getUserIDFlow()
                .distinctUntilChanged()
                .collectLatest { userId ->
                    if (userId != null) {
                        privonorProvider.init(userId)
                    }
                }
        }
    }

    override fun stopSubscriptions() {
        subscriptions.forEach { it.stopSubscription() }
    }

    override fun resendRequest() {
        viewModelScope.launch {
            // Delegates the retry entirely to the API client and ignores its result.
            apiClient.retryLastCallWhenInternetIsDisconnected()
        }
    }

    override fun sendOneSignalTag(tag: String) {
        // The wrapped argument has a different type from String, so this calls the other
        // sendOneSignalTag overload rather than recursing.
        sendOneSignalTag(BaseAnalyticsProvider.OneSignalCRMTestTag.CRMTestFlag(tag))
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(message) }
    }
}
