package com.selnetor.feature_dashboard.presentation.components

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.selnetor.core_localization.R
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.utils.openPlayMarketPage
import com.selnetor.feature_dashboard.data.StepSourcesPreviewDataProvider
import timber.log.Timber

/**
 * Fitbit section: an h1 title, then body paragraphs in title1 that alternate with list items in
 * title1Medium, in the order text, list1, text1, list2, text2.
 */
val WhyICantSeeMySteps: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_title),
        textStyle = typography.h1
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text_fitbit),
        textStyle = typography.title1
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_list1_fitbit),
        textStyle = typography.title1Medium
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text1_fitbit),
        textStyle = typography.title1
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_list2_fitbit),
        textStyle = typography.title1Medium
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text2_fitbit),
        textStyle = typography.title1
    )
}

/**
 * Android variant with three parts: the shared title, one body paragraph in title1 and one list in
 * title1Medium.
 */
val WhyICantSeeMyStepsAndroid: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_title),
        textStyle = typography.h1
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text_android),
        textStyle = typography.title1
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_list_android),
        textStyle = typography.title1Medium
    )
}

/**
 * Health Connect variant that keeps the shared no-steps title and takes its body and how-to lines
 * from the health_connect_popup strings.
 */
val WhyICantSeeMyStepsHealthConnect: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_title),
        textStyle = typography.h1
    )

    PartedTextDefault(
        text = stringResource(R.string.health_connect_popup_body),
        textStyle = typography.title1
    )

    PartedTextDefault(
        text = stringResource(R.string.health_connect_popup_how_to),
        textStyle = typography.title1Medium
    )
}

/**
 * Entry point for the sheet: it resolves the source name and always lets the system back action
 * call onDismiss.
 */
@Composable
internal fun WhyICantSeeMyStepsBottomSheetContent(
    onDismiss: () -> Unit,
    stepSourceName: String?,
) {
    // The back handler is registered before the null check so that back still calls onDismiss
    // when there is no source name and nothing else is drawn.
    BackHandler(enabled = true, onBack = onDismiss)
    // A null name ends composition here, so the sheet draws nothing while the back handler
    // registered above stays active.
    stepSourceName ?: return
    // A name that find cannot match gives null, which reaches the else branch of the private
    // overload.
    WhyICantSeeMyStepsBottomSheetContent(StepSourceEnum.find(stepSourceName))
}

/**
 * Chooses the per-source screen and builds the button action that screen will run.
 */
@Composable
private fun WhyICantSeeMyStepsBottomSheetContent(
    stepSource: StepSourceEnum?
) {
    // The context is read during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context: Context = LocalContext.current
    when (stepSource) {
        StepSourceEnum.GoogleFit -> WhyICantSeeMyStepsGoogleFit {
            // ACTION_SETTINGS opens the main system settings screen, started from the
            // composition's context.
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        StepSourceEnum.FitBit -> WhyICantSeeMyStepsFitBit {
            // The Fitbit app's package id goes to openPlayMarketPage so that the button opens that
            // app's store page.
            openPlayMarketPage(context, "com.fitbit.FitbitMobile")
        }
        // Like the Fitbit case, but with the Health Connect package id.
        StepSourceEnum.HealthConnect -> WhyICantSeeMyStepsHealthConnect {
            openPlayMarketPage(context, "com.google.android.apps.healthdata")
        }
        else -> Timber.e("Unsupported step source")
    }
}

/**
 * Shows the Fitbit title, a paragraph and five numbered steps, with a button that runs
 * onOpenFitBit.
 */
@Composable
private fun WhyICantSeeMyStepsFitBit(onOpenFitBit: () -> Unit) {
    WhyICantSeeMyStepsGeneral(
        actionButtonText = stringResource(R.string.general_button_open_fitbit),
        onActionButtonClick = onOpenFitBit
    ) {
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_fit_bit_title))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_fit_bit_paragraph))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_fit_bit_step_1))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_fit_bit_step_2))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_fit_bit_step_3))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_fit_bit_step_4))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_fit_bit_step_5))
    }
}

/**
 * Shows the Google Fit title, a paragraph and three steps, with an "open settings" button.
 */
@Composable
private fun WhyICantSeeMyStepsGoogleFit(onOpenSettingsClick: () -> Unit) {
    WhyICantSeeMyStepsGeneral(
        actionButtonText = stringResource(R.string.general_button_open_settings),
        onActionButtonClick = onOpenSettingsClick
    ) {
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_google_fit_title))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_google_fit_paragraph))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_google_fit_step_1))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_google_fit_step_2))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_google_fit_step_3))
    }
}

/**
 * Shows the Health Connect title, a paragraph and four steps; the button runs the store-page
 * action passed in.
 */
@Composable
private fun WhyICantSeeMyStepsHealthConnect(onOpenHealthConnectClick: () -> Unit) {
    WhyICantSeeMyStepsGeneral(
        actionButtonText = stringResource(R.string.general_button_health_connect),
        onActionButtonClick = onOpenHealthConnectClick
    ) {
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_health_connect_title))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_health_connect_paragraph))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_health_connect_step_1))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_health_connect_step_2))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_health_connect_step_3))
        Text(text = stringResource(R.string.why_i_cant_see_my_steps_health_connect_step_4))
    }
}

/**
 * Shared layout: a Box fills the sheet, with 16dp side padding and 40dp top padding. The text
 * column is aligned top-center and the button bottom-center. Each is placed on its own within the
 * Box, so the button stays at the bottom whatever the height of the text.
 */
@Composable
private fun WhyICantSeeMyStepsGeneral(
    actionButtonText: String,
    onActionButtonClick: () -> Unit,
    textContent: @Composable ColumnScope.() -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .padding(
            start = dp_16,
            end = dp_16,
            top = dp_40
        ),
    contentAlignment = Alignment.TopStart
) {
    // Lines from textContent are laid out top to bottom with 10dp between them.
    ColumnWithNoOverscroll(
        modifier = Modifier.align(Alignment.TopCenter),
        verticalArrangement = Arrangement.spacedBy(dp_10)
    ) {
        textContent()
    }

    // The label and click handler come from the caller, while the purple horizontal gradient is
    // the same for every source.
    GradientButton(
        modifier = Modifier.align(Alignment.BottomCenter),
        text = actionButtonText,
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onActionButtonClick
    )
}

/**
 * Declared on ColumnScope so that align(Alignment.Start) is available; run only makes the Text
 * call the function's expression body.
 */
@Composable
private fun ColumnScope.PartedTextDefault(
    text: String,
    textStyle: TextStyle
) = run {
    // fillMaxWidth together with TextAlign.Start keeps every part left-aligned across the full
    // width, whatever the text's length.
    Text(
        modifier = Modifier.fillMaxWidth().align(Alignment.Start),
        text = text,
        textAlign = TextAlign.Start,
        style = textStyle,
    )
}

/**
 * Renders each StepSourceEnum value from the preview provider through the private overload. This
 * skips the name lookup and the back handler.
 */
@PreviewDefault
@Composable
private fun WhyICantSeeMyStepsFitBitContentPreview(
    @PreviewParameter(StepSourcesPreviewDataProvider::class) stepSource: StepSourceEnum
) {
    WhyICantSeeMyStepsBottomSheetContent(stepSource)
}
