/*
 * Shows the onboarding step where the user picks a step-count source and confirms it. Pressing
 * confirm takes a different path for each source: FitBit goes straight to the view model,
 * GoogleFit first requests activity recognition permission and then observes Google Fit sign-in,
 * and HealthConnect checks its own permissions through a dedicated launcher. The chosen source is
 * held in saveable local state and is also pushed to the view model on every selection. On Android
 * P and lower, an extra block shows styled, tappable text that leads to the chosen source's Play
 * Store page and to the privacy policy.
 */
package com.selnetor.feature_onboarding.ui.configuration

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.example.feature_health_connect.presentation.permission.permissionHealthConnectLauncher
import com.selnetor.core_localization.R
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.askForActivityRecognitionPermission
import com.selnetor.core_utils.compose.permissionLauncher
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.activity
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShowTitleWithSubtitleText
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.ui.components.ChooseStepSourceDropDownMenu
import com.selnetor.feature_onboarding.ui.components.ConfirmButton
import com.selnetor.feature_onboarding.viewmodels.ConfigurationViewModel

@Composable
internal fun ChooseStepSourceScreen(
    stepSource: StepSourceEnum,
    viewModel: ConfigurationViewModel,
    afterConfirmStepSourceAction: () -> Unit
) {
    val context = LocalContext.current
    val currentActivity = activity
    // Seeded from the stepSource parameter only on first composition, and kept across
    // configuration changes. This value, not the parameter, drives the info block text and the
    // confirm branch.
    val stepSourceChange = rememberSaveable { mutableStateOf(stepSource) }
    // Used both as the permission launcher's grant callback and when the permission is already
    // held. Once confirmation finishes, it waits for Google Fit sign-in before running
    // afterConfirmStepSourceAction.
    val onPermissionGranted = {
        viewModel.onConfirmButtonClicked(
            currentActivity,
            context
        ) {
            viewModel.observeSignInGoogleFit(afterConfirmStepSourceAction)
        }
    }
    // Unlike the Google Fit path, there is no sign-in observation here:
    // afterConfirmStepSourceAction is the end action of the confirmation itself.
    val onHealthConnectPermissionGranted = {
        viewModel.onConfirmButtonClicked(
            currentActivity,
            context,
            afterConfirmStepSourceAction
        )
    }
    // Both launchers are built in the composable body and reused by the confirm click below.
    // afterConfirmStepSourceAction is handed to each launcher alongside the grant callback.
    val launcher = permissionLauncher(onPermissionGranted, afterConfirmStepSourceAction)
    val healthConnectLauncher =
        permissionHealthConnectLauncher(
            onHealthConnectPermissionGranted,
            afterConfirmStepSourceAction
        )
    val scrollStateRemember = rememberScrollState()

    // Runs on every lifecycle start, so it also fires when the user returns from the Play Store or
    // a permission screen.
    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }
    Column {
        // weight(1f, true) makes this column take the height left over after the confirm button,
        // which keeps the button at the bottom. The scroll lets the content overflow on short
        // screens, and Center places it mid-area when it fits.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .verticalScroll(scrollStateRemember)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            ShowTitleWithSubtitleText(
                stringResource(R.string.onboarding_stepsource_title),
                stringResource(R.string.step_source_subtitle),
                dp_12
            )
            Spacer(modifier = Modifier.height(dp_24))
            // A selection updates both the local state, which controls the confirm branch and the
            // info text, and the view model.
            ChooseStepSourceDropDownMenu(
                chosenItem = stepSource,
                listStepSource = viewModel.listStepSource(),
                onItemSelected = {
                    stepSourceChange.value = it
                    viewModel.setChosenStepSource(stepSource = it)
                },
                onMenuExpanded = viewModel::dropDownMenuExpanded,
                onMenuCollapsed = viewModel::dropDownMenuCollapsed
            )
            // True only on API 28 and below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                Spacer(modifier = Modifier.height(dp_40))
                infoBlockForAndroidWithLowApi(
                    viewModel = viewModel,
                    stepSource = stepSourceChange.value
                )
                Spacer(modifier = Modifier.height(dp_16))
            }
        }
        // The analytics event is logged before branching, so every press is recorded, including
        // for sources that fall into the empty else branch.
        ConfirmButton {
            viewModel.logConfirmStepSourceAnalyticsEvent()
            // For example, choosing GoogleFit with the permission already granted calls
            // onPermissionGranted directly, then the confirmation, then the sign-in observation,
            // then afterConfirmStepSourceAction. Without the permission, the launcher is used
            // instead.
            when (stepSourceChange.value) {
                StepSourceEnum.FitBit -> {
                    viewModel.onConfirmButtonClicked(
                        activity = currentActivity,
                        context = context,
                        endAction = afterConfirmStepSourceAction
                    )
                }

                StepSourceEnum.GoogleFit -> {
                    askForActivityRecognitionPermission(
                        context = context,
                        launcher = launcher,
                        onAlreadyHasPermission = onPermissionGranted
                    )
                }

                StepSourceEnum.HealthConnect -> {
                    viewModel.checkHealthConnectPermissionAndRun(
                        launcher = healthConnectLauncher,
                        nextStep = onHealthConnectPermissionGranted,
                        onDenied = afterConfirmStepSourceAction
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Builds three annotated strings and shows them in a rounded grey box. The chosen source's
 * itemName is wrapped in [stepSource]…[/stepSource] and inserted into the first two format
 * strings. StringParser then styles the tagged parts with medium weight and marks them with
 * annotations named after the tag, which the click handlers below look up.
 */
@Composable
private fun infoBlockForAndroidWithLowApi(viewModel: ConfigurationViewModel, stepSource: StepSourceEnum) {
    val annotatedText1 = StringParser.wrapTagsWithStyleExtended(
        stringResource(R.string.step_source_selection_description_1, "[stepSource]${stepSource.itemName}[/stepSource]"),
        tags = listOf(DeclaredTags.TAG_STEP_SOURCE),
        style = typography.subtitle2.copy(fontWeight = FontWeight.Medium).toSpanStyle()
    )

    val annotatedText2 = StringParser.wrapTagsWithStyleExtended(
        stringResource(R.string.step_source_selection_description_2, "[stepSource]${stepSource.itemName}[/stepSource]"),
        tags = listOf(DeclaredTags.TAG_STEP_SOURCE),
        style = typography.subtitle2.copy(fontWeight = FontWeight.Medium).toSpanStyle()
    )

    val annotatedText3 = StringParser.wrapTagsWithStyleExtended(
        stringResource(R.string.step_source_selection_description_3),
        tags = listOf(DeclaredTags.TAG_PRIVACY_POLICY),
        style = typography.subtitle2.copy(fontWeight = FontWeight.Medium).toSpanStyle()
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = grey2, shape = RoundedCornerShape(dp_8))
            .clip(RoundedCornerShape(dp_8)),
        contentAlignment = Alignment.TopStart
    ) {

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(dp_16)) {

            // The click callback receives a character offset. Querying with start and end both
            // equal to that offset returns an annotation only when the tap lands inside the tagged
            // source name. Taps elsewhere in the text do nothing.
            ClickableText(
                text = annotatedText1,
                style = typography.subtitle2.copy(textAlign = TextAlign.Center),
                onClick = {
                    annotatedText1.getStringAnnotations(
                        tag = DeclaredTags.TAG_STEP_SOURCE.name,
                        start = it,
                        end = it
                    ).firstOrNull()?.let {
                        viewModel.redirectToGooglePlay(stepSource)
                    }
                }
            )

            Spacer(modifier = Modifier.height(dp_24))
            ClickableText(
                text = annotatedText2,
                style = typography.subtitle2.copy(textAlign = TextAlign.Center),
                onClick = {
                    annotatedText2.getStringAnnotations(
                        tag = DeclaredTags.TAG_STEP_SOURCE.name,
                        start = it,
                        end = it
                    ).firstOrNull()?.let {
                        viewModel.redirectToGooglePlay(stepSource)
                    }
                }
            )

            Spacer(modifier = Modifier.height(dp_24))
            // This text has no source name inserted; only the privacy policy tag inside the
            // resource string becomes clickable.
            ClickableText(
                text = annotatedText3,
                style = typography.subtitle2.copy(textAlign = TextAlign.Center),
                onClick = {
                    annotatedText3.getStringAnnotations(
                        tag = DeclaredTags.TAG_PRIVACY_POLICY.name,
                        start = it,
                        end = it
                    ).firstOrNull()?.let {
                        viewModel.redirectToPrivacyPolicy()
                    }
                }
            )
        }
    }
}

/**
 * The preview uses an empty configuration view model at CONFIRM_STEP_SOURCE, with GoogleFit
 * preselected and a no-op confirm action.
 */
@PreviewDefault
@Composable
private fun ChooseStepSourceScreenPreview() {
    ChooseStepSourceScreen(
        stepSource = StepSourceEnum.GoogleFit,
        viewModel = getEmptyConfigViewModel(ConfigurationSteps.CONFIRM_STEP_SOURCE),
        afterConfirmStepSourceAction = {}
    )
}
