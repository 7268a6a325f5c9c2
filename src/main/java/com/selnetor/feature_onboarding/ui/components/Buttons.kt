/*
 * Builds the onboarding screens' buttons as thin composable wrappers that pair a localized string
 * with a shared button component and a fixed look, so callers pass only a modifier, a few flags
 * and a click callback. Most wrappers hand off to GradientButton with the horizontal purple
 * gradient. The not-now button uses FramedButton, the skip and or-logout links are ClickableText,
 * and the auth button lays out an icon and label inside GradientButtonWithContent. Nothing here
 * holds state, and labels are resolved through stringResource during composition. A private
 * preview stacks most of these buttons.
 */
package com.selnetor.feature_onboarding.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.other.ToolbarBackButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueHazeColor
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_25
import com.selnetor.core_utils.compose.utils.dp_60
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_24
import java.util.Locale

@Composable
fun RemindMeLaterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The label is uppercased with Locale.ROOT so the result does not follow the device locale;
    // under a Turkish locale, a plain uppercase would turn 'i' into a dotted capital.
    val buttonText = stringResource(id = R.string.general_button_not_now)
    FramedButton(
        modifier = modifier,
        text = buttonText.uppercase(Locale.ROOT),
        backgroundColor = Color.Transparent,
        onClick = onClick
    )
}

/**
 * The enabled, loading and disabled-colour settings are passed straight through to GradientButton,
 * so a screen can lock or spin this button while work is pending.
 */
@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    gradientDisabled: Color = blueHazeColor,
    onClick: () -> Unit = {},
) {
    GradientButton(
        modifier = modifier,
        isEnabled = isEnabled,
        isLoading = isLoading,
        text = stringResource(R.string.general_button_continue),
        gradient = gradientHorizontalPurpleToPurple,
        gradientDisabled = gradientDisabled,
        onClick = onClick
    )
}

/**
 * Only the modifier and click are exposed, so the enabled and loading behaviour is whatever
 * GradientButton uses by default.
 */
@Composable
fun GoNextActionButton(
    modifier: Modifier = Modifier,
    onNextClick: () -> Unit = {}
) {
    GradientButton(
        modifier = modifier,
        text = stringResource(R.string.onboarding_information_1_button_text),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onNextClick
    )
}

/**
 * This mirrors GoNextActionButton, with only the label resource changed.
 */
@Composable
fun DoneButton(
    modifier: Modifier = Modifier,
    onDoneClick: () -> Unit = {}
) {
    GradientButton(
        modifier = modifier,
        text = stringResource(R.string.leaderboard_button_done),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onDoneClick
    )
}


@Composable
fun ToolBarBackButton(isVisible: Boolean = true, onClick: () -> Unit = {}) {
    // The Box keeps a fixed dp_60 by dp_25 size even when the inner button is hidden, so a
    // surrounding row keeps its layout. In the preview's SpaceBetween row, the skip link stays at
    // the right end whether or not the back arrow shows.
    Box(
        modifier = Modifier.size(width = dp_60, height = dp_25),
        contentAlignment = Alignment.CenterStart
    ) {
        if (isVisible) ToolbarBackButton(onClick = onClick)
    }
}

@Composable
fun SkipButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    val text = stringResource(id = R.string.general_button_skip)
    // ClickableText reports the tapped character offset, and the lambda drops it, so a tap
    // anywhere on the text fires onClick the same way.
    ClickableText(
        text = AnnotatedString(text),
        modifier = modifier,
        style = typography.title3.copy(textAlign = TextAlign.Center),
        onClick = { onClick() }
    )
}

/**
 * This works like ContinueButton but shows the log-in submit label.
 */
@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    gradientDisabled: Color = blueHazeColor,
    onClick: () -> Unit = {}
) {
    GradientButton(
        modifier = modifier,
        isEnabled = isEnabled,
        isLoading = isLoading,
        text = stringResource(R.string.general_button_log_in_submit),
        gradient = gradientHorizontalPurpleToPurple,
        gradientDisabled = gradientDisabled,
        onClick = onClick
    )
}

