/*
 * Shows a reward celebration that fills the screen: a centered icon, a title, a description with
 * inline content, and a full-width gradient button that calls the caller's handler. The column
 * places its content against the bottom edge, and fixed spacers set the gaps between items. A
 * preview builds a sample description through StringsProvider and shows it for the Instagram
 * reward.
 */
package com.selnetor.core_utils.compose.bottom_sheet.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.selnetor.core_utils.compose.utils.dp_124
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_183
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.StringsProvider

/**
 * popupType gives the icon, an optional title resource and the description pair; onMainBtnClick is
 * the only callback.
 */
@Composable
fun CelebrationPopup(popupType: PopupType.Reward, onMainBtnClick: () -> Unit) {
    // With Arrangement.Bottom, any height left over goes above the icon. Alignment.Start applies
    // only to children that do not call align themselves.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(id = popupType.icon),
            contentDescription = null,
            modifier = Modifier
                .size(dp_124)
                .align(alignment = Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(dp_40))

        // A null title falls back to the generic congrats string.
        Text(
            text = stringResource(id = popupType.title ?: R.string.modals_title_congrats),
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            style = typography.celebrationPopupTitle,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(dp_8))

        // The pair's first value is the text and its second is the map of inline content for that
        // text's placeholders. This Text has no align, so it sits at the column's start, and
        // TextAlign.Center centers lines only within the Text's own width.
        Text(
            text = popupType.description.first,
            inlineContent = popupType.description.second,
            style = typography.regular16,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(dp_183))

        // uppercase() with no argument uses the invariant locale, not the device locale.
        GradientButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.general_button_thanks).uppercase(),
            gradient = gradientHorizontalPurpleLightMelrose,
            onClick = onMainBtnClick
        )
    }
}

@PreviewDefault
@Composable
fun CelebrationPopupPreview() {
    val context = LocalContext.current
    val strings = StringsProvider(context = context)
    // The sample text is built from three string resources around a points value of 10.
    val rewardString = strings.getRewardString(
        prefix = R.string.modals_reward_part_1_you_received,
        points = 10,
        middleText = R.string.modals_reward_part_2_points_for,
        suffix = R.string.modals_reward_part_3_follow_instagram
    )

    // The button does nothing in the preview.
    CelebrationPopup(
        popupType = PopupType.Reward.Instagram(rewardDescription = rewardString),
        onMainBtnClick = {},
    )
}
