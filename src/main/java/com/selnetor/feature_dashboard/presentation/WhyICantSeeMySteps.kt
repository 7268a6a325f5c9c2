/*
 * Shows the bottom sheet content that explains why steps may not appear, picked by the step source
 * saved in local storage. The public composable reads the stored enum name, resolves it through
 * StepSources.find and passes the result to a private dispatcher. The dispatcher picks the Google
 * Fit or Fitbit variant, and each variant passes four text lines, a button label and a click
 * action into one shared layout. That layout stacks the texts at the top and places a gradient
 * button at the bottom.
 */
package com.selnetor.feature_dashboard.presentation

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.openPlayMarketPage
import com.selnetor.feature_dashboard.R
import com.selnetor.feature_dashboard.data.StepSourcesPreviewDataProvider
import timber.log.Timber

/**
 * Entry point with no parameters; the step source comes from local storage instead of from the
 * caller.
 */
@Composable
fun WhyICantSeeMyStepsBottomSheetContent() {
    val context = LocalContext.current
    // If no step source name has been stored, the function returns before composing anything, so
    // the sheet stays empty.
    val stepSourceLocalValue = GeneralDataStorage.get(context).stepSourceEnumName ?: return
    // The value from find is passed on as nullable; a name that does not resolve reaches the
    // dispatcher's fallback branch.
    WhyICantSeeMyStepsBottomSheetContent(StepSources.find(stepSourceLocalValue))
}

@Composable
private fun WhyICantSeeMyStepsBottomSheetContent(stepSources: StepSources?) {
    val context = LocalContext.current
    // Only GoogleFit and FitBit get content; null and every other source fall into the else
    // branch, which logs an error and emits no UI.
    when (stepSources) {
        // The click launches the system settings screen with Settings.ACTION_SETTINGS, using the
        // composition's context.
        StepSources.GoogleFit -> WhyICantSeeMyStepsGoogleFit(
            onOpenSettingsClick = {
                context.startActivity(
                    Intent(Settings.ACTION_SETTINGS)
                )
            }
        )

        // The click opens the store page for the package id "com.fitbit.FitbitMobile" through
        // openPlayMarketPage.
        StepSources.FitBit -> WhyICantSeeMyStepsFitBit(
            onOpenFitBit = {
                context.openPlayMarketPage("com.fitbit.FitbitMobile")
            }
        )

        else -> Timber.e("Unsupported step source")
    }
}

@Composable
private fun WhyICantSeeMyStepsFitBit(
    onOpenFitBit: () -> Unit
) {
    // Four lines: the first is titleLarge recoloured white, the third uses the smaller titleSmall,
    // and the rest keep plain titleLarge.
    WhyICantSeeMyStepsGeneral(
        actionButtonText = stringResource(id = R.string.general_button_open_fitbit),
        onActionButtonClick = onOpenFitBit
    ) {
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_fit_bit_info_1),
            style = MaterialTheme.typography.titleLarge.copy(color = androidx.compose.ui.graphics.Color.White)
        )
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_fit_bit_info_2),
            style = MaterialTheme.typography.titleLarge
        )
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_fit_bit_info_3),
            style = MaterialTheme.typography.titleSmall
        )
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_fit_bit_info_4),
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
private fun WhyICantSeeMyStepsGoogleFit(
    onOpenSettingsClick: () -> Unit
) {
    // Same structure as the Fitbit variant, but here only the fourth line uses titleSmall and the
    // button opens device settings.
    WhyICantSeeMyStepsGeneral(
        actionButtonText = stringResource(id = R.string.general_button_open_settings),
        onActionButtonClick = onOpenSettingsClick
    ) {
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_google_fit_info_1),
            style = MaterialTheme.typography.titleLarge.copy(color = androidx.compose.ui.graphics.Color.White)
        )
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_google_fit_info_2),
            style = MaterialTheme.typography.titleLarge
        )
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_google_fit_info_3),
            style = MaterialTheme.typography.titleLarge
        )
        PartedTextDefault(
            text = stringResource(id = R.string.why_i_cant_see_my_steps_google_fit_info_4),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Shared layout with 16 dp side padding and 40 dp top padding. The text column and the button are
 * both children of one Box, so the button, drawn after the column, sits on top wherever the two
 * overlap.
 */
@Composable
private fun WhyICantSeeMyStepsGeneral(
    actionButtonText: String,
    onActionButtonClick: () -> Unit,
    textContent: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = dp_16, top = dp_40, end = dp_16),
        contentAlignment = Alignment.TopStart
    ) {
        // textContent runs with a ColumnScope receiver, which lets the variants call
        // PartedTextDefault; items are spaced 10 dp apart.
        ColumnWithNoOverscroll(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(dp_10),
            content = { textContent() }
        )

        GradientButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            gradient = gradientHorizontalPurpleLightMelrose,
            text = actionButtonText,
            onClick = onActionButtonClick
        )
    }
}

/**
 * Declared on ColumnScope so that align(Alignment.Start) is available. Together with fillMaxWidth
 * and TextAlign.Start, this keeps every line left-aligned across the full width.
 */
@Composable
private fun ColumnScope.PartedTextDefault(
    text: String,
    style: TextStyle
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Start),
        textAlign = TextAlign.Start,
        style = style
    )
}

/**
 * The preview tool renders this once for each StepSources value from
 * StepSourcesPreviewDataProvider, bypassing storage.
 */
@PreviewDefault
@Composable
private fun WhyICantSeeMyStepsFitBitContentPreview(
    @PreviewParameter(StepSourcesPreviewDataProvider::class)
    stepSources: StepSources
) {
    // Calls the private overload directly, so a value outside GoogleFit and FitBit previews as
    // empty.
    WhyICantSeeMyStepsBottomSheetContent(stepSources)
}
