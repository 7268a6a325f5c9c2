/*
 * Compose screen telling the user to check their inbox, with their email shown in bold inside the
 * subtitle and resend and contact-us controls below. The view model is created through Koin with
 * the email as its parameter, and its collected state drives the attempt count, resend countdown
 * and error message. A single local routine handles leaving the screen, picking the destination
 * from the RedirectionBack variant. It runs both from the toolbar's back action and from the
 * callback handed to model.onScreenStarted when the lifecycle start event fires.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.directions.toStrNull
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.DidntRecieveEmail
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_settings.data.RedirectionBack
import com.selnetor.feature_settings.viewmodels.CheckYourEmailInputViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CheckYourEmailInputScreen(
    navController: NavController,
    email: String,
    redirectionBack: RedirectionBack,
    model: CheckYourEmailInputViewModel = koinViewModel { parametersOf(email) },
) {
    // Declared locally so the toolbar and the view-model callback share the same per-variant
    // navigation rules.
    fun onRedirectionBack(
        back: RedirectionBack,
        navController: NavController,
    ) {
        when (back) {
            is RedirectionBack.Purchase -> {
                // popBackStack with inclusive false returns true only if the offer details route
                // is already on the back stack, and it keeps that entry. When it returns false,
                // the route is pushed fresh, and launchSingleTop stops a duplicate if it is
                // already on top.
                if (!navController.popBackStack(
                        ShopDirections.offerDetails(back.offerId.toStrNull()),
                        false
                    )
                ) {
                    navController.navigate(ShopDirections.offerDetails(back.offerId.toStrNull())) {
                        launchSingleTop = true
                    }
                }
            }

            is RedirectionBack.Settings -> {
                // Same pop-or-navigate pattern as Purchase, targeting the settings integration
                // destination.
                if (!navController.popBackStack(
                        SettingsDirections.integration.destination,
                        false
                    )
                ) {
                    navController.navigate(SettingsDirections.integration.destination) {
                        launchSingleTop = true
                    }
                }
            }

            is RedirectionBack.Auth -> {
                // popUpTo(0) clears the whole back stack before showing the dashboard, so Back
                // cannot return to this screen or earlier auth steps.
                navController.navigate(AuthenticationDirections.dashboard.destination) {
                    popUpTo(0)
                }
            }
        }
    }

    // State is read as a Compose State, so any new emission from the view model recomposes the
    // countdown, attempts and error text.
    val state = model.state.collectAsState()

    val subTitle = stringResource(
        id = R.string.settings_change_email_address_check_subtitle,
        email
    )

    // Bold the email address inside the subtitle
    val spanStyles = run {
        // Finds where the email first occurs in the formatted subtitle. For example, a 5-character
        // email at index 10 gives the range 10 to 15, with the end exclusive.
        val start = subTitle.indexOf(email)
        val end = start + email.length

        listOf(
            AnnotatedString.Range(
                item = SpanStyle(fontWeight = FontWeight.Bold),
                start = start,
                end = end
            )
        )
    }

    // onScreenStarted receives the redirection routine as a callback, so the view model decides
    // when to leave the screen, and the destination still follows redirectionBack.
    OnLifecycleStartEvent {
        model.onScreenStarted {
            onRedirectionBack(redirectionBack, navController)
        }
    }

    VioletBackgroundBox {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dp_16,
                    end = dp_16,
                    bottom = dp_40,
                    top = 0.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The toolbar back action uses the same routine as the view-model callback, so both
            // exits reach the same destination.
            Toolbar { onRedirectionBack(redirectionBack, navController) }

            // Paired with the weighted spacer below, this splits the free height equally, centring
            // the title block and pushing the resend controls to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            ColumnWithNoOverscroll(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(
                        id = R.string.create_account_email_check_title
                    ),
                    textAlign = TextAlign.Center,
                    style = typography.subtitle1,
                )

                Spacer(modifier = Modifier.height(dp_8))

                Text(
                    text = AnnotatedString(
                        text = subTitle,
                        spanStyles
                    ),
                    textAlign = TextAlign.Center,
                    style = typography.title1,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // The resend UI gets its counters from the current state snapshot, and its clicks go
            // straight to the view model.
            with(state.value) {
                DidntRecieveEmail(
                    numberOfAttempts = numberOfAttempts,
                    resendCountdown = resendCountdown,
                    onContactUsClicked = model::onContactUsClicked,
                    onResendEmailClicked = model::onResendEmailClicked
                )
            }

        }

        // The error feedback sits at the bottom centre with 16dp padding and takes its message
        // from the same collected state.
        ErrorFeedbackBox(
            modifier = Modifier.padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) {
            ErrorFeedback(errorMessage = state.value.errorMessage)
        }
    }
}

@PreviewDefault
@Composable
private fun CheckYourEmailInputScreenPreview() {
    // The preview uses a bare NavController built from the preview context and the Settings
    // variant, so navigation is not exercised.
    CheckYourEmailInputScreen(
        NavController(LocalContext.current),
        "",
        RedirectionBack.Settings
    )
}
