/*
 * Draws the bottom-aligned content for the OneHundredKCongratulations popup: a centred
 * illustration, a title, a reward sentence that combines localized text with the coin amount, and
 * a full-width thanks button. The reward sentence comes from StringsProvider.getRewardString,
 * which returns two parts: the displayed text and the inline content that fills it. Button taps go
 * straight to the caller's callback, and the popup keeps no state besides the remembered strings
 * helper. The preview below builds a three-part Instagram reward string and shows it through
 * CelebrationPopup.
 */
package com.selnetor.core_utils.compose.bottom_sheet.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.celebrationPopupTitle
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.theme.regular16
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_215
import com.selnetor.core_utils.compose.utils.dp_217
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_85
import com.selnetor.core_utils.utils.StringsProvider

/**
 * popupType supplies only the coin count for the reward sentence. onMainBtnClick runs on every tap
 * of the button, and the popup does not close itself.
 */
@Composable
fun Celebration100kPopup(
    popupType: PopupType.OneHundredKCongratulations,
    onMainBtnClick: () -> Unit,
) {
    val localContext = LocalContext.current
    // Remembered so that recompositions reuse the StringsProvider built at first composition
    // instead of making a new one each time.
    val stringsProvider = remember { StringsProvider(localContext) }

    // The Bottom arrangement pushes every child to the lower edge of the full-size column. The
    // spacers therefore set the gaps between items, not distances from the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dp_16,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed size of 217 by 215. With a null contentDescription, accessibility services treat
        // the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_one_hundred_claim_reward),
            contentDescription = null,
            modifier = Modifier
                .size(
                    dp_217,
                    dp_215,
                )
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(dp_40))
        Text(
            text = stringResource(id = R.string.modals_100k_steps_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = typography.celebrationPopupTitle,
        )
        Spacer(modifier = Modifier.height(dp_8))
        // Only the left and centre resources are given, with popupType.coins between them. The
        // destructuring needs getRewardString to return a value that has component1 and
        // component2.
        val (part1, part2) = stringsProvider.getRewardString(
            resourcePartLeft = R.string.modals_reward_100k_part_1,
            valuePartCenter = popupType.coins,
            resourcePartCenter = R.string.modals_reward_100k_part_2
        )
        // The Text overload that takes inlineContent expects an AnnotatedString. part1 is the
        // sentence and part2 is the map that fills its inline placeholders.
        Text(
            textAlign = TextAlign.Center,
            text = part1,
            inlineContent = part2,
            style = typography.regular16
        )

        Spacer(modifier = Modifier.height(dp_85))

        // String.uppercase uses the invariant locale, not the device locale.
        GradientButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.general_button_thanks).uppercase(),
            gradient = gradientHorizontalPurpleLightMelrose,
            onClick = onMainBtnClick,
        )
    }
}

@PreviewDefault
@Composable
fun Celebration100kPopupPreview() {
    val localContext = LocalContext.current
    // Built without remember because the preview renders a single composition.
    val stringsProvider = StringsProvider(localContext)

    // Uses the sample value 10 with all three resource parts. The resulting pair is wrapped into
    // PopupType.Reward.Instagram below.
    val (part1, part2) = stringsProvider.getRewardString(
        resourcePartLeft = R.string.modals_reward_part_1_you_received,
        valuePartCenter = 10,
        resourcePartCenter = R.string.modals_reward_part_2_points_for,
        resourcePartRight = R.string.modals_reward_part_3_follow_instagram
    )
    // The trailing lambda is an empty click handler.
    CelebrationPopup(
        popupType = PopupType.Reward.Instagram(part1 to part2),
    ) {}
}
