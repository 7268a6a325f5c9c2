/*
 * Drives the screen where a user types the emailed digit code to finish signing in or signing up.
 * One state flow holds the email, code, auth configuration, resend countdown, remaining resend
 * attempts, loading flag and error message. Startup restores the resend countdown from a stored
 * per-email timestamp and loads whether notifications are already confirmed. Confirming sends the
 * code to the repository chosen by the configuration and navigates on success. The overrides at
 * the end let the loading and error interfaces write into the same state.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.CreateEnterCodeConfirmCTATapped
import com.selnetor.core_analytics_repository.data.CreateEnterCodeViewed
import com.selnetor.core_analytics_repository.data.LoginEmailCodeConfirmCTATapped
import com.selnetor.core_analytics_repository.data.LoginEmailCodeViewed
import com.selnetor.core_analytics_repository.data.LoginError
import com.selnetor.core_analytics_repository.data.ResendVerificationEmailTapped
import com.selnetor.core_analytics_repository.data.SignupError
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_data_repository.repository.DiagnosticInfoRepository
import com.selnetor.core_data_repository.repository.EmailDataRepository
import com.selnetor.core_data_repository.utils.mapToDiagnosticBodyEmail
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.AuthWithEmailStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.digitCodeValid
import com.selnetor.core_utils.utils.isFlagEnabled
import com.selnetor.core_utils.utils.openEmailSenderIntent
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_onboarding.data.CheckYourEmailState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.handleRemoteConfigurations

/**
 * The constructor values seed the first state; onScreenCreatedByParams can replace them later
 * without recreating the view model.
 */
