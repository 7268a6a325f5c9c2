/*
 * Runs the onboarding configuration steps: region confirmation, sign-up by email code or provider
 * token, choosing and confirming a step source (including Health Connect permission), and the
 * notification prompt. All screen data lives in one MutableStateFlow of ConfigurationState, built
 * from the injected step list and then filled in asynchronously by init (active step source,
 * region list) and by the setters. The current stepHolder.position decides which analytics event
 * the screen and dropdown callbacks log. Sign-up proceeds only when a region is chosen; on success
 * it stores region and progress flags, runs remote configuration handling, then calls endAction on
 * the main dispatcher.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.viewModelScope

import com.example.feature_health_connect.data.HealthConnectManager
import com.example.feature_health_connect.presentation.permission.askForActivityHealthConnectPermission
import com.selnetor.core_analytics_repository.data.ConfirmMarketCTATapped
import com.selnetor.core_analytics_repository.data.ConfirmMarketViewed
import com.selnetor.core_analytics_repository.data.ConfirmStepSourceCTATapped
import com.selnetor.core_analytics_repository.data.ConfirmStepSourceViewed
import com.selnetor.core_analytics_repository.data.EnableNotificationsCTATapped
import com.selnetor.core_analytics_repository.data.MarketDropdownColapsed
import com.selnetor.core_analytics_repository.data.MarketDropdownExpanded
import com.selnetor.core_analytics_repository.data.NotificationPromptViewed
import com.selnetor.core_analytics_repository.data.SkipNotificationsCTATapped
import com.selnetor.core_analytics_repository.data.StepSourceDropdownCollapsed
import com.selnetor.core_analytics_repository.data.StepSourceDropdownExpanded
import com.selnetor.core_analytics_repository.data.StepSourceScreenViewed
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_data_repository.repository.RegionsRepository
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.findByRegionCode
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.AuthWithEmailStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.getPlayStoreAppPage
import com.selnetor.core_utils.utils.isFlagEnabled
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_google_auth.utils.logOutGoogleClient
import com.selnetor.feature_onboarding.data.ConfigurationState
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.SingInManager
import com.selnetor.feature_onboarding.data.StepHolder

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update

import timber.log.Timber

import unnamed.handleRemoteConfigurations

/**
 * configurationSteps is only used to build the initial StepHolder and is not kept as a property;
 * the other collaborators are held for the lifetime of the view model.
 */
