/*
 * Shows a full-screen reward info modal: a rocket image with a reward badge laid over it, then a
 * title, a description and a gradient button at the bottom that calls the caller's callback. The
 * outer column puts a spacer of one tenth of the height on top, then a centred content column,
 * then a weighted spacer that pushes the button down. The amount and the click handler come in
 * only as parameters, and no state is held here.
 */
package com.selnetor.feature_dashboard.presentation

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.regular16
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_18
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_22
import com.selnetor.feature_dashboard.R

@Composable
fun TwoAndHalfKRewardInfoModal(reward: Int, onLetsGoButtonClicked: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // A fraction of 0.1 takes a tenth of the column's maximum height, e.g. 80dp on an
        // 800dp-tall screen.
        Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box draws its children in order, so the badge added after the rocket is painted
            // on top of it.
            Box {
                Image(
                    painter = painterResource(id = R.drawable.ic_rocket),
                    contentDescription = null
                )
                // RewardCoins is a BoxScope extension, so it can only be called inside this Box,
                // where it aligns itself to the bottom centre.
                RewardCoins(reward)
            }
            Spacer(modifier = Modifier.height(dp_30))
            Title()
            Spacer(modifier = Modifier.height(dp_12))
            Description()
        }
        // The weight is measured after the fixed-size children, so this spacer fills whatever
        // height is left and keeps the button at the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The two padding calls add up, giving 16dp on each side and 20dp below the button.
        GradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp_16)
                .padding(bottom = dp_20),
            text = stringResource(id = R.string.general_button_letsgo).uppercase(),
            gradient = gradientHorizontalPurpleLightMelrose,
            onClick = onLetsGoButtonClicked
        )
    }
}


@Composable
private fun Title() {
    Text(
        text = stringResource(id = R.string.modals_information_2_5_title),
        style = typography.headline2.excludeFontPadding().copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
private fun Description() {
    Text(
        text = stringResource(id = R.string.modals_information_2_5_text),
        modifier = Modifier.padding(horizontal = dp_16),
        color = blueDark,
        textAlign = TextAlign.Center,
        style = typography.regular16.excludeFontPadding().copy(fontWeight = FontWeight.Medium)
    )
}


@Composable
private fun BoxScope.RewardCoins(reward: Int) {
    // The background comes before the padding in the chain, so the rounded purple fill also covers
    // the 8dp and 18dp padding around the coin and the amount.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .background(purpleLight, RoundedCornerShape(dp_4))
            .padding(vertical = dp_8, horizontal = dp_18),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_coin_new),
            contentDescription = null,
            modifier = Modifier.size(dp_20)
        )
        Spacer(modifier = Modifier.width(dp_2))
        Text(
            text = "+$reward",
            color = white,
            style = typography.title1SemiBold.copy(fontSize = sp_22).excludeFontPadding()
        )
    }
}

@Preview
@Composable
fun TwoAndHalfKRewardInfoModal_Preview() {
    // The trailing empty lambda is onLetsGoButtonClicked, so the button does nothing in the
    // preview.
    TwoAndHalfKRewardInfoModal(100) {}
}
