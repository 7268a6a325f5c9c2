/*
 * Shows the personal-information settings screen, switching between a read-only view of the saved
 * profile and an edit form, both driven by the view model's state flow collected into Compose
 * state. Toolbar buttons, the system back gesture and the save actions all call into the same view
 * model, and both back paths share one lambda, so edit mode is left before the screen is. Saving
 * from the button or from the keyboard's done action goes through savePersonalInfo, which turns
 * each SaveResult into a back step or a message shown through the view model. The loading overlay
 * and error box are drawn over the content.
 */
package com.selnetor.feature_settings.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_utils.compose.images.ProfileImage
import com.selnetor.core_utils.compose.images.ProfileImageLetter
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_60
import com.selnetor.feature_settings.components.PersonalInfoEditBlock
import com.selnetor.feature_settings.components.PersonalInfoReadOnlyBlock
import com.selnetor.feature_settings.components.SaveButton
import com.selnetor.feature_settings.components.ToolbarTextButton
import com.selnetor.feature_settings.data.EditModeState
import com.selnetor.feature_settings.data.getEmptyEditModeViewModel
import com.selnetor.feature_settings.viewmodels.EditModeViewModel
import com.selnetor.feature_settings.viewmodels.SaveResult
import org.koin.androidx.compose.koinViewModel

/**
 * isEditModeAtStart lets a caller open the screen directly in edit mode, and by default the model
 * comes from Koin.
 */
@Composable
fun SettingsPersonalInfoScreen(
    navController: NavController,
    model: EditModeViewModel = koinViewModel(),
    isEditModeAtStart: Boolean = false
) {
    // Every read of state.value below subscribes this composable, so any change to the view
    // model's state recomposes the screen.
    val state = model.state.collectAsState()

    // The effect is keyed on the flag, so it runs on first composition and again only if the flag
    // changes, not on every recomposition.
    LaunchedEffect(key1 = isEditModeAtStart) {
        if (isEditModeAtStart) {
            model.setUpEditMode()
        }
    }

    // Leaves edit mode first; when leaving the screen after a save, the profile is asked to refresh
    val onBackClick: () -> Unit = rememberLambda {
        if (state.value.isEditMode) model.cancelEditing()
        else {
            if (state.value.hasBeenSaved) ProfileDirections.profile.refreshKey.updateKey()
            navController.navigateUp()
        }
    }

    // Sends the system back press through the same lambda as the toolbar arrow, so both behave the
    // same.
    BackHandler(onBack = onBackClick)

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .padding(horizontal = dp_16)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                title = stringResource(id = R.string.settings_account_personal_information),
                additionalContent = {
                    if (state.value.isEditMode) {
                        ToolbarTextButton(
                            textButton = stringResource(id = R.string.general_button_cancel),
                            onClick = model::cancelEditing
                        )
                    } else {
                        ToolbarTextButton(
                            textButton = stringResource(id = R.string.general_button_edit),
                            onClick = model::onEditButtonClicked
                        )
                    }
                },
                onClick = onBackClick
            )
            Spacer(modifier = Modifier.height(dp_40))
            // In edit mode a save button sits under the scrollable form, while read-only mode has
            // no save button.
            if (state.value.isEditMode) {
                val context = LocalContext.current

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1F) gives the scrollable part only the height that is left, which
                    // keeps the save button and its spacers visible at the bottom.
                    ColumnWithNoOverscroll(modifier = Modifier.weight(1F)) {
                        ProfilePhotoBlock(state.value.savedInfo)

                        Spacer(modifier = Modifier.height(dp_60))

                        if (state.value.isEditMode) {
                            PersonalInfoEditModeScreenContent(context, state, model, onBackClick)
                        } else {
                            PersonalInfoReadOnlyBlock(state.value.savedInfo, state.value.userRegion)
                        }

                        Spacer(modifier = Modifier.height(dp_60))
                    }

                    Spacer(modifier = Modifier.height(dp_40))

                    SaveButton(
                        isSaveLoading = state.value.isLoading
                    ) { savePersonalInfo(context, model, onBackClick) }

                    Spacer(modifier = Modifier.height(dp_40))
                }
            } else {
                ColumnWithNoOverscroll(modifier = Modifier.weight(1F)) {
                    ProfilePhotoBlock(state.value.savedInfo)

                    Spacer(modifier = Modifier.height(dp_60))

                    PersonalInfoReadOnlyBlock(state.value.savedInfo, state.value.userRegion)

                    Spacer(modifier = Modifier.height(dp_60))
                }
            }
        }

        // It is placed after the column inside the same box, so it is drawn on top of the content
        // while isLoading is true.
        OverlayWithSpinner(state.value.isLoading)

        ErrorFeedbackBox {
            ErrorFeedback(
                errorMessage = state.value.errorMessage
            )
        }
    }
}

