/*
 * Lays out the offer-details block with coin progress toward the offer price, the upsell reward
 * cards and a closing divider. The progress bar shows only when both the offer and the coin
 * balance are known. Reward taps are passed to the view model together with the hosting activity.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.selnetor.core_utils.compose.other.getActivity
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_offer_details.data.ClaimOffer
import com.selnetor.feature_offer_details.viewmodel.OfferDetailRewardCardsUiState
import com.selnetor.feature_offer_details.viewmodel.OfferDetailScreenViewModel

@Composable
internal fun ProgressAndUpsellSection(
    navController: NavController,
    viewModel: OfferDetailScreenViewModel,
    claimOffer: ClaimOffer?,
    coinsBalance: Int?
) {

    // Current reward-card state, read on each recomposition and passed unchanged to UpsellView.
    val triggerRewardEvent = viewModel.rewardCardsState.value as OfferDetailRewardCardsUiState

    val activity = getActivity()

    // The offer price is the total that the coin balance is measured against.
    claimOffer?.run {
        if (coinsBalance != null) {
            ProgressBarNumberOfPoints(
                coinsBalance,
                this.offerPrice
            )
        }
    }

    // Taps are ignored when getActivity returns no activity, because handleRewardEvent is only
    // called with one.
    UpsellView(triggerRewardEvent) { rewardType ->
        if (activity != null) {
            viewModel.handleRewardEvent(activity, rewardType = rewardType)
        }
    }

    Divider(
        modifier = Modifier.padding(top = dp_40),
        thickness = dp_1,
        color = grey2
    )

}
