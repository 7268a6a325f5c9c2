/*
 * Runs the onboarding screen where a user signs in or signs up with Google, Facebook or email, or
 * attaches Google or Facebook to the current profile. The injected authConfiguration (SIGN_IN or
 * SIGN_UP) decides which analytics events fire, whether the sign-up flag is cleared and which
 * email screen opens. Account ids, the loading flag and the error message live in one
 * MutableStateFlow of AccountsAuthState. Network and logout work runs in viewModelScope on
 * Dispatchers.IO, and caller callbacks are switched back to Main. setIsLoading and
 * updateErrorMessage write their values into that same state.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.AlreadyExistsTapped
import com.selnetor.core_analytics_repository.data.CreateAccountTappedEmail
import com.selnetor.core_analytics_repository.data.CreateAccountTappedFacebook
import com.selnetor.core_analytics_repository.data.CreateAccountTappedGoogle
import com.selnetor.core_analytics_repository.data.CreateAccountViewed
import com.selnetor.core_analytics_repository.data.WelcomeBackCreateCTATapped
import com.selnetor.core_analytics_repository.data.WelcomeBackViewed
import com.selnetor.core_apollo.domain.SettingsIntegrationInteractor
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.AuthWithEmailStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.isFlagEnabled
import com.selnetor.feature_facebook_auth.getFacebookAuthClient
import com.selnetor.feature_onboarding.data.AccountsAuthState
import com.selnetor.feature_onboarding.utils.defaultAuthWithFacebook
import com.selnetor.feature_onboarding.utils.defaultAuthWithGoogle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.handleRemoteConfigurations

/**
 * Implements both the loadable and the error-flow view-model contracts, so it exposes
 * authProgress, generalData and featureFlagManager as overrides rather than private fields.
 */
