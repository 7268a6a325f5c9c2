/*
 * Shows a full-height prompt telling the user that no step source is connected, naming the current
 * source inside the message. The parent owns all decisions and passes the source name plus two
 * callbacks. A grant button fires onGrantAccessClick, while both the "not now" button and the
 * system back gesture fire onNotNowClick. The outer Column pins both buttons to the bottom, and a
 * weighted inner column fills the rest of the height with centred art and text.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser

@Composable
internal fun NoConnectedStepSourceContent(
    currentStepSourceItemName: String,
    onGrantAccessClick: () -> Unit,
    onNotNowClick: () -> Unit
) {

    // System back calls the same callback as the "not now" button, so dismissing by back gesture
    // takes the same path.
    BackHandler(onBack = onNotNowClick)

    val spanStyle = typography.title1SemiBold.toSpanStyle()
    // The localized message takes the source name as a format argument. It is then passed with
    // TAG_STEP_SOURCE_NAME and a span style from title1SemiBold, and the styled result is used by
    // the body Text below.
    val text = StringParser.wrapTagsWithStyleExtended(
        originalText = stringResource(
            R.string.modals_no_stepsource_text_tag,
            currentStepSourceItemName
        ),
        tags = listOf(DeclaredTags.TAG_STEP_SOURCE_NAME),
        style = spanStyle
    )

    // Arrangement.Bottom together with the weighted child keeps the buttons at the bottom edge
    // whatever the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxHeight(0.05f) takes 5% of the height offered, so on an 800dp-tall area this
        // leaves a 40dp top gap.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))

        // weight(1f) gives this column all height left after the spacers and buttons, and its
        // content is centred within that space.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))
            // A null contentDescription lets accessibility services skip the picture.
            Image(
                painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_no_connection),
                modifier = Modifier
                    .fillMaxWidth(),
                contentDescription = null
            )

            Text(
                text = stringResource(id = R.string.modals_no_stepsource_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding()
            )

            // body1 is forced to Normal weight. Span styles in the annotated text override it only
            // for their own range, so the tagged name stays semibold.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = text3,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
                    .excludeFontPadding()
                    .copy(fontWeight = FontWeight.Normal)
            )

            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))

        // uppercase() is locale-independent, so labels are capitalised the same way in every
        // language.
        GradientButton(
            text = stringResource(R.string.general_button_permission).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onGrantAccessClick
        )

        Spacer(modifier = Modifier.height(dp_16))

        FramedButton(
            text = stringResource(R.string.general_button_not_now).uppercase(),
            onClick = onNotNowClick
        )

    }

}

@PreviewDefault
@Composable
private fun NoInternetConnectionBottomSheetContentPreview() {
    // The preview uses the FitBit name and no-op callbacks.
    NoConnectedStepSourceContent(
        currentStepSourceItemName = StepSourceEnum.FitBit.itemName,
        onGrantAccessClick = {},
        onNotNowClick = {}
    )
}
