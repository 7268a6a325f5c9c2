/*
 * Shows a settings screen that explains account deletion. When the user confirms in a dialog, it
 * asks the view model to delete and log out the account, then navigates to onboarding. A local
 * flag switches between the plain button and the confirmation dialog. The view model's state flow
 * supplies an error message, shown in a feedback box at the bottom. The preview builds the screen
 * with a NavController on the preview context and an empty view model.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextRegular
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_settings.components.DeleteAccountConfirmationAlertDialog
import com.selnetor.feature_settings.components.InfoScreenWithToolbar
import com.selnetor.feature_settings.data.getEmptyDeleteLogOutAccountViewModel
import com.selnetor.feature_settings.viewmodels.SettingsDeleteAccountViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The model defaults to one resolved through Koin, so callers normally pass only the
 * NavController.
 */
@Composable
fun SettingsDeleteAccountScreen(
    navController: NavController,
    model: SettingsDeleteAccountViewModel = koinViewModel()
) {
    // Collecting the state flow recomposes the screen on each emission, so the error box below
    // always reflects the latest errorMessage.
    val state by model.state.collectAsState()

    // Plain remember keeps the dialog flag across recompositions but not across configuration
    // changes or process recreation, so an open dialog closes after rotation.
    var isAlertVisible by remember {
        mutableStateOf(false)
    }

    // LocalContext can only be read during composition, so the context is captured here for use
    // inside the onDelete lambda.
    val context = LocalContext.current

    LightVioletBackgroundBox {
        InfoScreenWithToolbar(
            navController = navController,
            title = stringResource(R.string.general_button_delete_account),
            contentPaddings = PaddingValues(
                start = dp_16,
                end = dp_16,
                bottom = dp_40
            )
        ) {
            Text(
                text = stringResource(R.string.settings_delete_account_title),
                style = typography.title1.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
            Spacer(modifier = Modifier.height(dp_8))
            TextRegular(text = stringResource(R.string.settings_delete_account_text))
            // fillMaxHeight together with BottomCenter alignment pushes the delete button to the
            // bottom of the space left below the texts.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.BottomCenter
            ) {
                GradientButton(
                    text = stringResource(R.string.general_button_delete_account),
                    gradient = gradientHorizontalPurpleToPurple,
                    onClick = {
                        isAlertVisible = true
                    }
                )
                // The dialog is composed on every pass, and isVisible alone decides whether it
                // shows, driven by the flag the button sets.
                DeleteAccountConfirmationAlertDialog(
                    isVisible = isAlertVisible,
                    onCancel = {
                        isAlertVisible = false
                    },
                    onDelete = {
                        isAlertVisible = false
                        model.deleteAndLogOutAccount(
                            context = context
                        ) {
                            navController.navigate(OnboardingDirections.onboarding.destination){
                                // popUpTo(0) pops destinations off the back stack before
                                // onboarding opens, so pressing back cannot return to these
                                // settings screens.
                                popUpTo(0)
                            }
                        }
                    }
                )
            }
        }
        // As a later sibling in the background box, the error box is drawn over the content,
        // anchored to the bottom with 16dp padding.
        ErrorFeedbackBox(
            modifier = Modifier
                .padding(bottom = dp_16),
            contentAlignment = Alignment.BottomCenter
        ) {
            ErrorFeedback(errorMessage = state.errorMessage)
        }
    }
}

@PreviewDefault
@Composable
private fun SettingsDeleteAccountScreenPreview() {
    SettingsDeleteAccountScreen(
        navController = NavController(LocalContext.current),
        model = getEmptyDeleteLogOutAccountViewModel()
    )
}