class ConfigurationViewModelImpl(
    configurationSteps: List<ConfigurationSteps>,
    private val singInManager: SingInManager,
    private val authWithEmailStorage: AuthWithEmailStorage,
    val updateProfileInteractor: UpdateProfileInteractor,
    private val regionsRepo: RegionsRepository,
    val authProgress: AuthProgressStorage,
    val authDataRepository: AuthDataRepository,
    private val deleteAndLogoutDataRepository: DeleteAndLogoutDataRepository,
    val stepsDataRepository: StepsDataRepository,
    val generalData: GeneralDataStorage,
    private val navigationManager: NavigationManager,
    private val popUpManager: PopUpManager,
    private val healthConnectManager: HealthConnectManager,
    val featureFlagManager: FeatureFlagManager,
) : ConfigurationViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    /**
     * Every mutation below goes through update { copy(...) }, an atomic compare-and-set loop, so
     * coroutines on different dispatchers each change only their own fields without overwriting
     * the others.
     */
    override val state = MutableStateFlow(
        ConfigurationState.default(
            StepHolder(configurationSteps)
        )
    )

    /**
     * Required by ErrorFlowVMForImpl; onCleared cancels and clears it.
     */
    override var showErrorJob: Job? = null

    /**
     * Both calls only launch coroutines, so construction never blocks; until they finish, state
     * holds the defaults from ConfigurationState.default.
     */
    init {
        initState()
        getRegions()
    }

    private fun initState() {
        viewModelScope.launch {
            state.update {
                // This suspending read sits inside the update lambda, and update may re-run that
                // lambda if another writer wins the compare-and-set, so the repository can be
                // queried more than once.
                val lastStepSource = stepsDataRepository.getActiveStepSource()
                // A null active source falls back to GoogleFit, so stepSource always has a value
                // for the later itemName reads.
                it.copy(
                    stepSource = lastStepSource ?: StepSourceEnum.GoogleFit,
                    singInManager = singInManager
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        showErrorJob?.cancel()
        showErrorJob = null
    }

    private fun getRegions() {
        // With the Default sign-in manager, region loading is skipped, and allowedRegions,
        // chosenRegion and areRegionsUpdated keep their default values.
        if (singInManager == SingInManager.Default) return

        viewModelScope.launch {
            val regions = regionsRepo.getRegions()
            // The country is the device locale's ISO code, such as "DE". chosenRegion takes the
            // region matching it, else the first region, else null for an empty list. A null
            // region turns confirmChosenRegion and both sign-up methods into analytics-only calls.
            val country = Locale.getDefault().country

            state.update {
                it.copy(
                    allowedRegions = regions,
                    chosenRegion = regions.findByRegionCode(country) ?: regions.firstOrNull(),
                    areRegionsUpdated = true
                )
            }

        }
    }

    /**
     * Logs the "viewed" event for the current position. On CONFIRM_REGION it also marks the flow
     * as sign-up in authProgress. A missing region name is logged as an empty string.
     */
    override fun onScreenStarted() {
        viewModelScope.launch {
            when (state.value.stepHolder.position) {
                ConfigurationSteps.CONFIRM_REGION -> {
                    authProgress.setIsSignUpFlow(true)
                    logAnalyticsEvent(ConfirmMarketViewed(state.value.chosenRegion?.regionName.orEmpty()))
                }

                ConfigurationSteps.CONFIRM_STEP_SOURCE -> {
                    logAnalyticsEvent(ConfirmStepSourceViewed(state.value.stepSource.itemName))
                }

                ConfigurationSteps.NEVER_MISS_A_DEAL -> {
                    logAnalyticsEvent(NotificationPromptViewed)
                }

                else -> {
                    //DO NOTHING
                }
            }
        }
    }

    override fun logout(context: Context) {
        // Repository logout runs on the IO dispatcher and is not awaited; callers get no
        // completion signal.
        viewModelScope.launch(Dispatchers.IO) {
            deleteAndLogoutDataRepository.logout(context)
        }
    }

    /**
     * The step comes from the argument, not from stepHolder.position, so it can log for a step
     * before updateProgress moves to it.
     */
    override fun onScreenPresented(configurationStep: ConfigurationSteps) {
        when (configurationStep) {
            ConfigurationSteps.CONFIRM_STEP_SOURCE -> logAnalyticsEvent(StepSourceScreenViewed)
            else -> {
                //DO NOTHING
            }
        }
    }

    override fun setShouldShowNotificationsInOnboarding() {
        viewModelScope.launch {
            Timber.tag("SelnetorFeatureFlag")
                .d("ConfigurationViewModelImpl setShouldShowNotificationsInOnboarding")
            // Only sets the progress flag; the flag itself is read through
            // notificationScreenFeatureFlagValue.
            authProgress.setShouldShowNotificationsInOnboarding()
        }
    }

    override fun setChosenRegion(region: Region) {
        state.update { it.copy(chosenRegion = region) }
    }

    /**
     * The update runs inside an IO coroutine, so reading state.value right after this call can
     * still show the previous source.
     */
    override fun setChosenStepSource(stepSource: StepSourceEnum) {
        viewModelScope.launch(Dispatchers.IO) {
            state.update {
                it.copy(
                    stepSource = stepSource
                )
            }
        }
    }

    companion object {
        /**
         * Play Store package ids used by redirectToGooglePlay, one per StepSourceEnum value.
         */
        private const val GOOGLE_FIT_PACKAGE_NAME = "com.google.android.apps.fitness"
        private const val FITBIT_PACKAGE_NAME = "com.fitbit.FitbitMobile"
        private const val HEALTH_CONNECT_PACKAGE_NAME = "com.google.android.apps.healthdata"
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }

    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Emissions from the Google Fit subscription flow and the dismiss flow are merged and sent to
     * one collector, which receives nextStep, this view model and the launching coroutine's scope.
     */
    override fun observeSignInGoogleFit(nextStep: () -> Unit): Unit = with(viewModelScope) {
        launch {
            merge(
                stepsDataRepository.observeGoogleFitSubscribed(),
                stepsDataRepository.observeDismissSignInGoogleFit(),
            ).collect(GoogleFitSignInCollector(nextStep, this@ConfigurationViewModelImpl, this))
        }
    }

    override fun redirectToGooglePlay(item: StepSourceEnum) {
        // The when is exhaustive over StepSourceEnum, so a new enum value will not compile until
        // it gets a package id here.
        val applicationId = when (item) {
            StepSourceEnum.GoogleFit -> GOOGLE_FIT_PACKAGE_NAME
            StepSourceEnum.FitBit -> FITBIT_PACKAGE_NAME
            StepSourceEnum.HealthConnect -> HEALTH_CONNECT_PACKAGE_NAME
        }
        val googleStoreUrl = getPlayStoreAppPage(applicationId)
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(googleStoreUrl)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Context
            // that may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun redirectToPrivacyPolicy() {
        navigationManager.navigate(SettingsDirections.privacyPolicy)
    }

    override fun listStepSource(): List<StepSourceEnum> {
        // HealthConnect is offered only when the manager reports API support. Otherwise the list
        // is fixed to GoogleFit then FitBit. values() returns the constants in declaration order.
        return if (healthConnectManager.isApiSupported()) {
            StepSourceEnum.values().asList()
        } else {
            listOf(StepSourceEnum.GoogleFit, StepSourceEnum.FitBit)
        }
    }

    override fun checkHealthConnectPermissionAndRun(
        launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>,
        nextStep: () -> Unit,
        onDenied: () -> Unit,
    ) {
        // When Health Connect is available, the permission request gets only the launcher and
        // nextStep; onDenied is used only when Health Connect is unavailable, as the install
        // popup's callback.
        if (healthConnectManager.isHealthConnectAvailable()) {
            viewModelScope.launch {
                healthConnectManager.askForActivityHealthConnectPermission(launcher, nextStep)
            }
        } else {
            showInstallHealthConnectPopup(onDenied)
        }
    }

    private fun showInstallHealthConnectPopup(nextStep: () -> Unit) {
        // The popup carries the caller's onDenied callback under the name nextStep.
        popUpManager.popUp(PopupType.InstallHealthConnect(nextStep))
    }

    override fun onConfirmButtonClicked(
        activity: Activity?,
        context: Context,
        endAction: () -> Unit,
    ) {
        // Order matters: the stored step source is logged out first (repository logout, confirmed
        // flag cleared, Google client signed out), then the choice is confirmed. With a null
        // activity, the method only logs out.
        viewModelScope.launch {
            logOutStepsSource(context)
            activity?.let { it ->
                val stepSource = state.value.stepSource
                setChosenStepSource(stepSource)
                viewModelScope.launch(Dispatchers.IO) {
                    confirmStepSourceChoice(
                        activity = it,
                        stepSource = stepSource,
                        endAction = endAction,
                    )
                }
            }
        }
    }

    private suspend fun logOutStepsSource(context: Context) {
        // Logs out the source currently held in state, which is also the one confirmed right after
        // in onConfirmButtonClicked.
        stepsDataRepository.logoutStepSource(state.value.stepSource)
        // Clearing the confirmed flag here means progress reads as unconfirmed until the
        // confirmation that follows completes.
        authProgress.setStepSourceChoiceConfirmed(false)

        logOutGoogleClient(context)
    }

    override fun updateProgress(position: ConfigurationSteps) {
        // Only the position changes; the step list inside StepHolder is kept.
        state.update {
            it.copy(
                stepHolder = it.stepHolder.copy(position = position)
            )
        }
    }

    override fun confirmChosenRegion(endAction: () -> Unit) {
        Timber.tag("SelnetorFeatureFlag")
            .i("confirmChosenRegion - Configuration View Model")
        // The CTA event is logged even when no region is chosen; only the confirmation itself
        // needs a non-null region.
        logAnalyticsEvent(ConfirmMarketCTATapped(state.value.chosenRegion?.regionName.orEmpty()))
        state.value.chosenRegion?.let {
            // Hands off to the two-argument confirmChosenRegion on the IO dispatcher, passing the
            // captured region and endAction.
            viewModelScope.launch(Dispatchers.IO) {
                confirmChosenRegion(
                    region = it,
                    endAction = endAction
                )
            }
        }
    }

    /**
     * If email, code or the chosen region is null, only the analytics event is logged and no
     * request is made.
     */
    override fun signUpWithEmail(email: String?, code: Int?, endAction: () -> Unit) {
        logAnalyticsEvent(ConfirmMarketCTATapped(state.value.chosenRegion?.regionName.orEmpty()))
        state.value.chosenRegion?.let { region ->
            if (email != null && code != null) {
                viewModelScope.launch {
                    // loadableBlock wraps the sign-up request; its result is chained into
                    // onSuccess and onFailure below.
                    loadableBlock {
                        signUpWithEmailResult(email, code, region)
                    }
                        .onSuccess {
                            // On success the region code is stored, then the region-confirmed and
                            // sign-up-passed flags are set, and the email auth storage is
                            // invalidated, all before remote configurations are handled and
                            // endAction runs.
                            generalData.setUserRegionCode(region.regionCode)
                            authProgress.setRegionIsConfirmed()
                            authProgress.setIsSignUpPassed()
                            authWithEmailStorage.invalidateAfterAuthPassed()

                            Timber.tag("SelnetorFeatureFlags")
                                .d("[START] handling remote configurations - signUpWithEmail")
                            handleRemoteConfigurations(
                                generalData,
                                featureFlagManager,
                                authProgress,
                            )
                            Timber.tag("SelnetorFeatureFlags")
                                .d("[END] handling remote configurations - signUpWithEmail")

                            // endAction runs on the main dispatcher, so callers may touch the UI
                            // from it.
                            withContext(Dispatchers.Main) {
                                endAction()
                            }
                        }
                        .onFailure {
                            // On failure no progress flags are written and endAction is not
                            // called; the error goes to processErrorMessage.
                            processErrorMessage(it)
                        }
                }
            }
        }
    }


    /**
     * Same flow as signUpWithEmail but for a provider token; only a null token or region stops it.
     * This path does not touch authWithEmailStorage.
     */
    override fun signUpWith(token: String?, provider: Provider, endAction: () -> Unit) {
        logAnalyticsEvent(ConfirmMarketCTATapped(state.value.chosenRegion?.regionName.orEmpty()))
        state.value.chosenRegion?.let { region ->
            if (token != null) {
                viewModelScope.launch {
                    loadableBlock {
                        signUpWithResult(token, provider, region)
                    }
                        .onSuccess {
                            generalData.setUserRegionCode(region.regionCode)
                            authProgress.setRegionIsConfirmed()
                            authProgress.setIsSignUpPassed()

                            Timber.tag("SelnetorFeatureFlags")
                                .d("[START] handling remote configurations - signUpWith")
                            handleRemoteConfigurations(
                                generalData,
                                featureFlagManager,
                                authProgress,
                            )
                            Timber.tag("SelnetorFeatureFlags")
                                .d("[END] handling remote configurations - signUpWith")

                            withContext(Dispatchers.Main) {
                                endAction()
                            }
                        }
                        .onFailure {
                            processErrorMessage(it)
                        }
                }
            }
        }
    }

    override fun dropDownMenuExpanded() {
        // Only CONFIRM_REGION and CONFIRM_STEP_SOURCE log events; every other position ignores the
        // dropdown.
        when (state.value.stepHolder.position) {
            ConfigurationSteps.CONFIRM_REGION -> {
                logAnalyticsEvent(
                    MarketDropdownExpanded(
                        state.value.chosenRegion?.regionName.orEmpty()
                    )
                )
            }

            ConfigurationSteps.CONFIRM_STEP_SOURCE -> {
                logAnalyticsEvent(StepSourceDropdownExpanded(state.value.stepSource.itemName))
            }

            else -> {
                //DO NOTHING
            }
        }
    }

    override fun dropDownMenuCollapsed() {
        // Mirrors dropDownMenuExpanded with the matching collapsed events.
        when (state.value.stepHolder.position) {
            ConfigurationSteps.CONFIRM_REGION -> {
                logAnalyticsEvent(
                    MarketDropdownColapsed(
                        state.value.chosenRegion?.regionName.orEmpty()
                    )
                )
            }

            ConfigurationSteps.CONFIRM_STEP_SOURCE -> {
                logAnalyticsEvent(StepSourceDropdownCollapsed(state.value.stepSource.itemName))
            }

            else -> {
                //DO NOTHING
            }
        }
    }

    override fun logConfirmStepSourceAnalyticsEvent() {
        // Logs the source currently in state, which may not yet be confirmed.
        logAnalyticsEvent(ConfirmStepSourceCTATapped(state.value.stepSource.itemName))
    }

    override fun onNotifyMeClicked() {
        logAnalyticsEvent(EnableNotificationsCTATapped)
    }

    override fun onRemindMeLaterClicked() {
        logAnalyticsEvent(SkipNotificationsCTATapped)
    }

    override val notificationScreenFeatureFlagValue: Boolean
        // Reads the current flag snapshot on each access; later flag changes are not observed here.
        get() = featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen)
}
