/*
 * Shows a screen that offers to attach a Google, Facebook or email sign-in method, or to log out
 * instead. Clicks are handed to AuthWithAccountsViewModel, which Koin builds with the SIGN_IN
 * configuration. The Google and Facebook attach calls receive navigateFurther as their completion
 * callback, while the email button opens a separate settings destination. navigateFurther either
 * continues onboarding or pops back to the caller, depending on comingFromAuthFlow. Error text
 * from the view model's state is drawn in an overlay near the bottom.
 */
package com.selnetor.feature_onboarding.ui.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController

import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_75
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.feature_google_auth.compose_utils.getLauncherForGoogleSignIn
import com.selnetor.feature_onboarding.ui.components.AuthButton
import com.selnetor.feature_onboarding.ui.components.OrLogoutButton
import com.selnetor.feature_onboarding.viewmodels.AuthWithAccountsViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun PromptToAttachAuthMethodScreen(
    navController: NavController,
    comingFromAuthFlow: Boolean,
    model: AuthWithAccountsViewModel = koinViewModel {
        // The SIGN_IN configuration is only used when the caller does not pass its own model,
        // since the Koin lookup is just the default argument.
        parametersOf(AuthConfiguration.SIGN_IN)
    },
) {
    // Collected as State so the screen recomposes when errorMessage changes; the notifications
    // flag is only read later, inside navigateFurther, so navigation uses whatever value it holds
    // at that moment.
    val state = model.state.collectAsState()
    val isUseNotificationsConfirmed = model.isUseNotificationsConfirmedStateFlow.collectAsState()
    val context = LocalContext.current
    // May be null; in that case both the back press and the Facebook button do nothing, because
    // each goes through a safe call.
    val activity = context.findActivity()

    // Back press closes the app instead of returning to the previous screen
    BackHandler(enabled = true, onBack = {
        activity?.finish()
    })

    val navigateFurther = rememberLambda {
        // For example, with comingFromAuthFlow true and the flag currently true, this goes to the
        // region-less configuration steps with true; with comingFromAuthFlow false it just returns
        // to the screen that opened this one.
        if (comingFromAuthFlow)
            navController.navigate(
                OnboardingDirections.configurationStepsWithoutChoosingRegion(
                    isUseNotificationsConfirmed.value
                )
            )
        else
            navController.popBackStack()
    }

    // The launcher reports failures through showErrorMessage, so they reach state.errorMessage and
    // show up in the bottom overlay; on success the id token and account id go to attachGoogle
    // together with the context.
    val launcherForGoogleSignIn = getLauncherForGoogleSignIn(
        onErrorMessage = model::showErrorMessage,
        onSuccess = { idToken, accountId ->
            model.attachGoogle(context, idToken, accountId) {
                navigateFurther()
            }
        }
    )

    // Facebook attachment needs an Activity rather than the plain Context used for Google.
    val onFacebookClick = rememberLambda {
        activity?.let {
            model.attachFacebook(it) {
                navigateFurther()
            }
        }
    }

    val onGoogleClick = rememberLambda {
        // Starts the Google sign-in flow; its result comes back through the onSuccess or
        // onErrorMessage callbacks of the launcher above.
        launcherForGoogleSignIn.launch(1)
    }

    LightVioletBackgroundBox {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            ColumnWithNoOverscroll(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .padding(top = dp_16)
                    .padding(horizontal = dp_16)
                    .padding(bottom = dp_40),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Together with the matching spacer after the title block, this splits the free
                // height equally, so the texts sit centred between the top inset and the buttons.
                Spacer(Modifier.weight(1f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = R.string.new_authentication_screen_title),
                        style = typography.headline2,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(id = R.string.new_authentication_screen_description_connect),
                        style = typography.title1,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(modifier = Modifier.weight(1f))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dp_16),
                    verticalArrangement = Arrangement.spacedBy(dp_20),
                    horizontalAlignment = Alignment.Start,
                ) {
                    AuthButton(iconResId = com.selnetor.core_utils.R.drawable.ic_rounded_google,
                        text = stringResource(id = R.string.general_button_log_in_google),
                        onButtonClick = onGoogleClick)

                    AuthButton(iconResId = com.selnetor.core_utils.R.drawable.ic_rounded_facebook,
                        text = stringResource(id = R.string.general_button_log_in_facebook),
                        onButtonClick = {
                            onFacebookClick()
                        })

                    // Unlike Google and Facebook, this does not go through navigateFurther, so it
                    // opens the same settings destination whether or not comingFromAuthFlow is
                    // set.
                    AuthButton(iconResId = com.selnetor.core_utils.R.drawable.ic_email,
                        text = stringResource(id = R.string.general_button_log_in_email),
                        onButtonClick = {
                            navController.navigate(SettingsDirections.addEmailAuth.destination)
                        })

                    OrLogoutButton(
                        onClick = {
                            model.onLogoutButtonClicked(context) {
                                navController.navigate(OnboardingDirections.signUpAccount.destination) {
                                    // Popping up to id 0 clears the whole back stack, so after
                                    // logout the sign-up screen becomes the root and back cannot
                                    // return here.
                                    popUpTo(0)
                                }
                            }
                        },
                    )
                }
            }
        }

        // Declared after the content box so it is drawn on top of it; the navigation-bar and
        // bottom padding keep the feedback above the system bar and clear of the lower buttons.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(bottom = dp_75),
            contentAlignment = Alignment.BottomCenter,
        ) {
            ErrorFeedback(errorMessage = state.value.errorMessage)
        }
    }
}

@PreviewDefault
@Composable
fun PromptToAttachAuthMethodScreenPreview() {
    // Builds a bare NavController from the preview context, and the model comes from the default
    // Koin lookup.
    PromptToAttachAuthMethodScreen(
        navController = NavController(LocalContext.current),
        comingFromAuthFlow = true,
    )
}
