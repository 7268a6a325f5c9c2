/*
 * Shows a step count as large text that animates from the last shown amount to each new one, plus
 * a lowercase steps label. StepsAmount keeps the previous amount across recompositions and derives
 * the start value and difference. A one-second linear Animatable going from 0 to 1 then
 * interpolates between them.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_36
import com.selnetor.feature_dashboard.utils.formatStepsTextByDigitGroups
import com.selnetor.feature_dashboard.utils.pedometerMainText

@Composable
fun StepsAmount(modifier: Modifier, stepsAmount: Int) {
    // Keyed on Unit, so it survives recompositions and starts at 0, which makes the very first
    // amount count up from zero.
    var previousSteps by remember(Unit) { mutableStateOf(0) }
    // Difference to the last shown amount; the text counts up from the old value to the new one.
    val stepsDiff = remember(stepsAmount) {
        // Runs once per new stepsAmount: previous 1000 and new 1500 give 500, while a lower amount
        // gives a negative diff, so the text counts down.
        val diff = stepsAmount - previousSteps
        previousSteps = stepsAmount
        diff
    }
    val initialSteps = remember(stepsAmount, stepsDiff) {
        // Equals the previously shown amount, which is where the animation starts.
        stepsAmount - stepsDiff
    }
    // A new Animatable at 0 is made whenever stepsAmount changes, and that gives the effect below a
    // new key.
    val animatedProgress = remember(stepsAmount) {
        Animatable(0f)
    }
    LaunchedEffect(animatedProgress) {
        // Restarts whenever a new Animatable is created, cancelling any animation still running
        // for the old one.
        animatedProgress.animateTo(
            1f, animationSpec = tween(
                1000, easing = LinearEasing
            )
        )
    }
    Text(
        formatStepsTextByDigitGroups(
            steps = initialSteps + (animatedProgress.value * stepsDiff).toInt()
        ),
        modifier = modifier.padding(bottom = dp_8),
        fontSize = sp_36,
        fontWeight = FontWeight.Bold,
        style = pedometerMainText
    )
}

@Composable
fun StepsText(modifier: Modifier) {
    Text(
        stringResource(id = R.string.dashboard_speedometer_steps_today).lowercase(),
        modifier = modifier,
        fontSize = sp_16,
        fontWeight = FontWeight.Normal,
        style = pedometerMainText
    )
}

@PreviewDefault
@Composable
fun StepsAmountPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fresh preview animates from 0 up to 15100.
        StepsAmount(Modifier, 15100)
        StepsText(Modifier)
    }
}
