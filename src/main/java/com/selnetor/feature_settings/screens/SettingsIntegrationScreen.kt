/*
 * Renders the account integration settings screen. It reads its state from the view model's state
 * flow and turns every click into view model calls. It has three sections: login methods (email,
 * Facebook and Google), account actions (ad consent and account deletion), and the steps source
 * picker. A loading overlay and an error box follow the content. The view model also hears about
 * lifecycle starts and resumes, with the FitBit-redirect exception for resumes.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleResumeEvent
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.activity as currentActivity
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title3PurpleLightMedium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0_3
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.isFitBitAuthTokenSchema
import com.selnetor.core_localization.R
import com.selnetor.feature_google_auth.compose_utils.getLauncherForGoogleSignIn
import com.selnetor.feature_settings.components.IntegrationButton
import com.selnetor.feature_settings.components.IntegrationEmailButton
import com.selnetor.feature_settings.components.IntegrationSocialsButton
import com.selnetor.feature_settings.components.StepSourcesDropDownMenu
import com.selnetor.feature_settings.data.getEmptyIntegrationViewModel
import com.selnetor.feature_settings.viewmodels.IntegrationViewModel
import com.selnetor.core_navigation.directions.SettingsDirections
import org.koin.androidx.compose.getViewModel

/**
 * The default view model is resolved through Koin's getViewModel. The preview passes its own
 * instance instead, so the screen can render without dependency injection.
 */
@Composable
fun SettingsIntegrationScreen(navController: NavController, viewModel: IntegrationViewModel = getViewModel()) {

    val context = LocalContext.current
    // May be null. Every action that needs the activity is wrapped in ?.let, so a tap is silently
    // ignored when it is null.
    val activity = currentActivity

    // Each new value emitted by viewModel.state recomposes the screen, so the button states and
    // click branches below always see the latest snapshot.
    val uiState by viewModel.state.collectAsState()

    // On a successful sign-in, the id token and account id go to attachGoogle with an empty
    // completion callback. Failures are routed to showErrorMessage, which ends up in the error
    // feedback at the bottom.
    val googleLauncher = getLauncherForGoogleSignIn(
        onErrorMessage = viewModel::showErrorMessage,
        onSuccess = { idToken: String, accountId: String ->
            viewModel.attachGoogle(context, idToken, accountId) {}
        }
    )

    // Passed unchanged to googleLauncher.launch when the Google button starts a sign-in.
    val signInRequestCode = 1

    // Runs on every lifecycle start, not only on first composition.
    OnLifecycleStartEvent { viewModel.onScreenStarted() }

    // A FitBit auth redirect is handled elsewhere, so it does not count as a regular resume
    OnLifecycleResumeEvent { if (activity?.intent?.data?.isFitBitAuthTokenSchema() != true) viewModel.onScreenResumed(activity) }

    LightVioletBackgroundBox {
        ColumnWithNoOverscroll(modifier = Modifier.padding(horizontal = dp_16)) {

            Toolbar(title = stringResource(R.string.settings_account_integration), onClick =  { navController.navigateUp() } )

            Spacer(modifier = Modifier.height(dp_50))

            Column(verticalArrangement = Arrangement.spacedBy(dp_8), horizontalAlignment = Alignment.Start, ) {
                Text(text = stringResource(R.string.settings_integration_login), style = typography.title3PurpleLightMedium)

                IntegrationEmailButton(
                    iconResId = com.selnetor.core_utils.R.drawable.ic_email,
                    nameResId = R.string.profile_complete_input_3,
                    userEmail = uiState.email
                ) { viewModel.onEmailButtonClicked() }

                Divider(color = purpleLight, thickness = dp_0_3)

                IntegrationSocialsButton(
                    iconResId = com.selnetor.core_utils.R.drawable.ic_rounded_facebook,
                    nameResId = R.string.settings_socials_facebook,
                    isConnected = uiState.isFacebookAttached()
                ) {
                    // onFacebookButtonClicked runs first in every case. The branch then reads
                    // uiState as captured at this recomposition. Attaching requires a non-null
                    // activity. Detaching is only offered when emailFBandGoogleAreAttached()
                    // returns true; otherwise the view model reports the failed disconnect
                    // instead.
                    viewModel.onFacebookButtonClicked()
                    if (!uiState.isFacebookAttached()) {
                        activity?.let { viewModel.attachFacebook(it) {} }
                    } else {
                        if (viewModel.emailFBandGoogleAreAttached()) viewModel.askToDisconnectFacebook()
                        else viewModel.onFailedToDisconnectLastLoginMethod()
                    }
                }

                Divider(color = purpleLight, thickness = dp_0_3)

                IntegrationSocialsButton(
                    iconResId = com.selnetor.core_utils.R.drawable.ic_rounded_google,
                    nameResId = R.string.settings_socials_google,
                    isConnected = uiState.isGoogleAttached()
                ) {
                    // Same flow as the Facebook button, except that attaching goes through the
                    // Google sign-in launcher. That path does not need the activity.
                    viewModel.onGoogleButtonClicked()
                    if (!uiState.isGoogleAttached()) {
                        // The result comes back through the googleLauncher callbacks above, not
                        // through this click handler.
                        googleLauncher.launch(signInRequestCode)
                    } else {
                        if (viewModel.emailFBandGoogleAreAttached()) viewModel.askToDisconnectGoogle()
                        else viewModel.onFailedToDisconnectLastLoginMethod()
                    }
                }
            }

            Spacer(modifier = Modifier.height(dp_50))

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, ) {
                Text(text = stringResource(R.string.settings_account), style = typography.title3PurpleLightMedium)

                // Does nothing while the activity is null.
                IntegrationButton(R.string.google_consent_account_settings_title) { activity?.let { viewModel.onPersonalizedAdsClicked(it) } }

                IntegrationButton(R.string.general_button_delete_account) {
                    // The view model is notified before navigation, so it sees the click even
                    // though the screen is leaving.
                    viewModel.onDeleteAccountClicked()
                    navController.navigate(SettingsDirections.deleteAccount.destination)
                }
            }

            Spacer(modifier = Modifier.height(dp_16))

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, ) {
                Text(text = stringResource(R.string.settings_integration_steps_source), style = typography.title3PurpleLightMedium)

                Spacer(modifier = Modifier.height(dp_10))
                // Gets the view model itself rather than a callback, so selection changes are
                // handled inside the menu component. The menu shows uiState.selectedStepSource.
                StepSourcesDropDownMenu(uiState.selectedStepSource, viewModel)
            }
        }

        // preventFromClicks stops the buttons above from firing again while uiState.isLoading is
        // true.
        OverlayWithSpinner(isLoading = uiState.isLoading, preventFromClicks = true)

        // ErrorFeedback receives the whole uiState and decides from it what to show.
        ErrorFeedbackBox(Modifier) {
            ErrorFeedback(uiState)
        }
    }
}

@Composable
@PreviewDefault
private fun SettingsIntegrationScreenPreview() {
    // Builds a bare NavController from the preview context, so the toolbar's navigateUp has no
    // back stack to act on here.
    SettingsIntegrationScreen(navController = NavController(LocalContext.current), viewModel = getEmptyIntegrationViewModel())
}