/**
 * The form is fed currentInfoChanges, which holds the unsaved edits, rather than savedInfo, and
 * the view model itself serves as the field callbacks.
 */
@Composable
private fun PersonalInfoEditModeScreenContent(
    context: Context,
    state: State<EditModeState>,
    model: EditModeViewModel,
    onBackClick: () -> Unit
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val newInfo = state.value.currentInfoChanges

    PersonalInfoEditBlock(
        personalInfo = newInfo,
        region = state.value.userRegion,
        callbacks = model,
        onDoneClicked = {
            softwareKeyboardController?.hide()
            savePersonalInfo(context, model, onBackClick)
        }
    )
}

/**
 * Starts the save and reacts in the callback. onBackClick keeps its own branching: if the state
 * still says edit mode, it leaves edit mode; otherwise it navigates up and asks the profile to
 * refresh when hasBeenSaved is set.
 */
private fun savePersonalInfo(context: Context, viewModel: EditModeViewModel, onBackClick: () -> Unit) {
    viewModel.savePersonalInfo { result ->
        when (result) {
            // On success it steps back and then shows the error_feedback_6 string through the same
            // message channel that failures use.
            SaveResult.Success -> {
                onBackClick()
                viewModel.showErrorMessage(context.getString(R.string.error_feedback_6))
            }

            // When nothing changed, it only steps back and shows no message.
            SaveResult.NoChanges -> {
                onBackClick()
            }

            is SaveResult.Failure.Custom -> viewModel.showErrorMessage(
                result.message.replaceFirstChar {
                    // Only the first character is uppercased, so "name is taken" becomes "Name is
                    // taken", and an empty message stays empty.
                    it.uppercaseChar()
                }
            )

            // A failure without its own text falls back to the generic profile_save_failure
            // string.
            SaveResult.Failure.Unspecified -> viewModel.showErrorMessage(
                context.getString(R.string.profile_save_failure)
            )

            else -> {}
        }
    }
}

/**
 * Shows the header avatar, which is the photo when the profile has a non-blank one and a letter
 * otherwise.
 */
@Composable
private fun ProfilePhotoBlock(
    state: UserProfileState?
) {
    // takeIf drops blank values, so a photo of "" or "   " falls through to the letter branch, as
    // a null profile or null photo does.
    state?.photo?.takeIf { it.isNotBlank() }?.let {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ProfileImage(painter = rememberAsyncImagePainter(it), size = dp_100)
        }
    } ?: kotlin.run {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Uses the first character of firstName, so "Anna" gives 'A'. With no profile or a
            // null or empty name, firstOrNull yields null and 'M' is shown.
            ProfileImageLetter(size = dp_100, letter = state?.firstName?.firstOrNull() ?: 'M')
        }
    }
}

/**
 * Previews read-only mode with a NavController built from the preview context and the view model
 * returned by getEmptyEditModeViewModel.
 */
@PreviewDefault
@Composable
private fun SettingsPersonalInfoScreenPreview() {
    val context = LocalContext.current

    SettingsPersonalInfoScreen(
        navController = NavController(context),
        model = getEmptyEditModeViewModel(),
        isEditModeAtStart = false
    )
}
