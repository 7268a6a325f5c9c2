/*
 * Shows a step count that counts up over one second from the previously shown value to the new
 * one, with a lowercase label below it and a preview that stacks both. StepsAmount keeps the last
 * value in remembered state and works out the change and its starting point whenever steps
 * changes. It then rebuilds the shown number on every frame from the animation fraction.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_36
import com.selnetor.feature_dashboard.R
import com.selnetor.feature_dashboard.utils.formatStepsTextByDigitGroups
import com.selnetor.feature_dashboard.utils.pedometerMainText

@Composable
fun StepsAmount(modifier: Modifier, steps: Int) {
    // Starts at 0, so the first composition counts up from zero to the initial steps.
    var lastSteps by remember(Unit) { mutableStateOf(0) }
    // Difference to the previously shown value; the counter animates only this part
    val delta = remember(steps) {
        val difference = steps - lastSteps
        // Writing the new value here makes it the baseline for the next change of steps.
        lastSteps = steps
        difference
    }
    // This is the previously shown value. For example, going from 100 to 160 gives a delta of 60
    // and an offset of 100.
    val offset = remember(steps, delta) { steps - delta }

    // Keyed on steps and delta, so each new value gets a fresh Animatable at 0, and the effect
    // keyed on it restarts the one-second run.
    val animatedValue = remember(steps, delta) { Animatable(0f) }
    LaunchedEffect(animatedValue) {
        animatedValue.animateTo(
            1f,
            animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
        )
    }

    // For 100 to 160 at fraction 0.5 this gives 100 + 30 = 130. At fraction 1 it lands exactly on
    // steps.
    val animatedSteps = offset + (delta * animatedValue.value).toInt()

    Text(
        modifier = modifier.padding(bottom = dp_8),
        text = formatStepsTextByDigitGroups(animatedSteps),
        fontSize = sp_36,
        fontWeight = FontWeight.Bold,
        style = pedometerMainText
    )
}

@Composable
fun StepsText(modifier: Modifier) {
    Text(
        modifier = modifier,
        text = stringResource(R.string.dashboard_speedometer_steps_today).lowercase(),
        fontSize = sp_16,
        fontWeight = FontWeight.Normal,
        style = pedometerMainText
    )
}

@PreviewDefault
@Composable
fun StepsAmountPreview() {
    Column {
        // In the preview the count runs from 0 up to 15100.
        StepsAmount(Modifier, steps = 15100)
        StepsText(Modifier)
    }
}
