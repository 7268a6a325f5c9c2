/*
 * Builds the sign-in screen with Facebook, Google and SMS entry points, plus links to the terms
 * and privacy pages. RegistrationViaAccountsScreen collects the view model's state and stacks the
 * logo, title, button block and legal text under an error box and a loading overlay inside one
 * Box. The button block passes each provider's result to the view model, which calls back with a
 * Boolean that picks one of two onboarding routes. Both tappable texts are built from tagged
 * string resources. Each tap offset is checked against the tag annotations to decide whether to
 * act.
 */
package com.selnetor.feature_onboarding.screens.registration_screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selnetor.core_apollo.domain.FacebookAuthInteractor
import com.selnetor.core_apollo.domain.GoogleAuthInteractor
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.theme.getTitle1Medium
import com.selnetor.core_utils.compose.theme.getTitle1PurpleLight
import com.selnetor.core_utils.compose.theme.getTitle3Medium
import com.selnetor.core_utils.compose.theme.getTitle3PurpleLight
import com.selnetor.core_utils.compose.theme.getTypography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.feature_google_auth.compose_utils.getLauncherForGoogleSignIn
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.AuthButton
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText
import com.selnetor.feature_onboarding.data.getAuthWithAccountsViewModelEmpty
import com.selnetor.feature_onboarding.viewmodels.AuthWithAccountsViewModel
import com.selnetor.feature_onboarding.viewmodels.AuthWithAccountsViewModelProviderFactory

/**
 * Shared outer modifier that fills the parent and leaves 16dp at each side and 40dp at the bottom;
 * the screen adds status bar padding on top of this.
 */
val mainContainerModifier =
    Modifier
        .fillMaxSize()
        .padding(
            start = dp_16,
            end = dp_16,
            bottom = dp_40
        )

/**
 * Default arguments are evaluated on every call, but viewModel() returns the model already stored
 * for the current owner and uses the factory only when none exists yet.
 */
@Composable
fun RegistrationViaAccountsScreen(
    navController: NavController,
    model: AuthWithAccountsViewModel = viewModel(
        factory = AuthWithAccountsViewModelProviderFactory(
            authInteractorFacebook = FacebookAuthInteractor(LocalContext.current),
            authInteractorGoogle = GoogleAuthInteractor(LocalContext.current),
            authProgressStorage = AuthProgressStorage.get(LocalContext.current),
            generalDataStorage = GeneralDataStorage.get(LocalContext.current)
        )
    )
) {
    // Turns the model's state flow into Compose state, so reading state.value below recomposes the
    // screen whenever the error message or loading status changes.
    val state =
        model.state.collectAsState()

    VioletBackgroundBox {
        // Later children of a Box are drawn over earlier ones, so the error box and the spinner
        // declared after the column sit on top of the content.
        Box(
            modifier = mainContainerModifier.padding(
                WindowInsets.statusBars.asPaddingValues()
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The content lambda has two children: the upper column with logo, title and buttons,
            // and the legal text after it.
            ColumnWithNoOverscroll(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                content = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(dp_12)
                    ) {
                        // The column's spacedBy(dp_12) already puts 12dp between every child, so
                        // each Spacer adds to that gap rather than replacing it.
                        Spacer(modifier = Modifier.height(dp_50))
                        // A null contentDescription marks the logo as decorative, so accessibility
                        // services skip it.
                        Image(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            painter = painterResource(
                                R.drawable.ic_selnetor_splash
                            ),
                            contentDescription = null
                        )
                        // Example: this 30dp spacer sits between two 12dp gaps, giving 54dp
                        // between the logo and the title.
                        Spacer(modifier = Modifier.height(dp_30))
                        ShowTitleWithSubtitleText(
                            title = stringResource(R.string.onboarding_log_in_title),
                            subtitle = stringResource(R.string.onboarding_log_in_text),
                            textPadding = dp_12
                        )
                        Spacer(modifier = Modifier.height(dp_12))
                        FacebookGoogleButtonsBlock(navController, model)
                    }
                    AddPrivacyPolicyAnnotatedText(navController)
                }
            )

            ErrorFeedbackBox(modifier = Modifier.align(Alignment.Center)) {
                // The error box is centred over the whole screen and shows whatever error message
                // the current state holds.
                ErrorFeedback(state.value.errorMessage)
            }

            // Declared last, so while isLoading() is true the full-screen spinner covers and
            // blocks every control beneath it.
            OverlayWithSpinner(isVisible = state.value.isLoading(), fullScreen = true)
        }
    }
}

/**
 * Lays out the three sign-in options 20dp apart. All of them finish through the view model or the
 * nav controller passed in.
 */
