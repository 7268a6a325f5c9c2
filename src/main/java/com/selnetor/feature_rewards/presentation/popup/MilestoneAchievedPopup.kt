/*
 * Renders the popup shown when a step milestone is reached: an illustration, a title built from
 * the reward name, a subtitle, a button offering the reward coins and a Not Now button. The popup
 * gets its view model through Koin's root scope and passes the milestone's stepRewardType to it
 * from a lifecycle-start hook. The popup itself holds no state. Claiming and dismissing are passed
 * back to the caller through the two callbacks, and the system back press goes to the same
 * dismissal callback as Not Now.
 */
package com.selnetor.feature_rewards.presentation.popup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.R as CoreUtilsR
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_183
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.feature_rewards.domain.MilestoneAchievedPopupViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
@Composable
fun MilestoneAchievedPopup(
    milestoneAchieved: PopupType.MilestoneAchieved,
    onClickGetPoints: () -> Unit,
    onNotNowBtnClick: () -> Unit,
) {
    // The view model is looked up in Koin's global root scope, so Koin must be started in
    // GlobalContext before this composes; GlobalContext.get() throws if it is not.
    val viewModel: MilestoneAchievedPopupViewModel =
        koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    // Passes stepRewardType to onScreenStarted through OnLifecycleStartEvent, so when and how
    // often this runs is decided by that helper rather than by recomposition.
    OnLifecycleStartEvent { viewModel.onScreenStarted(milestoneAchieved.stepRewardType) }
    // Back handling is always enabled and goes to onNotNowBtnClick, so system back and the Not Now
    // button dismiss the popup the same way.
    BackHandler(enabled = true, onBack = onNotNowBtnClick)
    // Bottom arrangement keeps the two buttons at the bottom edge, and the weighted inner column
    // above them takes whatever height is left.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Reserves 5% of the available height above the content area.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))
        // weight(1f) sizes this column to the height left after the spacers and buttons. Its
        // content is centred inside that space.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))
            Image(
                painter = painterResource(CoreUtilsR.drawable.ic_milestone_achieved),
                contentDescription = null,
                modifier = Modifier.size(dp_183)
            )
            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.largePadding))
            // The localized title is filled with rewardName. Its line breaks become spaces, so the
            // text wraps only by the available width.
            Text(
                text = stringResource(
                    R.string.modals_title_completed,
                    milestoneAchieved.rewardName
                ).replace("\n", " "),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding()
            )
            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.smallPadding))
            Text(
                text = stringResource(R.string.modals_steps_completed),
                color = text3,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.excludeFontPadding()
                    .copy(fontWeight = FontWeight.Normal)
            )
            Spacer(modifier = Modifier.height(dp_16))
        }
        Spacer(modifier = Modifier.height(dp_16))
        // The button label is three pieces in a row: the uppercased "get" text, a coin icon, and
        // the uppercased points text formatted with rewardCoins. For example, a value of 5 is
        // inserted into the second string.
        GradientButtonWithContent(
            modifier = Modifier.fillMaxWidth(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onClickGetPoints
        ) {
            Text(
                text = AnnotatedString(stringResource(R.string.modals_reward_part_1_get).uppercase()),
                style = typography.title1SemiBold.copy(color = Color.White)
            )
            // The coin is 16dp with 2dp of bottom padding, which lifts it slightly against the
            // neighbouring label text.
            Image(
                painter = painterResource(CoreUtilsR.drawable.ic_coin), contentDescription = null,
                modifier = Modifier
                    .padding(bottom = dp_2)
                    .size(dp_16)
            )
            Text(
                text = stringResource(
                    R.string.modals_reward_part_2_points,
                    milestoneAchieved.rewardCoins
                ).uppercase(),
                style = typography.title1SemiBold.copy(color = Color.White)
            )

        }
        Spacer(modifier = Modifier.height(dp_16))
        // The full-width framed button calls the same callback as the back handler.
        FramedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.general_button_not_now).uppercase(),
            onClick = onNotNowBtnClick
        )
    }
}

@PreviewDefault
@Composable
fun MilestoneAchievedPopupPreview() {
    // The preview builds a MilestoneAchieved positionally with sample values and empty lambdas,
    // and passes no-op click handlers.
    MilestoneAchievedPopup(
        milestoneAchieved = PopupType.MilestoneAchieved(null, "15k steps", 5, {}) {},
        onClickGetPoints = {},
        onNotNowBtnClick = {}
    )
}