class CheckYourEmailViewModelImpl(
    digitCode: String,
    email: String,
    authConfiguration: AuthConfiguration,
    private val authProgress: AuthProgressStorage,
    private val authWithEmailStorage: AuthWithEmailStorage,
    internal val emailDataRepository: EmailDataRepository,
    internal val authDataRepository: AuthDataRepository,
    private val navigationManager: NavigationManager,
    private val diagnosticInfoRepository: DiagnosticInfoRepository,
    internal val generalData: GeneralDataStorage,
    private val stringsProvider: StringsProvider,
    private val featureFlagManager: FeatureFlagManager
) : CheckYourEmailViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {
    /**
     * Every change goes through update with copy, so each field not named in a call keeps its
     * previous value.
     */
    override val state: MutableStateFlow<CheckYourEmailState> =
        MutableStateFlow(
            CheckYourEmailState(
                email = email,
                digitCode = digitCode,
                authConfiguration = authConfiguration
            )
        )

    /**
     * Starts false and is only filled once getIsUseNotificationsConfirmed's coroutine finishes, so
     * a confirm that navigates before then passes false.
     */
    override val _isUseNotificationsConfirmedStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Resume the resend countdown from the last time a code was sent to this email
        viewModelScope.launch {
            // Worked example: if the last code for this email was sent 12.9 seconds ago, diff
            // truncates to 12 and the countdown resumes at 18.
            val initValue = 30
            val shownTime = System.currentTimeMillis()

            // The constructor parameter is used here, not state, so a later
            // onScreenCreatedByParams does not change which attempts map is read.
            val userAttempts = when (authConfiguration) {
                AuthConfiguration.SIGN_UP -> generalData.getUserSignUpAttemptsMap()
                AuthConfiguration.SIGN_IN -> generalData.getUserLoginAttemptsMap()
            }
            // With no stored timestamp the value is 0, so diff is huge, resendCountdown goes
            // negative and the range check falls back to 30.
            val previousShownTime = userAttempts[email] ?: 0L

            val diff = (shownTime - previousShownTime) / 1000
            val resendCountdown = initValue - diff.toInt()

            // Values outside 1..30 restart at 30, including a timestamp in the future, which makes
            // diff negative and the countdown above 30.
            setCountdown(if (resendCountdown in 1..initValue) resendCountdown else initValue)
        }

        // Notifications are force-skipped exactly when the ShowNotificationScreen flag is off.
        getIsUseNotificationsConfirmed(!featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen))
    }

    /**
     * The stored answer is written into the flow read by both navigation branches of
     * onConfirmClicked.
     */
    private fun getIsUseNotificationsConfirmed(forceSkipNotifications: Boolean) {
        viewModelScope.launch {
            _isUseNotificationsConfirmedStateFlow.update {
                authProgress.isUseNotificationsConfirmed(
                    forceSkipNotifications
                )
            }
        }
    }

    /**
     * Each call sets the starting value and launches a ticker that subtracts one per second. Trace
     * from 2: it shows 2, then 1, then 0; on the next pass the check below cancels the job and
     * delay throws, so the value stops at 0.
     */
    internal fun setCountdown(initValue: Int = 30) {
        state.update { it.copy(resendCountdown = initValue) }
        viewModelScope.launch {
            while (isActive) {
                // cancel here cancels this launched coroutine's own job; it takes effect at the
                // following delay, which keeps the counter from going below zero.
                if (state.value.resendCountdown < 1) cancel()
                delay(1000)
                val resendCountdown = state.value.resendCountdown
                state.update { it.copy(resendCountdown = resendCountdown - 1) }
            }
        }
    }

    override var showErrorJob: Job? = null

    /**
     * Only these three fields change; countdown, attempts, loading and error stay as they were.
     */
    override fun onScreenCreatedByParams(
        digitCode: String,
        email: String,
        authConfiguration: AuthConfiguration
    ) {
        state.update {
            it.copy(
                email = email,
                digitCode = digitCode,
                authConfiguration = authConfiguration
            )
        }
    }

    override fun onScreenStarted() {
        // A code that already passes digitCodeValid is submitted at once, before the viewed event
        // is logged.
        if (digitCodeValid(state.value.digitCode)) onConfirmClicked()

        // The configuration in state is nullable; with null no event is logged.
        when (state.value.authConfiguration) {
            AuthConfiguration.SIGN_IN -> {
                logAnalyticsEvent(LoginEmailCodeViewed)
            }

            AuthConfiguration.SIGN_UP -> {
                logAnalyticsEvent(CreateEnterCodeViewed)
            }
            null -> Unit
        }
    }

    override fun onConfirmClicked() {
        viewModelScope.launch {
            // Codes that are not numeric are dropped silently. The code travels as an Int, so
            // "0123" is sent as 123 and later passed on as "123".
            val digitCode = state.value.digitCode.toIntOrNull() ?: return@launch
            when (state.value.authConfiguration) {
                AuthConfiguration.SIGN_IN -> {
                    logAnalyticsEvent(LoginEmailCodeConfirmCTATapped)

                    val signInResult =
                        loadableBlock {
                            authDataRepository.loginWithEmail(
                                email = state.value.email,
                                code = digitCode
                            )
                        }

                    // A blank success value leads to the flow with region choice. A non-blank
                    // value marks the region confirmed, applies remote configurations and then
                    // skips region choice.
                    if (signInResult is Result.Success) {
                        val verificationCode = signInResult.value
                        // Both success branches first invalidate the email-auth storage and mark
                        // sign-up passed, before any navigation.
                        authWithEmailStorage.invalidateAfterAuthPassed()
                        authProgress.setIsSignUpPassed()
                        if (verificationCode.isBlank()) {
                            navigationManager.navigateWithArgs(
                                OnboardingDirections.configurationStepsWithChoosingRegion(
                                    isUseNotificationsConfirmed = isUseNotificationsConfirmedStateFlow.value
                                )
                            )
                        } else {
                            authProgress.setRegionIsConfirmed()

                            // --- RemoteConfiguration ---
                            Timber.tag("AppFeatureFlags")
                                .d("[START] handling remote configurations - Check Your Email")
                            handleRemoteConfigurations(
                                generalData = generalData,
                                featureFlagManager = featureFlagManager,
                                authProgress = authProgress
                            )
                            Timber.tag("AppFeatureFlags")
                                .d("[END] handling remote configurations - Check Your Email")

                            // The flag is read again after handleRemoteConfigurations, so the
                            // notification value reflects the flags as they stand once that call
                            // returns.
                            _isUseNotificationsConfirmedStateFlow.update {
                                authProgress.isUseNotificationsConfirmed(
                                    !featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen)
                                )
                            }

                            Timber.tag("AppFeatureFlags")
                                .d(
                                    "(isUseNotificationsConfirmedStateFlow.value " +
                                            "&& !featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen)) :%s",
                                    isUseNotificationsConfirmedStateFlow.value && !featureFlagManager.state.value.isFlagEnabled(
                                        FeatureFlagKey.ShowNotificationScreen
                                    )
                                )
                            // If ShowNotificationScreen is on, this argument is always false,
                            // whatever the stored value says.
                            navigationManager.navigateWithArgs(
                                OnboardingDirections.configurationStepsWithoutChoosingRegion(
                                    isUseNotificationsConfirmed = isUseNotificationsConfirmedStateFlow.value && !featureFlagManager.state.value.isFlagEnabled(
                                        FeatureFlagKey.ShowNotificationScreen
                                    )
                                )
                            )
                        }
                    }

                    // The error is shown through processErrorMessage, and its message is logged,
                    // or an empty string when it is null.
                    if (signInResult is Result.Failure) {
                        processErrorMessage(signInResult)
                        logAnalyticsEvent(LoginError(signInResult.error.message.orEmpty()))
                    }
                }

                AuthConfiguration.SIGN_UP -> {
                    logAnalyticsEvent(CreateEnterCodeConfirmCTATapped)

                    val verifySignUpResult =
                        loadableBlock {
                            emailDataRepository.verifySignUpCode(
                                email = state.value.email,
                                code = digitCode
                            )
                        }
                    // On success the email, the code as a string and the notification value go on
                    // to the region-choice step.
                    if (verifySignUpResult is Result.Success) {
                        navigationManager.navigateWithArgs(
                            OnboardingDirections.configurationStepsWithChoosingRegionWithEmail(
                                email = state.value.email,
                                digitCode = digitCode.toString(),
                                isUseNotificationsConfirmed = isUseNotificationsConfirmedStateFlow.value
                            )
                        )
                    }

                    if (verifySignUpResult is Result.Failure) {
                        processErrorMessage(verifySignUpResult)
                        logAnalyticsEvent(SignupError(verifySignUpResult.error.message.orEmpty()))
                    }
                }
                null -> Unit
            }
        }
    }

    override fun onResendEmailClicked() {
        // With no attempts left the tap does nothing, and no analytics event is sent.
        if (state.value.numberOfAttempts == 0) return
        logAnalyticsEvent(ResendVerificationEmailTapped)
        // With a null configuration the event is logged but no attempt is used.
        when (state.value.authConfiguration) {
            AuthConfiguration.SIGN_IN -> {
                // The attempt is subtracted before the request, so a failed request still uses
                // one.
                state.update { it.copy(numberOfAttempts = state.value.numberOfAttempts - 1) }
                viewModelScope.launch {
                    val resendSignInRequest =
                        authDataRepository.sendLoginEmailVerification(state.value.email)
                    if (resendSignInRequest is Result.Success) {
                        setCountdown()
                    }

                    // The countdown restarts at 30 on failure as well as on success.
                    if (resendSignInRequest is Result.Failure) {
                        processErrorMessage(resendSignInRequest)
                        setCountdown()
                    }
                }
            }

            AuthConfiguration.SIGN_UP -> {
                // Sign-up mirrors sign-in, using the sign-up verification request.
                state.update { it.copy(numberOfAttempts = state.value.numberOfAttempts - 1) }
                viewModelScope.launch {
                    val resendSignUpRequest =
                        authDataRepository.sendSignUpEmailVerification(state.value.email)

                    if (resendSignUpRequest is Result.Success) {
                        setCountdown()
                    }

                    if (resendSignUpRequest is Result.Failure) {
                        processErrorMessage(resendSignUpRequest)
                        setCountdown()
                    }
                }
            }
            null -> Unit
        }
    }

    /**
     * The region code and diagnostics are read on the IO dispatcher. The email intent starts on
     * Main because it needs the activity context.
     */
    override fun onContactUsClicked(activityContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The region code is lowercased when present and stays null otherwise; the null is
            // passed on as is.
            val countryCode = generalData.getUserRegionCode()?.lowercase()
            val diagnosticsStringLines = diagnosticInfoRepository.getDiagnosticInfo()
            val body = diagnosticsStringLines.mapToDiagnosticBodyEmail(stringsProvider)

            withContext(Dispatchers.Main) {
                openEmailSenderIntent(activityContext, body, countryCode)
            }
        }
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun updateDigitCode(digitCode: String) {
        state.update { it.copy(digitCode = digitCode) }
    }

    /**
     * State holder for the loading interface, driven around calls such as loadableBlock.
     */
    override fun setIsLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }

    /**
     * A null message clears the error stored in state.
     */
    override fun updateErrorMessage(message: String?) {
        state.update { it.copy(errorMessage = message) }
    }

    /**
     * Showing an error is delegated to defaultShowErrorMessage; updateErrorMessage only stores the
     * text.
     */
    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }
}
