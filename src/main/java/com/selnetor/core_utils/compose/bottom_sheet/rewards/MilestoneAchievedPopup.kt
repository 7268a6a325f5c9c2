/*
 * Draws the celebration popup for an achieved milestone as one bottom-anchored column: an
 * illustration, a title naming the reward, a steps-completed line, and two full-width buttons. It
 * reads `rewardName` from the `PopupType.MilestoneAchieved` value into the title and `rewardCoins`
 * into the gain button's label. It keeps no state of its own; each button only calls back to the
 * caller, which decides what happens next.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.celebrationPopupTitle
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.theme.regular16
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_183
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_88

@Composable
fun MilestoneAchievedPopup(
    milestoneAchieved: PopupType.MilestoneAchieved,
    onClickGetPoints: () -> Unit,
    onNotNowBtnClick: () -> Unit,
) {
    // `Arrangement.Bottom` stacks all children against the bottom edge, so extra screen height
    // goes above the image. Because the column aligns children to the start, only children that
    // call `align(CenterHorizontally)` are centred.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(vertical = 0.dp, horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(R.drawable.ic_milestone_achieved),
            contentDescription = null,
            modifier = Modifier
                .size(dp_183)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(dp_40))

        // Any newline in the formatted resource becomes a space, so the title wraps only to fit
        // the width. For example, "Goal\ndone" is shown as "Goal done".
        val title = stringResource(R.string.modals_title_completed, milestoneAchieved.rewardName).replace("\n", " ")
        Text(
            title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = typography.celebrationPopupTitle,
        )

        Spacer(modifier = Modifier.height(dp_8))
        val stepsCompleted = stringResource(R.string.modals_steps_completed)
        // Without an `align` modifier this text sits at the column's start edge, and
        // `TextAlign.Center` centres lines only within the text's own width.
        Text(
            stepsCompleted,
            textAlign = TextAlign.Center,
            style = typography.regular16,
        )
        Spacer(modifier = Modifier.height(dp_88))

        // The label is built from three children: the uppercased "get" text, a coin icon and the
        // uppercased points text. How they are laid out is up to `GradientButtonWithContent`.
        GradientButtonWithContent(
            modifier = Modifier.fillMaxWidth(),
            gradient = gradientHorizontalPurpleLightMelrose, onClick = onClickGetPoints
        ) {
            Text(
                text = AnnotatedString(stringResource(R.string.modals_reward_part_1_get).uppercase()),
                style = typography.title1SemiBold.copy(color = Color.White)
            )
            // The 2dp bottom padding adds space under the 16dp icon, which raises it slightly next
            // to the text.
            Image(
                painter = painterResource(R.drawable.ic_coin_new),
                null,
                modifier = Modifier
                    .padding(bottom = dp_2)
                    .size(dp_16),
            )
            // `rewardCoins` is put into the resource, and the whole result is uppercased at
            // runtime, so the case used in the resource does not matter.
            Text(
                text = stringResource(
                    R.string.modals_reward_part_2_points,
                    milestoneAchieved.rewardCoins
                ).uppercase(),
                style = typography.title1SemiBold.copy(color = Color.White)
            )
        }
        Spacer(modifier = Modifier.height(dp_16))
        // The trailing lambda is the click handler and only forwards to `onNotNowBtnClick`; this
        // composable does not close the popup itself.
        FramedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.general_button_not_now).uppercase(),
        ) {
            onNotNowBtnClick()
        }
    }
}

/**
 * Renders the popup with fixed sample milestone data and no-op callbacks, so buttons do nothing.
 */
@PreviewDefault
@Composable
fun MilestoneAchievedPopupPreview() {
    MilestoneAchievedPopup(
        milestoneAchieved = PopupType.MilestoneAchieved(
            "15k steps",
            5,
        ) { },
        onNotNowBtnClick = { },
        onClickGetPoints = { },
    )
}