@Composable
private fun FacebookGoogleButtonsBlock(
    controller: NavController,
    model: AuthWithAccountsViewModel
) {
    // Route after a successful account auth depends on whether the region still has to be chosen
    fun navigateFurther(needChangeCountry: Boolean) {
        if (needChangeCountry) {
            controller.navigate(OnboardingDirections.configurationAfterAccountsAuthWithChoosingRegion.destination)

        } else {
            controller.navigate(OnboardingDirections.configurationAfterAccountsAuthWithoutChoosingRegion.destination)
        }
    }

    val context = LocalContext.current
    // The safe cast yields null when the activity is not an AnalyticsEventsReportProvider; the
    // Facebook event call below is then skipped through ?.
    val reporter =
        (LocalContext.current.findActivity() as? AnalyticsEventsReportProvider)?.eventsReporter

    // The launcher is obtained during composition; a successful sign-in returns an id token for
    // the view model with the same navigation callback, and errors go straight to
    // showErrorMessage.
    val googleLauncher =
        getLauncherForGoogleSignIn(
            errorCallback = model::showErrorMessage,
            successCallback = { idToken ->
                model.authWithGoogle(
                    context = context,
                    idToken = idToken,
                    onNavigationFurther = ::navigateFurther
                )
            }
        )

    Column(
        verticalArrangement =
        Arrangement.spacedBy(dp_20)
    ) {
        // The Facebook event is sent only when the view model invokes the navigation callback,
        // just before navigating with the received flag.
        AuthButton(
            iconId = R.drawable.ic_facebook_reward,
            title = stringResource(R.string.general_button_log_in_facebook),
            onClick = {
                model.authWithFacebook(
                    context = context,
                    onNavigationFurther = {
                        reporter?.sendEvent_facebook_log_in()
                        navigateFurther(it)
                    }
                )
            }
        )
        // This button only starts the launcher. Authentication and navigation happen in the
        // launcher's success callback defined above.
        AuthButton(
            iconId = R.drawable.ic_rounded_google,
            title = stringResource(R.string.general_button_log_in_google),
            onClick = {
                googleLauncher.launch(1)
            }
        )
        // The SMS flag is set on the view model before moving to phone authentication, so that
        // state is in place when the next screen opens.
        ContinueWithSMS {
            model.setIsOnSmsAuthFlow(true)
            controller.navigate(OnboardingDirections.phoneAuthentication.destination)
        }
    }
}

/**
 * The ColumnScope receiver is what allows align(Alignment.CenterHorizontally) on the text below.
 */
@Composable
private fun ColumnScope.ContinueWithSMS(
    onUseSmsClick: () -> Unit
) {
    // Applies the medium title span style to the parts of the resource string marked with the SMS
    // tag. The tap check below looks up annotations by that tag's name.
    val annotatedTextContinueWithSMS =
        StringParser.wrapTagsWithStyleExtended(
            inputString = stringResource(R.string.onboarding_log_in_link_1_tag),
            tagsForStyle = listOf(DeclaredTags.TAG_USE_SMS),
            style = getTypography().getTitle1Medium()
                .toSpanStyle()
        )
    // The whole text is clickable, but only taps on the tagged part trigger the callback.
    ClickableText(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = annotatedTextContinueWithSMS,
        onClick = { offset: Int ->
            val wasSMSAnnotatedTextClicked =
                annotatedTextContinueWithSMS.getStringAnnotations(
                    tag = DeclaredTags.TAG_USE_SMS.name,
                    start = offset,
                    end = offset
                ).firstOrNull() != null
            if (wasSMSAnnotatedTextClicked) {
                onUseSmsClick()
            }
        },
        style =
        getTypography().getTitle1PurpleLight()
            .copy(textAlign = TextAlign.Center)
    )
}

//*********** AnnotatedText with links to Privacy policy & Term and Conditions ****************
@Composable
private fun AddPrivacyPolicyAnnotatedText(controller: NavController) {

    // Two tags are styled here, one for terms of use and one for the privacy policy. Each produces
    // its own annotations for the click handler.
    val annotationClickablePrivacyPolicyText =
        StringParser.wrapTagsWithStyleExtended(
            inputString = stringResource(R.string.onboarding_log_in_link_2_tag),
            tagsForStyle =
            listOf(DeclaredTags.TAG_TERMS_OF_USE, DeclaredTags.TAG_PRIVACY_POLICY),
            style =
            getTypography().getTitle3Medium().toSpanStyle()
        )

    ClickableText(
        text = annotationClickablePrivacyPolicyText,
        style = getTypography().getTitle3PurpleLight()
            .copy(textAlign = TextAlign.Center),
        onClick = { offset: Int ->
            // add click to Terms of Use text
            val wereTermsOfUseAnnotatedTextClicked =
                annotationClickablePrivacyPolicyText.getStringAnnotations(
                    tag = DeclaredTags.TAG_TERMS_OF_USE.name,
                    start = offset,
                    end = offset
                ).firstOrNull() != null
            if (wereTermsOfUseAnnotatedTextClicked) {
                // The legal pages are reached through settings directions, so they open on top of
                // the onboarding back stack.
                controller.navigate(SettingsDirections.termConditions.destination)
            }
            // add click to Privacy Policy text
            val wasPrivacyPolicyAnnotatedTextClicked =
                annotationClickablePrivacyPolicyText.getStringAnnotations(
                    tag = DeclaredTags.TAG_PRIVACY_POLICY.name,
                    start = offset,
                    end = offset
                ).firstOrNull() != null
            if (wasPrivacyPolicyAnnotatedTextClicked) {
                controller.navigate(SettingsDirections.privacyPolicy.destination)
            }
        }
    )
}

/**
 * The preview passes an empty view model, so no interactors or storages are created. The
 * NavController built from the preview context only fills the parameter.
 */
@PreviewDefault
@Composable
private fun RegistrationViaAccountsScreenPreview() {
    RegistrationViaAccountsScreen(
        navController = NavController(LocalContext.current),
        model = getAuthWithAccountsViewModelEmpty()
    )
}
