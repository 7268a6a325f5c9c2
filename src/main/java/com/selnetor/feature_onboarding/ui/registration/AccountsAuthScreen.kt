/*
 * Renders the sign-in or sign-up entry screen, choosing its texts and its bottom link from the
 * given AuthConfiguration. The view model is created with that same configuration, its state is
 * collected here, and the same instance is handed to the provider-button block. The collected
 * state drives the loading overlay and the error feedback. On first composition the navigation
 * saved states are cleared, and each lifecycle start notifies the model. The bottom link swaps to
 * the other mode with a cleared back stack, while the privacy and terms links push normally on top
 * of this screen.
 */
package com.selnetor.feature_onboarding.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.utils.clearAllSavedStates
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.textfields.ShowTitleWithSubtitleText
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.feature_onboarding.ui.components.AlreadyUsingApp
import com.selnetor.feature_onboarding.ui.components.FacebookGoogleEmailButtonsBlock
import com.selnetor.feature_onboarding.ui.components.NewToSelnetor
import com.selnetor.feature_onboarding.ui.components.PrivacyPolicyBlock
import com.selnetor.feature_onboarding.viewmodels.AuthWithAccountsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model gets authConfiguration through Koin parameters, so the screen and its
 * model always work in the same mode unless a caller passes its own model.
 */
@Composable
fun AccountsAuthScreen(
    navController: NavController,
    authConfiguration: AuthConfiguration,
    model: AuthWithAccountsViewModel = koinViewModel(parameters = { parametersOf(authConfiguration) })
) {
    // Each new state emission recomposes the screen; only isLoading and errorMessage are read here
    // directly.
    val state by model.state.collectAsState()

    // These whens are expressions over the enum, so they must stay exhaustive: a new
    // AuthConfiguration constant will not compile until each of these branches handles it.
    val title = when (authConfiguration) {
        AuthConfiguration.SIGN_IN -> R.string.Log_in_title
        AuthConfiguration.SIGN_UP -> R.string.create_account_title
    }

    val subTitle = when (authConfiguration) {
        AuthConfiguration.SIGN_IN -> R.string.Log_in_subtitle
        AuthConfiguration.SIGN_UP -> R.string.create_account_subtitle
    }

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        navController.clearAllSavedStates()
    }

    // Unlike the effect above, this callback is tied to the lifecycle rather than to composition,
    // so it can fire again without the screen being recomposed from scratch.
    OnLifecycleStartEvent {
        model.onScreenStarted()
    }

    VioletBackgroundBox {
        // The status bar insets are added after the fixed padding, so the two stack: the top gets
        // only the inset, while the sides keep 16dp and the bottom 40dp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = dp_16, end = dp_16, bottom = dp_40)
                .padding(WindowInsets.statusBars.asPaddingValues()),
            contentAlignment = Alignment.TopStart
        ) {
            ColumnWithNoOverscroll(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Together with the weighted spacer after the inner column, this splits the spare
                // height evenly, which centres the block and pushes the privacy links to the
                // bottom.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(dp_50))
                    ShowTitleWithSubtitleText(
                        title = stringResource(id = title),
                        subtitle = stringResource(id = subTitle),
                        dp_12
                    )
                    Spacer(modifier = Modifier.height(dp_40))
                    // The block receives this screen's model instance, so it shares the state
                    // collected above rather than a separate copy.
                    FacebookGoogleEmailButtonsBlock(
                        navController = navController,
                        authConfiguration = authConfiguration,
                        vm = model
                    )
                    Spacer(modifier = Modifier.height(dp_40))
                    // The link offers the opposite mode: SIGN_IN shows the create-account entry,
                    // and SIGN_UP shows the already-using entry.
                    when (authConfiguration) {
                        AuthConfiguration.SIGN_IN -> NewToSelnetor {
                            model.logCreateAccTappedAnalyticsEvent()
                            navController.navigate(OnboardingDirections.signUpAccount.destination) {
                                // Popping up to graph id 0 with inclusive = true empties the whole
                                // back stack, so the sign-up screen becomes the root and Back
                                // cannot return here.
                                popUpTo(0) {
                                    inclusive = true
                                }
                            }
                        }

                        AuthConfiguration.SIGN_UP -> AlreadyUsingApp {
                            model.logAlreadyExistsTappedAnalyticsEvent()
                            navController.navigate(OnboardingDirections.signInAccount.destination) {
                                popUpTo(0) {
                                    inclusive = true
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // These routes are pushed without popping, so Back from the privacy or terms
                // screen returns to this one.
                PrivacyPolicyBlock(
                    onPrivacyPolicyClick = {
                        navController.navigate(SettingsDirections.privacyPolicy.destination)
                    }, onTermsClick = {
                        navController.navigate(SettingsDirections.termConditions.destination)
                    })
            }

            // Placed after the column so it draws on top. preventFromClicks stops taps from reaching
            // the buttons while loading.
            OverlayWithSpinner(state.isLoading, preventFromClicks = true)
        }
        // This box sits beside the padded Box rather than inside it, so its own 16dp bottom
        // padding is the only bottom offset applied to the error message.
        ErrorFeedbackBox(Modifier.padding(bottom = dp_16), Alignment.BottomCenter) {
            ErrorFeedback(state.errorMessage)
        }
    }
}

@PreviewDefault
@Composable
private fun AccountsAuthScreenPreview() {
    // The preview builds a bare NavController from the context and relies on the default
    // Koin-provided model.
    val context = LocalContext.current
    AccountsAuthScreen(
        navController = NavController(context),
        authConfiguration = AuthConfiguration.SIGN_IN
    )
}
