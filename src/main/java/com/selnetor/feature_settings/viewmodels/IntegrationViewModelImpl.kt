/*
 * Settings screen logic that keeps the account's email, linked Facebook and Google ids and chosen
 * step source in one IntegrationState flow, and turns user actions into interactor, repository,
 * popup and navigation calls. Attach and detach run the interactor call inside loadableBlock on
 * the IO dispatcher, then update the state and GeneralDataStorage and run the caller's callback on
 * Main. Changing the step source is split in two: tryChangeStepSource selects the new source at
 * once, records a TriedToChangeStepSource marker and starts the login, and onScreenResumed later
 * checks whether the login took. If it did, the old source is logged out; if not, the selection is
 * reverted and a retry popup is shown, and either way the marker is cleared.
 */
package com.selnetor.feature_settings.viewmodels

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.viewModelScope
import com.example.feature_health_connect.data.HealthConnectManager
import com.example.feature_health_connect.presentation.permission.askForActivityHealthConnectPermission
import com.selnetor.core_analytics_repository.data.AccountSettingsScreenViewed
import com.selnetor.core_analytics_repository.data.DeleteAccountButtonTapped
import com.selnetor.core_analytics_repository.data.LoginMethodButtonTapped
import com.selnetor.core_analytics_repository.data.StepsSourceButtonTapped
import com.selnetor.core_apollo.domain.SettingsIntegrationInteractor
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.EmailVerificationLinkHelper
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_facebook_auth.getFacebookAuthClient
import com.selnetor.feature_google_ads.domain.AdsConsentManager
import com.selnetor.feature_settings.data.IntegrationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class IntegrationViewModelImpl(
    internal val integrationInteractor: SettingsIntegrationInteractor,
    private val generalData: GeneralDataStorage,
    private val userProfileDataRepository: UserProfileDataRepository,
    internal val stepsDataRepository: StepsDataRepository,
    private val popUpManager: PopUpManager,
    private val healthConnectManager: HealthConnectManager,
    private val navigationManager: NavigationManager,
    private val adsConsentManager: AdsConsentManager,
) : IntegrationViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    /**
     * Kept as a field so onCleared can cancel a pending error-display job when the view model goes
     * away.
     */
    override var showErrorJob: Job? = null

    /**
     * Single source of truth for the screen; every method below changes it only through
     * state.update with copy.
     */
    override val state = MutableStateFlow(IntegrationState())

    init {
        // loadData suspends only while it reads the active step source, so the screen-viewed event
        // is logged after that read but does not wait for email and attaches, which loadData loads
        // in a coroutine of their own.
        viewModelScope.launch {
            loadData()
            logAnalyticsEvent(AccountSettingsScreenViewed)
        }
        clearEmailVerificationLink()
    }

    override fun onCleared() {
        showErrorJob?.cancel()
        super.onCleared()
    }

    /**
     * Reads the email from the full profile rather than getUserEmail, so an email added or changed
     * on another screen shows up when this screen starts again; a null profile clears the email.
     */
    override fun onScreenStarted() {
        viewModelScope.launch {
            updateUserEmail()
        }
    }

    /**
     * Does nothing unless tryChangeStepSource left a marker. The result of loginToStepSource is
     * not used; success is judged here by isLoggedInWith. Example: switching from A to B, if B is
     * logged in then A is logged out; if not, the selection goes back to A (or to none) and the
     * popup's retry calls tryChangeStepSource again with the same pair.
     */
    override fun onScreenResumed(activity: Activity?) {
        viewModelScope.launch {
            val isTriedToChangeStepSource = state.value.isTriedToChangeStepSource ?: return@launch
            val isStepSourceChangeSuccessful = stepsDataRepository.isLoggedInWith(stepSource = isTriedToChangeStepSource.toStepSource)
            if (isStepSourceChangeSuccessful) {
                // The takeIf stops a reconnect to the same source from logging out of the source
                // that was just logged into.
                isTriedToChangeStepSource.fromStepSource?.takeIf { it != isTriedToChangeStepSource.toStepSource }?.logoutFromPreviousStepSource()
            } else {
                // fromStepSource may be null, in which case the selection is cleared rather than
                // restored.
                isTriedToChangeStepSource.fromStepSource.revertStepSourceToPrevious()
                popUpManager.popUp(
                    PopupType.SettingsIntegrationPopup.ConnectionStepSourceFailed(
                        isTriedToChangeStepSource.toStepSource.itemName
                    ) {
                        tryChangeStepSource(
                            activity,
                            isTriedToChangeStepSource.fromStepSource,
                            isTriedToChangeStepSource.toStepSource
                        )
                    }
                )
            }
            // Cleared on both branches so a later resume does not check again; a retry sets a
            // fresh marker through tryChangeStepSource.
            state.update { it.copy(isTriedToChangeStepSource = null) }
        }
    }

    private fun clearEmailVerificationLink() {
        EmailVerificationLinkHelper.clearLinkState()
    }

    /**
     * Called from the disconnect confirmation popup. Both callbacks are switched to Main because
     * the body runs on IO.
     */
    override fun detachFacebookFromAccount(
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadableBlock {
                integrationInteractor.detachFacebookFromAccount()
            }.onSuccess {
                // Only the Facebook id is passed, so the defaults of updateAttaches keep the
                // current Google id.
                updateAttaches(facebookTokenId = null)
                generalData.removeFacebookAccountId()
                withContext(Dispatchers.Main) {
                    onSuccess.invoke()
                }
            }.onFailure {
                // Failures go through processErrorMessage before the caller is told, so the
                // popup's completion still runs on error.
                processErrorMessage(it)
                withContext(Dispatchers.Main) {
                    onFailure.invoke()
                }
            }
        }
    }

    override fun detachGoogleFromAccount(
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadableBlock {
                integrationInteractor.detachGoogleFromAccount()
            }.onSuccess {
                // Google id is cleared while the Facebook id keeps its current value through the
                // default argument.
                updateAttaches(googleTokenId = null)
                generalData.removeGoogleAccountId()
                withContext(Dispatchers.Main) {
                    onSuccess.invoke()
                }
            }.onFailure {
                processErrorMessage(it)
                withContext(Dispatchers.Main) {
                    onFailure.invoke()
                }
            }
        }
    }

    /**
     * The auth client gets an access token asynchronously and hands it to the private overload;
     * auth errors are both shown to the user and reported to Crashlytics.
     */
    override fun attachFacebook(activity: Activity, onSuccess: () -> Unit) {
        getFacebookAuthClient(
            activity = activity,
            onError = {
                showErrorMessage(it.message)
                CrashlyticsReporter.report(Exception(it.message), null)
            },
            onSuccess = {
                attachFacebook(it, onSuccess)
            }
        )
    }

    override fun attachGoogle(
        context: Context,
        idToken: String,
        accountId: String,
        onSuccess: () -> Unit
    ) {
        // When Google is already attached no request is made and onSuccess is never called.
        if (state.value.isGoogleAttached()) return
        viewModelScope.launch(Dispatchers.IO) {
            loadableBlock {
                integrationInteractor.attachGoogle(idToken)
            }.onSuccess {
                updateAttaches(googleTokenId = idToken)
                // The state keeps the id token while storage keeps the separate account id.
                generalData.setGoogleAccountId(accountId)
                withContext(Dispatchers.Main) { onSuccess.invoke() }
            }.onFailure {
                // A failure without a message ends the coroutine silently through return@launch,
                // so nothing is shown.
                showErrorMessage(it.error?.message ?: return@launch)
            }
        }
    }

    override fun emailFBandGoogleAreAttached(): Boolean = state.value.emailFBandGoogleAreAttached()

    override fun onFacebookButtonClicked() {
        // The attached flag is read before any change, so the event records the state the user
        // tapped on.
        logAnalyticsEvent(LoginMethodButtonTapped("Facebook", state.value.isFacebookAttached()))
    }

    override fun onGoogleButtonClicked() {
        logAnalyticsEvent(LoginMethodButtonTapped("Google", state.value.isGoogleAttached()))
    }

    override fun onEmailButtonClicked() {
        // A null email means none is set yet, so the add screen opens instead of the change
        // screen.
        navigationManager.navigate(if (state.value.email == null) SettingsDirections.addEmailSettings else SettingsDirections.changeEmail)
    }

    override fun onDeleteAccountClicked() {
        logAnalyticsEvent(DeleteAccountButtonTapped)
    }

    override fun onPersonalizedAdsClicked(activity: Activity) {
        // On confirmation the privacy options form is shown when the consent manager requires it;
        // otherwise consent is gathered again with PersonalizedAdsConsentListener.
        popUpManager.popUp(PopupType.MissingConsent {
            if (adsConsentManager.isPrivacyOptionsRequired) {
                adsConsentManager.showPrivacyOptionsForm(activity) {}
            } else {
                adsConsentManager.gatherConsent(activity, PersonalizedAdsConsentListener)
            }
        })
    }

    override fun onStepSourceMenuClicked() {
        // With no source selected there is no name to report, so nothing is logged.
        val selectedStepSource = state.value.selectedStepSource ?: return
        logAnalyticsEvent(StepsSourceButtonTapped(selectedStepSource.itemName))
    }

    override fun setChosenStepSource(activity: Activity?, stepSource: StepSourceEnum) {
        viewModelScope.launch {
            // The change is skipped only when the tapped source is already selected and logged in.
            // Example: selected X, not logged in, tapping X still proceeds and reconnects X.
            val canOverrideSelection = state.value.selectedStepSource != stepSource || !stepsDataRepository.isLoggedInWith(stepSource)
            if (!canOverrideSelection) return@launch
            val selectedStepSource = state.value.selectedStepSource
            // Any change away from an existing selection, including a reconnect, asks for
            // confirmation first; a first-time selection starts directly.
            if (selectedStepSource != null) {
                popUpManager.popUp(
                    PopupType.SettingsIntegrationPopup.StepSourceChangingAlert {
                        tryChangeStepSource(activity, selectedStepSource, stepSource)
                    }
                )
            } else {
                tryChangeStepSource(activity, selectedStepSource, stepSource)
            }
        }
    }

    override fun askToDisconnectFacebook() {
        popUpManager.popUp(
            PopupType.SettingsIntegrationPopup.AskConfirmationToDisconnect(
                context.getString(R.string.settings_socials_facebook)
            ) { completion ->
                if (state.value.isFacebookAttached()) {
                    detachFacebookFromAccount(onSuccess = { completion.invoke() }, onFailure = { completion.invoke() })
                }
            }
        )
    }

    override fun askToDisconnectGoogle() {
        popUpManager.popUp(
            PopupType.SettingsIntegrationPopup.AskConfirmationToDisconnect(
                context.getString(R.string.settings_socials_google)
            ) { completion ->
                if (state.value.isGoogleAttached()) {
                    detachGoogleFromAccount(onSuccess = { completion.invoke() }, onFailure = { completion.invoke() })
                }
            }
        )
    }

    override fun onFailedToDisconnectLastLoginMethod() {
        popUpManager.popUp(PopupType.SettingsIntegrationPopup.TryingToDisconnectLastLoginMethod())
    }

    /**
     * nextStep runs only from the permission helper's callback; when Health Connect is unavailable
     * the install popup is shown and nextStep is never run.
     */
    override fun checkHealthConnectPermissionAndRun(
        launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>,
        nextStep: () -> Unit
    ) {
        if (healthConnectManager.isHealthConnectAvailable()) {
            viewModelScope.launch {
                healthConnectManager.askForActivityHealthConnectPermission(launcher) {
                    nextStep()
                }
            }
        } else {
            showInstallHealthConnectPopup()
        }
    }

    private fun showInstallHealthConnectPopup() {
        popUpManager.popUp(PopupType.InstallHealthConnect())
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
     * The step source is set before the email and attaches load, and those two run one after the
     * other in a launched coroutine.
     */
    private suspend fun loadData() {
        state.update { it.copy(selectedStepSource = stepsDataRepository.getActiveStepSource()) }
        viewModelScope.launch {
            getUserEmail()
            getAttaches()
        }
    }

    internal suspend fun getUserEmail() {
        val email = userProfileDataRepository.getUserEmail()
        state.update { it.copy(email = email) }
    }

    private suspend fun updateUserEmail() {
        val email = userProfileDataRepository.getUserProfile()?.email
        state.update { it.copy(email = email) }
    }

    /**
     * A null result clears both linked ids in the state.
     */
    internal suspend fun getAttaches() {
        val attaches = userProfileDataRepository.getAttaches()
        updateAttaches(attaches?.facebookId, attaches?.googleId)
    }

    // An omitted id keeps the value currently held in the state.
    private fun updateAttaches(
        facebookTokenId: String? = state.value.facebookAccountId,
        googleTokenId: String? = state.value.googleAccountId,
    ) {
        state.update { it.copy(facebookAccountId = facebookTokenId, googleAccountId = googleTokenId) }
    }

    private fun attachFacebook(accessToken: String, onSuccess: () -> Unit) {
        if (state.value.isFacebookAttached()) return
        viewModelScope.launch(Dispatchers.IO) {
            loadableBlock {
                integrationInteractor.attachFacebook(accessToken)
            }.onSuccess {
                updateAttaches(facebookTokenId = accessToken)
                // For Facebook the access token itself is stored as the account id, unlike Google,
                // which stores a separate id.
                generalData.setFacebookAccountId(accessToken)
                withContext(Dispatchers.Main) { onSuccess.invoke() }
            }.onFailure {
                showErrorMessage(it.error?.message ?: return@launch)
            }
        }
    }

    /**
     * A null activity makes this a no-op: neither the selection nor the marker changes. The
     * selection is switched at once so the menu reflects the choice while the login runs.
     */
    internal fun tryChangeStepSource(
        activity: Activity?,
        fromStepSource: StepSourceEnum?,
        toStepSource: StepSourceEnum
    ) {
        activity?.let {
            updateChosenStepSource(toStepSource)
            viewModelScope.launch(Dispatchers.IO) {
                // The marker is written before the login starts so that onScreenResumed can find
                // it and decide the outcome.
                withContext(Dispatchers.Main) {
                    state.update {
                        it.copy(isTriedToChangeStepSource = TriedToChangeStepSource(fromStepSource, toStepSource))
                    }
                }
                // A random value from 1000 to 2500 ms, for example 1734, is passed as
                // optionalDelayAfter for each attempt.
                loadableBlock(optionalDelayAfter = (1000L..2500L).random()) {
                    stepsDataRepository.loginToStepSource(activity, toStepSource)
                }
            }
        }
    }

    private fun updateChosenStepSource(stepSource: StepSourceEnum?) {
        state.update { it.copy(selectedStepSource = stepSource) }
    }

    private suspend fun StepSourceEnum.logoutFromPreviousStepSource() {
        stepsDataRepository.logoutStepSource(this)
    }

    /**
     * The receiver is nullable so that reverting to no previous source clears the selection.
     */
    private fun StepSourceEnum?.revertStepSourceToPrevious() {
        updateChosenStepSource(this)
    }
}
