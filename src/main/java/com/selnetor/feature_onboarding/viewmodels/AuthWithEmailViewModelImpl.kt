/*
 * Drives an email-entry onboarding screen that sends either a sign-in or a sign-up verification
 * email, depending on the injected configuration. The screen state (email, loading flag, error
 * message) lives in one state flow, which the setters and the shared loadable and error helpers
 * change. On the done action the view model logs an analytics event and calls the repository for
 * that mode. On success it stores the email and opens the matching check-your-email screen, and on
 * failure it hands the result to the shared error processing.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.AlreadyExistsTapped
import com.selnetor.core_analytics_repository.data.CreateEmailContinueCTATapped
import com.selnetor.core_analytics_repository.data.LoginEmailContinueCTATapped
import com.selnetor.core_analytics_repository.data.WelcomeBackCreateCTATapped
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.storage.AuthWithEmailStorage
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_onboarding.data.AuthWithEmailState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AuthWithEmailViewModelImpl(
    private val authConfiguration: AuthConfiguration,
    private val authDataRepository: AuthDataRepository,
    private val authWithEmailStorage: AuthWithEmailStorage,
    private val navigationManager: NavigationManager,
) : AuthWithEmailViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {
	/**
	 * Each setter below changes one field by copying the current value inside update, so the other
	 * fields stay unchanged.
	 */
	override val state: MutableStateFlow<AuthWithEmailState> = MutableStateFlow(
		value = AuthWithEmailState()
	)

	/**
	 * Job slot required by ErrorFlowVMForImpl, used by the shared error-display helpers.
	 */
	override var showErrorJob: Job? = null

	/**
	 * Runs in viewModelScope, so the repository call is cancelled if the view model is cleared
	 * before it returns.
	 */
	override fun onDoneButtonClicked() {
		viewModelScope.launch {
			when (authConfiguration) {
				AuthConfiguration.SIGN_IN ->
				{
					logAnalyticsEvent(LoginEmailContinueCTATapped)
					// The repository call is wrapped in loadableBlock, and its Result decides
					// whether the flow navigates or reports an error.
					val result = loadableBlock {
						authDataRepository.sendLoginEmailVerification(
							email = state.value.email
						)
					}
					// Success and Failure are checked separately, so any other Result leads to
					// neither navigation nor an error.
					if (result is Result.Success) {
						authWithEmailStorage.setEmail(email = state.value.email)
						navigationManager.navigateWithArgs(
							direction = OnboardingDirections.signInCheckYourEmail(
								state.value.email,
								""
							)
						)
					}
					
					if (result is Result.Failure) {
						processErrorMessage(result)
					}
				}

				AuthConfiguration.SIGN_UP -> {
					logAnalyticsEvent(CreateEmailContinueCTATapped)
					val result = loadableBlock {
						authDataRepository.sendSignUpEmailVerification(state.value.email)
					}
					if (result is Result.Success) {
						authWithEmailStorage.setEmail(email = state.value.email)
						navigationManager.navigateWithArgs(
							direction = OnboardingDirections.signUpCheckYourEmail(
								state.value.email,
								""
							)
						)
					}
					
					if (result is Result.Failure) {
						processErrorMessage(result)
					}
				}

				else -> return@launch
			}
		}
	}

	override fun redirectToSignInScreen() {
		logAnalyticsEvent(
			AlreadyExistsTapped(
				AlreadyExistsTapped.EntryPointAlreadyExistsTapped.EMAIL_FORM
			)
		)
		navigationManager.navigate(
			directions = OnboardingDirections.signInAccount
		) {
			// Clears the back stack up to and including destination 0, so going back cannot return
			// to this email form.
			it.popUpTo(0) { inclusive = true }
		}
	}

	override fun redirectToSignUpScreen() {
		logAnalyticsEvent(
			WelcomeBackCreateCTATapped(
				WelcomeBackCreateCTATapped.EntryPointWelcomeBackCreateCTATapped.EMAIL_FORM
			)
		)
		navigationManager.navigate(
			directions = OnboardingDirections.signUpAccount
		) {
			it.popUpTo(0) { inclusive = true }
		}
	}

	override fun onBackButtonClicked() {
		navigationManager.navigateUp()
	}

	override fun updateEmail(email: String) {
		state.update { currentState -> currentState.copy(email = email) }
	}

	/**
	 * Called by the loadable helper contract to switch the loading flag in the screen state.
	 */
	override fun setIsLoading(isLoading: Boolean) {
		state.update { currentState -> currentState.copy(isLoading = isLoading) }
	}

	/**
	 * A null message clears the error in the screen state.
	 */
	override fun updateErrorMessage(message: String?) {
		state.update { currentState -> currentState.copy(errorMessage = message) }
	}

	override fun showErrorMessage(message: String?) {
		defaultShowErrorMessage(message)
	}
}
