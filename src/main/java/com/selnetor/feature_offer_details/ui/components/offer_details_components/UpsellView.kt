/*
 * Renders a rounded, shadowed card that invites the user to earn more coins, with a centred title
 * above a body that depends on the given rewards state. While the state reports loading, the body
 * is a spinner; otherwise it is a row of the state's rewards. A tap on a reward passes that
 * reward's type to the caller's onClick, so the caller decides what happens. The preview shows the
 * card with a default state and a click handler that does nothing.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.leaderboardCardShadow
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_46
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.feature_offer_details.viewmodel.OfferDetailRewardCardsUiState
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.presentation.RewardsRow

@Composable
fun UpsellView(
    rewardsState: OfferDetailRewardCardsUiState,
    onClick: (RewardType.IconRewardType) -> Unit,
) {
    // Padding comes before shadow in the chain, so the shadow is drawn around the inset area
    // rather than the full card width. The card's own shape uses the same 8dp rounding as the
    // shadow so that their outlines match.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = dp_16, end = dp_16, top = dp_40)
            .shadow(
                elevation = dp_8,
                shape = RoundedCornerShape(dp_8),
                ambientColor = leaderboardCardShadow,
                spotColor = leaderboardCardShadow,
            ),
        shape = RoundedCornerShape(dp_8),
        backgroundColor = lightGrey,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16, vertical = dp_24),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title fills the width so that Center alignment centres the text, even though the
            // column aligns its children to the start.
            Text(
                text = stringResource(id = R.string.upsell_earn_more_coins_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = typography.title1SemiBold.copy(letterSpacing = em_0_02),
            )

            Spacer(Modifier.height(dp_16))

            // While loading, the rewards are not drawn at all. align overrides the column's Start
            // alignment so that the spinner sits centred.
            if (rewardsState.isLoading) {
                Spinner(
                    modifier = Modifier
                        .size(dp_46)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                // The fourth argument is the size of the same list, so it always equals the number
                // of rewards passed. The lambda only forwards the tapped type to onClick.
                RewardsRow(
                    rewardsState.rewards,
                    Modifier,
                    Arrangement.Center,
                    rewardsState.rewards.size,
                ) { type ->
                    onClick(type)
                }
            }
        }
    }
}

@PreviewDefault
@Composable
fun UpsellViewPreview() {
    // Uses the state's default constructor values and ignores taps.
    UpsellView(rewardsState = OfferDetailRewardCardsUiState()) {}
}