@Composable
fun PleaseNotifyMeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    GradientButton(
        modifier = modifier,
        text = stringResource(R.string.general_button_notify),
        gradient = gradientHorizontalPurpleToPurple,
        onClick = onClick
    )
}

/**
 * A SolidColor of white is passed as the gradient, which gives GradientButtonWithContent a flat
 * white fill. The label is therefore drawn in black.
 */
@Composable
fun AuthButton(
    @DrawableRes iconResId: Int,
    text: String,
    onButtonClick: () -> Unit,
) {
    GradientButtonWithContent(
        gradient = SolidColor(white),
        onClick = onButtonClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the icon is decorative; the label text next to it
            // carries the meaning.
            Image(
                painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dp_24)
                    .size(dp_24)
            )
            Spacer(Modifier.width(dp_8))
            // weight(1f) lets the text take whatever width is left after the fixed side pieces.
            // Each side reserves 24dp of padding, a 24dp icon and an 8dp spacer, 56dp in all.
            // Centering the text inside that middle slot therefore centers it on the whole button.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = typography.h5.copy(
                    fontSize = sp_16,
                    lineHeight = sp_24
                )
            )
            Spacer(Modifier.width(dp_8))
            // Invisible copy of the icon keeps the text centered
            Image(
                painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dp_24)
                    .size(dp_24),
                alpha = 0f
            )
        }
    }
}

@PreviewDefault
@Composable
private fun ButtonAuthWithFacebookPreview() {
    // All click lambdas in the preview are empty, so it only shows layout and styling.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ToolBarBackButton()
            SkipButton()
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(dp_12),
            horizontalAlignment = Alignment.Start,
        ) {
            GoNextActionButton()
            ConfirmButton()
            ContinueButton()
            RemindMeLaterButton()
            PleaseNotifyMeButton()
            // These three calls show how callers pass a drawable from core_utils and a label from
            // the localization resources for each sign-in option.
            AuthButton(
                iconResId = com.selnetor.core_utils.R.drawable.ic_rounded_facebook,
                text = stringResource(id = R.string.general_button_log_in_facebook),
                onButtonClick = { },
            )
            AuthButton(
                iconResId = com.selnetor.core_utils.R.drawable.ic_rounded_google,
                text = stringResource(id = R.string.general_button_log_in_google),
                onButtonClick = { },
            )
            AuthButton(
                iconResId = com.selnetor.core_utils.R.drawable.ic_email,
                text = stringResource(id = R.string.general_button_log_in_email),
                onButtonClick = { },
            )
        }
    }
}

/**
 * The ColumnScope receiver is needed because Modifier.align(Alignment.CenterHorizontally) exists
 * only inside a Column. This means the link can only be placed in a column.
 */
@Composable
fun ColumnScope.OrLogoutButton(onClick: () -> Unit) {
    // The text joins two styled spans with a plain space between them. For a logout label such as
    // "Log Out", the result reads as the or-word in purpleLight at normal weight, then "log out"
    // in medium weight.
    val text = buildAnnotatedString {
        withStyle(
            SpanStyle(color = purpleLight, fontWeight = FontWeight.Normal)
        ) {
            append(stringResource(R.string.or))
        }
        append(" ")
        // This span sets only the weight, so its colour comes from the title1 style given to
        // ClickableText.
        withStyle(
            SpanStyle(
                fontWeight = FontWeight.Medium,
            )
        ) {
            // Kotlin's lowercase() with no argument uses the invariant locale, so the case change
            // does not depend on device settings.
            append(stringResource(R.string.settings_logout).lowercase())
        }
    }
    // As in SkipButton, the tapped offset is ignored and any tap on the combined text calls
    // onClick.
    ClickableText(
        text = text,
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        style = typography.title1,
        onClick = { onClick() }
    )
}
