/*
 * Onboarding buttons built with Jetpack Compose. Most are thin wrappers over the shared
 * FramedButton or GradientButton: each fixes a string resource and the horizontal purple gradient,
 * and passes the caller's modifier, enabled flag and click callback straight through. The resend
 * button takes its label and enabled state from a countdown timer's state. A preview at the end
 * stacks every button so they can be viewed together in the design tool.
 */
package com.selnetor.feature_onboarding.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ToolbarBackButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_25
import com.selnetor.core_utils.compose.utils.dp_54
import com.selnetor.core_utils.compose.utils.dp_60
import com.selnetor.core_utils.utils.CountDownTimer
import com.selnetor.core_utils.utils.CountDownTimerState
import com.selnetor.feature_onboarding.R

/**
 * The label is upper-cased when composed. Kotlin's uppercase() ignores the device locale. The
 * transparent frame colour hides the frame, so the button reads as plain text.
 */
@Composable
internal fun RemindMeLaterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) = FramedButton(
    text = stringResource(R.string.general_button_not_now).uppercase(),
    modifier = modifier,
    frameColor = Color.Transparent,
    onClick = onClick,
)

@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) = GradientButton(
    text = stringResource(R.string.general_button_continue),
    gradient = gradientHorizontalPurpleLightMelrose,
    isEnabled = isEnabled,
    modifier = modifier,
    onClick = onClick,
)

@Composable
fun ResendCodeButtonWithTimer(
    isEnabled: Boolean,
    timer: CountDownTimer,
    state: State<CountDownTimerState>,
    onClick: () -> Unit = {},
) {
    // The lambda receives whether the timer has finished and the remaining value. The surrounding
    // ButtonWithTimer recomposes it as the timer state changes.
    ButtonWithTimer(timer, state) { isTimerFinished, availableAfter ->
        val text = if (isTimerFinished) {
            ""
        } else {
            // While counting down, availableAfter is formatted into the resend message. For
            // example, with availableAfter = 30 the suffix is that message with 30 filled in.
            stringResource(R.string.error_feedback_28_resend_code, availableAfter)
        }

        // The label is always the resend text, a space, then the suffix. Once the timer finishes
        // the suffix is empty, which leaves a trailing space. The button is clickable only when
        // the caller enables it and the countdown has ended, so either condition alone keeps it
        // disabled.
        FramedButton(
            text = "${stringResource(R.string.general_button_log_in_resend)} $text",
            isEnabled = isEnabled && isTimerFinished,
            onClick = onClick,
        )
    }
}

/**
 * A fixed 54 by 54 circle filled with the gradient, with the next arrow centred inside.
 */
@Composable
fun GoNextActionButton(
    onNextClick: () -> Unit = {},
) = Box(
    modifier = Modifier
        .size(dp_54, dp_54)
        .background(
            brush = gradientHorizontalPurpleLightMelrose,
            shape = CircleShape
        )
        .clip(CircleShape)
        .clickable { onNextClick() },
    contentAlignment = Alignment.Center
) {
    Image(
        painter = painterResource(R.drawable.ic_next),
        contentDescription = null,
    )
}

/**
 * The box keeps its fixed 60 by 25 size whether or not the button shows. Hiding it therefore
 * leaves empty space, and neighbouring toolbar items do not shift.
 */
@Composable
internal fun ToolBarBackButton(
    isVisible: Boolean = true,
    onClick: () -> Unit = {},
) = Box(
    modifier = Modifier.size(dp_60, dp_25),
    contentAlignment = Alignment.CenterStart
) {
    // When isVisible is false, nothing is drawn and onClick cannot fire.
    if (isVisible) {
        ToolbarBackButton(onBackClick = onClick)
    }
}

@Composable
fun SkipButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // ClickableText needs an AnnotatedString. The plain resource text is wrapped without any
    // styling spans.
    val skipText = AnnotatedString(stringResource(R.string.general_button_skip))

    // ClickableText passes the tapped character offset to its onClick. That offset is discarded,
    // so a tap anywhere on the text triggers the same callback.
    ClickableText(
        text = skipText,
        onClick = { onClick() },
        modifier = modifier,
        style = typography.title3.copy(
            textAlign = TextAlign.Center
        ),
    )
}

@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) = GradientButton(
    text = stringResource(R.string.general_button_log_in_submit),
    gradient = gradientHorizontalPurpleLightMelrose,
    isEnabled = isEnabled,
    modifier = modifier,
    onClick = onClick,
)

@Composable
fun PleaseNotifyMeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) = GradientButton(
    text = stringResource(R.string.general_button_notify),
    gradient = gradientHorizontalPurpleLightMelrose,
    modifier = modifier,
    onClick = onClick,
)

/**
 * The content slot supplies a 24 dp icon followed by a 12 dp spacer. This button takes no modifier
 * or enabled flag, so it always uses GradientButton's defaults for those.
 */
@Composable
internal fun AuthButton(
    @DrawableRes iconResId: Int,
    text: String,
    onButtonClick: () -> Unit,
) = GradientButton(
    text = text,
    onClick = onButtonClick,
    content = {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(dp_24),
        )

        Spacer(Modifier.width(dp_12))
    },
    gradient = gradientHorizontalPurpleLightMelrose,
)

/**
 * Only previews the buttons. Every callback is empty, and the resend button is left out because it
 * needs a live timer and state.
 */
@PreviewDefault
@Composable
private fun ButtonAuthWithFacebookPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row spans 80 percent of the width and is centred. SpaceBetween pushes the three
        // small buttons to the row's edges and centre.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            GoNextActionButton()
            ToolBarBackButton()
            SkipButton()
        }

        // The full-width buttons sit in a column with 12 dp gaps between them.
        Column(
            verticalArrangement = Arrangement.spacedBy(dp_12),
            horizontalAlignment = Alignment.Start
        ) {
            ConfirmButton()
            ContinueButton()
            RemindMeLaterButton()
            PleaseNotifyMeButton()

            // Both auth entries pass their icon and text inline to show how the same component
            // takes different resources.
            AuthButton(
                iconResId = R.drawable.ic_facebook_reward,
                text = stringResource(R.string.general_button_log_in_facebook),
                onButtonClick = { },
            )
            AuthButton(
                iconResId = R.drawable.ic_rounded_google,
                text = stringResource(R.string.general_button_log_in_google),
                onButtonClick = { },
            )
        }
    }
}
