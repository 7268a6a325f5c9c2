/*
 * Full-screen Compose modal for a step campaign: a reward image with a coin badge over it, a
 * title, a description and a "let's go" button at the bottom. The entry composable gets its view
 * model from Koin and passes OnLifecycleStartEvent a block that calls viewModel.onScreenStarted().
 * The button and the system back press both call the same caller-supplied callback, so the caller
 * alone decides what closing means. The image and the badge's vertical offset both read
 * DesignTwoAndHalfKRewardItemHelper.state, so they always change together. The private composables
 * only lay out the badge and the text.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.selnetor.core_utils.R as CoreUtilsR
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.utils.DesignTwoAndHalfKRewardItem
import com.selnetor.core_utils.utils.DesignTwoAndHalfKRewardItemHelper
import com.selnetor.feature_dashboard.domain.StepCampaignInfoViewModel
import org.koin.androidx.compose.koinViewModel

// Entry Point
@Composable
fun StepCampaignInfoModal(
    reward: Int,
    onLetsGoButtonClicked: () -> Unit,
) {
    // The view model is used only to report the screen start; nothing in the layout reads state
    // from it.
    val viewModel: StepCampaignInfoViewModel = koinViewModel()

    // Back press behaves like the "let's go" button
    BackHandler(true, onLetsGoButtonClicked)
    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }

    // Children are measured bottom-up, so the button stays pinned at the bottom while the weighted
    // content column takes whatever height is left above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fraction of the column's incoming max height, not a fixed size: on an 800dp-tall
        // column this is 40dp.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))

        // weight(1f) sets the height to the space left after the top spacer, the 16dp spacer and
        // the button are measured, so the content shrinks rather than pushing the button off
        // screen.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            // The Box gives RewardCoins a BoxScope, which it needs to align itself to the image's
            // bottom centre.
            Box {
                Image(
                    modifier = Modifier.size(SelnetorThemeDim.dim.imageSizeStepCampaignInfo),
                    painter = painterResource(id = DesignTwoAndHalfKRewardItemHelper.state.image),
                    contentDescription = null
                )

                // Declared after the image so the badge is drawn on top of it.
                RewardCoins(reward)
            }

            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.largePadding))

            Title()
            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.smallPadding))
            Description()

            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))
        GradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SelnetorThemeDim.dim.bottomPadding),
            text = stringResource(R.string.general_button_letsgo).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onLetsGoButtonClicked
        )
    }
}

@Composable
private fun BoxScope.RewardCoins(reward: Int) {
    // The design state comes straight from the shared helper, not from the view model. This is the
    // same value that picked the image above.
    val leastReward = DesignTwoAndHalfKRewardItemHelper.state

    // The when has no else branch, so adding another design type means this choice must be updated
    // too. DefaultDesign keeps the badge on the image's bottom edge. UkraineDesign moves it 20dp
    // lower. The offset does not change the Box's measured size, so the spacer below does not
    // move.
    val rewardCoinsVerticalOffset = when (leastReward) {
        is DesignTwoAndHalfKRewardItem.DefaultDesign -> dp_0
        is DesignTwoAndHalfKRewardItem.UkraineDesign -> dp_20
    }

    // Modifier order matters here: the background comes before the padding, so the purple rounded
    // rectangle covers the padded area around the coin and the number.
    Row(
        modifier = Modifier
            .offset(y = rewardCoinsVerticalOffset)
            .align(Alignment.BottomCenter)
            .background(purple, RoundedCornerShape(dp_4))
            .padding(
                horizontal = SelnetorThemeDim.dim.rewardCoinsHorizontalPadding,
                vertical = SelnetorThemeDim.dim.rewardCoinsVerticalPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(SelnetorThemeDim.dim.imageSizeCoin),
            painter = painterResource(CoreUtilsR.drawable.ic_coin),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(dp_2))
        // The amount is shown with a literal plus sign and no number formatting, so a reward of
        // 100 renders as "+100" and 0 as "+0".
        Text(
            text = "+$reward",
            color = white,
            style = MaterialTheme.typography.h5
                .excludeFontPadding()
        )
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.modals_information_2_5_title),
        style = MaterialTheme.typography.h5
            .excludeFontPadding(),
    )
}

@Composable
private fun Description() {
    // The copy forces normal weight whatever weight the theme's body1 style defines.
    Text(
        text = stringResource(R.string.modals_information_2_5_text),
        color = text3,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
            .excludeFontPadding()
            .copy(fontWeight = FontWeight.Normal),
    )
}

// Previews
@PreviewDefault
@Composable
fun StepCampaignInfoModal_Preview() {
    // The preview passes a fixed reward of 100, so the badge shows "+100". Its button callback
    // does nothing.
    StepCampaignInfoModal(
        reward = 100,
        onLetsGoButtonClicked = {},
    )
}
