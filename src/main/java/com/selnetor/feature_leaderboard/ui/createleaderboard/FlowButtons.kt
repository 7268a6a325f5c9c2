/*
 * Renders two stacked, full-width button pairs for the create-leaderboard flow: a gradient primary
 * action above a framed "not now" button, followed by trailing spacing. Each composable only
 * forwards its click lambdas, so the caller owns all state and navigation.
 */
package com.selnetor.feature_leaderboard.ui.createleaderboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_32

import java.util.Locale

@Composable
internal
/**
 * isLoading defaults to false, so callers with no pending request can omit it; only the primary
 * button receives the enabled and loading flags.
 */
fun ContinueAndNotNowButtons(
    isEnabled: Boolean,
    onContinueButtonClicked: () -> Unit,
    onNotNowButtonClicked: () -> Unit,
    isLoading: Boolean = false
) {
    GradientButton(
        modifier = Modifier.fillMaxWidth(),
        isEnabled = isEnabled,
        isLoading = isLoading,
        text = stringResource(R.string.leaderboard_button_continue),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onContinueButtonClicked
    )
    Spacer(modifier = Modifier.height(dp_16))
    // Locale.ROOT makes the uppercasing ignore the device locale, so the label casing is the same
    // on every device.
    FramedButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.general_button_not_now).uppercase(Locale.ROOT),
        onClick = onNotNowButtonClicked
    )
    // Leaves 32 of bottom space below the pair.
    Spacer(modifier = Modifier.height(dp_32))
}


@Composable
internal
/**
 * Unlike the continue pair, isLoading has no default here and comes first, so callers must pass
 * it.
 */
fun CreateLeaderboardAndNotNowButtons(
    isLoading: Boolean,
    isEnabled: Boolean,
    onCreateLeaderboardButtonClicked: () -> Unit,
    onNotNowButtonClicked: () -> Unit
) {
    // Only this label is uppercased; the continue label is shown exactly as the resource gives it.
    GradientButton(
        modifier = Modifier.fillMaxWidth(),
        isLoading = isLoading,
        isEnabled = isEnabled,
        text = stringResource(R.string.leaderboard_create).uppercase(Locale.ROOT),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onCreateLeaderboardButtonClicked
    )
    Spacer(modifier = Modifier.height(dp_16))
    FramedButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.general_button_not_now).uppercase(Locale.ROOT),
        onClick = onNotNowButtonClicked
    )

    Spacer(modifier = Modifier.height(dp_32))
}