internal class AuthWithAccountsViewModelImpl(
  private val authConfiguration: AuthConfiguration,
  private val authDataRepository: AuthDataRepository,
  private val integrationInteractor: SettingsIntegrationInteractor,
  private val deleteAndLogoutDataRepository: DeleteAndLogoutDataRepository,
  private val navigationManager: NavigationManager,
  private val authWithEmailStorage: AuthWithEmailStorage,
  override val authProgress: AuthProgressStorage,
  override val generalData: GeneralDataStorage,
  override val featureFlagManager: FeatureFlagManager
) : AuthWithAccountsViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

  /**
   * Starts with default values; the stored Google and Facebook account ids are filled in by init,
   * so collectors may briefly see the defaults.
   */
  override val state: MutableStateFlow<AccountsAuthState> = MutableStateFlow(AccountsAuthState())
  /**
   * Stays false until the coroutine started in init stores the value read from authProgress.
   */
  override val _isUseNotificationsConfirmedStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
  override var showErrorJob: Job? = null

  init {
    // The stored ids are read inside a coroutine because the reads are called from a coroutine
    // here, so the constructor returns before they arrive.
    viewModelScope.launch {
      state.update {
        it.copy(
          googleAccountId = generalData.getGoogleAccountId(),
          facebookAccountId = generalData.getFacebookAccountId()
        )
      }
    }
    // The flag is inverted. If ShowNotificationScreen is disabled, forceSkipNotifications is true.
    // The flag is read once at construction, so later flag changes do not reach this value.
    getIsUseNotificationsConfirmed(!featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen))
  }

  private fun getIsUseNotificationsConfirmed(forceSkipNotifications: Boolean) {
    viewModelScope.launch {
      _isUseNotificationsConfirmedStateFlow.update {
        authProgress.isUseNotificationsConfirmed(
          forceSkipPermissions = forceSkipNotifications
        )
      }
    }
  }

  override fun onScreenStarted() {
    viewModelScope.launch {
      when (authConfiguration) {
        AuthConfiguration.SIGN_IN -> {
          // Only SIGN_IN writes the sign-up flag here, setting it to false; SIGN_UP leaves it
          // unchanged, and other configurations log nothing.
          authProgress.setIsSignUpFlow(false)
          logAnalyticsEvent(WelcomeBackViewed)
        }

        AuthConfiguration.SIGN_UP ->
          logAnalyticsEvent(CreateAccountViewed)

        else -> {}
      }
    }
  }

  override fun authWithGoogle(
    context: Context,
    idToken: String,
    accountId: String,
    onSuccess: (Boolean) -> Unit
  ) {
    // The tap is logged before authentication starts, so it is counted even if Google auth then
    // fails.
    if (authConfiguration == AuthConfiguration.SIGN_UP) {
      logAnalyticsEvent(CreateAccountTappedGoogle)
    }
    viewModelScope.launch {
      defaultAuthWithGoogle(
        context = context,
        idToken = idToken,
        onSuccess = {
          if (!it) {
            // Remote configurations are handled only when the callback value is false, and always
            // before the caller's onSuccess runs.
            Timber.tag("SelnetorFeatureFlags").d("[START] handling remote configurations - auth with accounts - GOOGLE")
            handleRemoteConfigurations(generalData, featureFlagManager, authProgress)
            Timber.tag("SelnetorFeatureFlags").d("[END] handling remote configurations - auth with accounts - GOOGLE")
          }
          onSuccess(it)
        },
        authDataRepository = authDataRepository,
        authConfiguration = authConfiguration,
        authProgress = authProgress
      )
    }
  }

  override fun authWithFacebook(
    activity: Activity,
    onSuccess: (isFirstLogin: Boolean, token: String) -> Unit
  ) {
    if (authConfiguration == AuthConfiguration.SIGN_UP) {
      logAnalyticsEvent(CreateAccountTappedFacebook)
    }

    viewModelScope.launch {
      defaultAuthWithFacebook(
        activity = activity,
        authDataRepository = authDataRepository,
        authProgress = authProgress,
        authConfiguration = authConfiguration,
        onSuccess = { isFirstLogin, token ->
          if (!isFirstLogin) {
            Timber.tag("SelnetorFeatureFlags").d("[START] handling remote configurations - auth with accounts - GOOGLE")
            handleRemoteConfigurations(generalData, featureFlagManager, authProgress)
            Timber.tag("SelnetorFeatureFlags").d("[END] handling remote configurations - auth with accounts - GOOGLE")
          }
          onSuccess(isFirstLogin, token)
        }
      )
    }
  }

  override fun invalidateAfterAuthPassed() {
    authWithEmailStorage.invalidateAfterAuthPassed()
  }

  override fun onLogoutButtonClicked(context: Context, onLoggedOutSucceed: () -> Unit) {
    // Logout runs on IO, and the callback is moved to Main so the caller can touch UI from it.
    viewModelScope.launch(Dispatchers.IO) {
      deleteAndLogoutDataRepository.logout(context)

      withContext(Dispatchers.Main) {
        onLoggedOutSucceed()
      }
    }
  }

  override fun authWithEmail() {
    viewModelScope.launch {
      when (authConfiguration) {
        AuthConfiguration.SIGN_IN -> {
          // Each branch stores the same configuration it navigated for. Any other configuration
          // neither navigates nor stores anything.
          navigationManager.navigate(OnboardingDirections.signInWithEmail)
          authWithEmailStorage.setAuthConfiguration(AuthConfiguration.SIGN_IN)
        }

        AuthConfiguration.SIGN_UP -> {
          navigationManager.navigate(OnboardingDirections.signUpWithEmail)
          authWithEmailStorage.setAuthConfiguration(AuthConfiguration.SIGN_UP)
          // Only the sign-up branch logs an email tap event.
          logAnalyticsEvent(CreateAccountTappedEmail)
        }

        else -> {}
      }
    }
  }

  /**
   * Receives the access token from the Facebook client and sends it through loadableBlock on IO.
   * On success, the token itself is stored as the Facebook account id.
   */
  private fun attachFacebook(accessToken: String, onSuccess: () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
      val result = loadableBlock {
        integrationInteractor.attachFacebook(accessToken = accessToken)
      }
      // Success and Failure are checked separately. A result that is neither runs no callback and
      // shows no error.
      if (result is Result.Success) {
        generalData.setFacebookAccountId(tokenId = accessToken)

        withContext(Dispatchers.Main) {
          onSuccess()
        }
      }
      if (result is Result.Failure) {
        // A failure with a null message shows nothing.
        result.error.message?.let { showErrorMessage(it) }
      }
    }
  }

  /**
   * Unlike the Facebook path, the stored Google id is accountId, not the idToken that is sent to
   * the interactor; the context parameter is not used.
   */
  override fun attachGoogle(
    context: Context,
    idToken: String,
    accountId: String,
    onSuccess: () -> Unit
  ) {
    viewModelScope.launch(Dispatchers.IO) {
      val result = loadableBlock {
        integrationInteractor.attachGoogle(idToken = idToken)
      }
      if (result is Result.Success) {
        generalData.setGoogleAccountId(tokenId = accountId)

        withContext(Dispatchers.Main) {
          onSuccess()
        }
      }
      if (result is Result.Failure) {
        result.error.message?.let { showErrorMessage(it) }
      }
    }
  }

  /**
   * Gets a Facebook access token through getFacebookAuthClient and passes it to the private
   * overload. Client errors are shown to the user and also reported to Crashlytics.
   */
  override fun attachFacebook(activity: Activity, onSuccess: () -> Unit) {
    getFacebookAuthClient(
      activity = activity,
      onError = {
        showErrorMessage(it.message)
        CrashlyticsReporter.report(Exception(it.message), null)
      },
      onSuccess = { accessToken ->
        attachFacebook(
          accessToken = accessToken,
          onSuccess = onSuccess
        )
      }
    )
  }

  /**
   * Records the tap with CREATE_ACCOUNT as its entry point.
   */
  override fun logAlreadyExistsTappedAnalyticsEvent() {
    logAnalyticsEvent(
      AlreadyExistsTapped(
        entryPoint = AlreadyExistsTapped.EntryPointAlreadyExistsTapped.CREATE_ACCOUNT
      )
    )
  }

  /**
   * Records the create-account tap with WELCOME_BACK as its entry point.
   */
  override fun logCreateAccTappedAnalyticsEvent() {
    logAnalyticsEvent(
      WelcomeBackCreateCTATapped(
        entryPoint = WelcomeBackCreateCTATapped.EntryPointWelcomeBackCreateCTATapped.WELCOME_BACK
      )
    )
  }

  /**
   * update replaces the state atomically, so concurrent writes from IO coroutines do not drop
   * fields set by other copies.
   */
  override fun setIsLoading(isLoading: Boolean) {
    state.update {
      it.copy(isLoading = isLoading)
    }
  }

  override fun updateErrorMessage(message: String?) {
    state.update {
      it.copy(errorMessage = message)
    }
  }

  /**
   * Passes the message to the shared defaultShowErrorMessage helper.
   */
  override fun showErrorMessage(message: String?) {
    defaultShowErrorMessage(message = message)
  }
}
