/*
 * Builds settings view models as anonymous subclasses whose state starts as a fresh default state
 * object and whose overridden actions do nothing. Each call returns a new instance, so state
 * changed through one never reaches another. Most get their state as a MutableStateFlow. The help
 * center, terms and privacy ones instead get a Compose MutableState. Callbacks handed to these
 * actions, such as onDone, onSuccess, onFailure, nextStep and endAction, are never invoked, so
 * code that waits on them to move on will not continue.
 */
package com.selnetor.feature_settings.data

import android.app.Activity
import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.feature_settings.viewmodels.EditModeViewModel
import com.selnetor.feature_settings.viewmodels.IntegrationViewModel
import com.selnetor.feature_settings.viewmodels.SettingsDeleteAccountViewModel
import com.selnetor.feature_settings.viewmodels.SettingsDiagnosticsViewModel
import com.selnetor.feature_settings.viewmodels.SettingsHelpCenterViewModel
import com.selnetor.feature_settings.viewmodels.SettingsPrivacyUiState
import com.selnetor.feature_settings.viewmodels.SettingsPrivacyViewModel
import com.selnetor.feature_settings.viewmodels.SettingsTermsConditionsUiState
import com.selnetor.feature_settings.viewmodels.SettingsTermsConditionsViewModel
import com.selnetor.feature_settings.viewmodels.SettingsViewModel

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Copy messages and long presses are ignored, and nothing here writes to state, so it holds
 * SettingsDiagnosticsState() unless a caller sets it.
 */
fun getEmptySettingsDiagnosticsViewModel(): SettingsDiagnosticsViewModel {
    return object : SettingsDiagnosticsViewModel() {
        override val state: MutableStateFlow<SettingsDiagnosticsState> = MutableStateFlow(
            SettingsDiagnosticsState()
        )

        override fun showCopyMessage(message: String) {
        }

        override fun onLongPressed(activityContext: Context) {}
    }
}

/**
 * The state starts not loading, and no override here changes it.
 */
fun getEmptySettingsViewModel(): SettingsViewModel {
    // Every rate-us, contact and logout handler is empty. onLogoutConfirmButtonClicked never calls
    // onDone, so any follow-up step passed in does not run.
    return object : SettingsViewModel() {
        override val state: MutableStateFlow<SettingsUiState> = MutableStateFlow(
            SettingsUiState()
        )

        override fun onRateUsPopUpPresented() {}
        override fun onRateNowButtonClicked() {}
        override fun onCancelRatingButtonClicked() {}
        override fun onContactUsClicked(activityContext: Context) {}
        override fun onLogoutConfirmationPopUpPresented() {}

        override fun onLogoutButtonClicked() {}
        override fun onLogoutCancelButtonClicked() {}
        override fun onLogoutConfirmButtonClicked(context: Context, onDone: () -> Unit) {}
    }
}

fun getEmptySettingsHelpCenterViewModel(): SettingsHelpCenterViewModel {
    return object : SettingsHelpCenterViewModel() {
        /**
         * Help center state is a plain String rather than a UI state class.
         */
        override val _uiState: MutableState<String> = mutableStateOf("")
    }
}

fun getEmptySettingsTermsConditionsViewModel(): SettingsTermsConditionsViewModel {
    return object : SettingsTermsConditionsViewModel() {
        /**
         * Terms and privacy both start from their UI state classes' no-argument defaults.
         */
        override val _uiState: MutableState<SettingsTermsConditionsUiState> =
            mutableStateOf(SettingsTermsConditionsUiState())
    }
}

fun getEmptySettingsPrivacyViewModel(): SettingsPrivacyViewModel {
    return object : SettingsPrivacyViewModel() {
        override val _uiState: MutableState<SettingsPrivacyUiState> =
            mutableStateOf(SettingsPrivacyUiState())
    }
}

fun getEmptyIntegrationViewModel(): IntegrationViewModel {
    // Every action is empty. The attach and detach calls never invoke onSuccess or onFailure, and
    // checkHealthConnectPermissionAndRun neither uses the launcher nor runs nextStep.
    return object : IntegrationViewModel() {
        override val state: MutableStateFlow<IntegrationState> = MutableStateFlow(IntegrationState())

        override fun onScreenStarted() {}
        override fun onScreenResumed(activity: Activity?) {}
        override fun askToDisconnectFacebook() {}
        override fun showErrorMessage(message: String?) {}
        override fun onDeleteAccountClicked() {}
        override fun attachFacebook(activity: Activity, onSuccess: () -> Unit) {}
        override fun askToDisconnectGoogle() {}

        override fun attachGoogle(
            context: Context,
            idToken: String,
            accountId: String,
            onSuccess: () -> Unit
        ) {
        }

        /**
         * Always false, so code branching on all three logins being attached takes the other path.
         */
        override fun emailFBandGoogleAreAttached(): Boolean = false
        override fun onStepSourceMenuClicked() {}
        override fun onFailedToDisconnectLastLoginMethod() {}
        override fun checkHealthConnectPermissionAndRun(launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>, nextStep: () -> Unit) {}
        override fun setChosenStepSource(activity: Activity?, stepSource: StepSourceEnum) {}

        override fun onPersonalizedAdsClicked(activity: Activity) {
        }

        override fun onEmailButtonClicked() {}
        override fun onFacebookButtonClicked() {}
        override fun onGoogleButtonClicked() {}
        override fun detachFacebookFromAccount(onSuccess: () -> Unit, onFailure: () -> Unit) {}
        override fun detachGoogleFromAccount(onSuccess: () -> Unit, onFailure: () -> Unit) {}

    }
}

fun getEmptyEditModeViewModel(): EditModeViewModel {
    return object : EditModeViewModel() {
        /**
         * Starts from EditModeState.default() rather than a no-argument constructor. Edit and read
         * mode setup do nothing, and hasInfoChanges always reports false, so callers see no
         * unsaved changes.
         */
        override val state: MutableStateFlow<EditModeState> = MutableStateFlow(EditModeState.default())

        override fun cancelEditing() {}
        override fun loadSavedPersonalInfo() {}
        override fun onEditButtonClicked() {}
        override fun showErrorMessage(message: String?) {}
        override fun setUpEditMode() {}
        override fun setUpReadMode() {}
        override fun hasInfoChanges(): Boolean = false
    }
}

fun getEmptyDeleteLogOutAccountViewModel(): SettingsDeleteAccountViewModel {
    return object : SettingsDeleteAccountViewModel() {
        /**
         * Loading and error are passed explicitly as false and null. deleteAndLogOutAccount never
         * calls endAction, so nothing after deletion runs.
         */
        override val state: MutableStateFlow<DeleteLogOutAccountState> =
            MutableStateFlow(DeleteLogOutAccountState(isLoading = false, errorMessage = null))

        override fun showErrorMessage(message: String?) {}
        override fun deleteAndLogOutAccount(
            context: Context,
            endAction: () -> Unit
        ) {}
    }
}
