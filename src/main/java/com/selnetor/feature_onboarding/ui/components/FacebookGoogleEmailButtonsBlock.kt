/*
 * Shows the Google, Facebook and email buttons for either sign-in or sign-up, with labels chosen
 * from the AuthConfiguration. Google runs through an activity-result launcher, and Facebook runs
 * through the view model with the current activity. Each provider reports success through the view
 * model with a flag saying whether the user already has regions. That flag, the configuration and
 * the provider go into one shared navigation lambda, which picks the onboarding destination and
 * passes on the notifications-confirmed value. Email is handed straight to the view model and does
 * not use that lambda.
 */
package com.selnetor.feature_onboarding.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.R as CoreUtilsR
import com.selnetor.core_utils.compose.other.getActivity
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.feature_google_auth.compose_utils.getLauncherForGoogleSignIn
import com.selnetor.feature_onboarding.data.SignUpWithProvider
import com.selnetor.feature_onboarding.viewmodels.AuthWithAccountsViewModel

@Composable
fun FacebookGoogleEmailButtonsBlock(
    navController: NavController,
    authConfiguration: AuthConfiguration,
    vm: AuthWithAccountsViewModel,
) {
    val context = LocalContext.current
    val activity = getActivity()

    // Collected as Compose state. The lambdas below read .value when they run, so navigation uses
    // the flag as it is at that moment, not as it was when the composable was composed.
    val isUseNotificationsConfirmedStateFlow = vm.isUseNotificationsConfirmedStateFlow.collectAsState()

    // When regions exist and the configuration is SIGN_UP, navigation goes to the region-choosing
    // steps and carries the provider token (the Google id token or the Facebook token). When
    // regions exist and the configuration is SIGN_IN, it goes to the region-choosing steps without
    // a token. When no regions exist, it goes to the steps without region choice, whatever the
    // configuration or provider. For example, SIGN_IN through Facebook with regions goes to
    // configurationStepsWithChoosingRegion(flag).
    val navigateFurther = rememberLambda { isUserRegionsExist: Boolean, signUpWith: SignUpWithProvider, token: String ->
        if (isUserRegionsExist) {
            when (authConfiguration) {
                AuthConfiguration.SIGN_UP -> {
                    when (signUpWith) {
                        SignUpWithProvider.GOOGLE -> {
                            navController.navigate(
                                OnboardingDirections.configurationStepsWithChoosingRegionWithGoogle(
                                    token,
                                    isUseNotificationsConfirmedStateFlow.value,
                                )
                            )
                        }

                        SignUpWithProvider.FACEBOOK -> {
                            navController.navigate(
                                OnboardingDirections.configurationStepsWithChoosingRegionWithFacebook(
                                    token,
                                    isUseNotificationsConfirmedStateFlow.value,
                                )
                            )
                        }

                        else -> {}
                    }
                }
                AuthConfiguration.SIGN_IN -> {
                    // Both token-less paths call invalidateAfterAuthPassed before navigating,
                    // while the sign-up branches do not call it.
                    vm.invalidateAfterAuthPassed()
                    navController.navigate(
                        OnboardingDirections.configurationStepsWithChoosingRegion(
                            isUseNotificationsConfirmedStateFlow.value,
                        )
                    )
                }
                else -> {}
            }
        } else {
            vm.invalidateAfterAuthPassed()
            navController.navigate(
                OnboardingDirections.configurationStepsWithoutChoosingRegion(
                    isUseNotificationsConfirmedStateFlow.value,
                )
            )
        }
    }

    // On success, the launcher's idToken is sent to authWithGoogle, and that same idToken is
    // reused as the navigation token.
    val launcherForGoogleSignIn = getLauncherForGoogleSignIn(
        onErrorMessage = vm::showErrorMessage,
        onSuccess = { idToken, accountId ->
            vm.authWithGoogle(
                context = context,
                idToken = idToken,
                accountId = accountId,
                onSuccess = { isUserRegionsExist -> navigateFurther(isUserRegionsExist, SignUpWithProvider.GOOGLE, idToken) },
            )
        }
    )

    // All three whens cover both configurations, so each label always resolves; for example,
    // SIGN_UP gives general_button_sign_up_google.
    val generalButtonLogInGoogle = when (authConfiguration) {
        AuthConfiguration.SIGN_IN -> R.string.general_button_log_in_google
        AuthConfiguration.SIGN_UP -> R.string.general_button_sign_up_google
    }
    val generalButtonLogInFacebook = when (authConfiguration) {
        AuthConfiguration.SIGN_IN -> R.string.general_button_log_in_facebook
        AuthConfiguration.SIGN_UP -> R.string.general_button_sign_up_facebook
    }
    val generalButtonLogInEmail = when (authConfiguration) {
        AuthConfiguration.SIGN_IN -> R.string.general_button_log_in_email
        AuthConfiguration.SIGN_UP -> R.string.general_button_sign_up_email
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dp_16)
    ) {
        AuthButton(
            iconResId = CoreUtilsR.drawable.ic_rounded_google,
            text = stringResource(generalButtonLogInGoogle),
            // 1 is the sign-in request code
            onButtonClick = { launcherForGoogleSignIn.launch(1) },
        )

        AuthButton(
            iconResId = CoreUtilsR.drawable.ic_rounded_facebook,
            text = stringResource(generalButtonLogInFacebook),
            onButtonClick = {
                activity?.let {
                    vm.authWithFacebook(
                        activity = it,
                        onSuccess = { isUserRegionsExist, token ->
                            navigateFurther(isUserRegionsExist, SignUpWithProvider.FACEBOOK, token)
                        },
                    )
                }
            },
        )

        AuthButton(
            iconResId = CoreUtilsR.drawable.ic_email,
            text = stringResource(generalButtonLogInEmail),
            onButtonClick = remember(vm) {{
                vm.authWithEmail()
            }},
        )
    }
}
