/*
 * Shows a full-screen congratulations sheet for a bonus offer and reports that it was viewed. It
 * sends an analytics event built from the offer's id, name, price and favorite flag. It then lays
 * out a star image, a title and a message, centred in a weighted column above a thanks button. The
 * system back action and the button both call onThanksClick, so the caller handles closing the
 * sheet from one place. A preview renders the sheet with placeholder arguments.
 */
package com.selnetor.feature_offer_details.ui.components.bottom_sheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_analytics_repository.data.OfferConfirmScreenViewed
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_174
import com.selnetor.feature_offer_details.R

import org.koin.androidx.compose.get

@Composable
fun BonusCongratulationsBottomSheet(
    onThanksClick: () -> Unit,
    offerId: String,
    offerName: String,
    offerPrice: Int,
    isFavorited: Boolean,
) {

    // The interactor is resolved from Koin during composition, and the event reports exactly the
    // parameter values the caller passed in.
    val analyticsInteractor = get<AnalyticsInteractor>()
    // The log call sits inside the lambda given to OnLifecycleStartEvent, not directly in the
    // composable body, so that helper decides when the event fires, not recomposition.
    OnLifecycleStartEvent {
        analyticsInteractor.log(
            OfferConfirmScreenViewed(
                offerName = offerName,
                offerCost = offerPrice,
                isFavorite = isFavorited,
                offerId = offerId,
            )
        )
    }

    // Back is always intercepted while this sheet is composed, and it is routed to the same
    // callback as the button.
    BackHandler(enabled = true, onBack = onThanksClick)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {

        // fillMaxHeight(0.05f) takes 5% of the incoming maximum height as a top gap. For example,
        // an 800dp-tall sheet gives a 40dp gap.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))

        // weight(1f) gives this column all the height left after the top gap, the 16dp spacer and
        // the button. This keeps the button pinned to the bottom and centres the content in the
        // remaining space.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Here the 5% is measured against this inner column's own height, not the outer
            // column's.
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The image is decorative, so it has no content description for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.image_star),
                    contentDescription = null,
                    modifier = Modifier.size(dp_174)
                )
            }

            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.largePadding))

            Text(
                text = stringResource(com.selnetor.core_localization.R.string.modals_title_congrats),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding()
            )

            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.smallPadding))

            Text(
                text = stringResource(com.selnetor.core_localization.R.string.modals_bonusoffer),
                modifier = Modifier.fillMaxWidth(),
                color = text3,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.excludeFontPadding().copy(
                    fontWeight = FontWeight.Normal
                )
            )

            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))

        // Kotlin's uppercase() uses invariant-locale rules, so the localized label is upper-cased
        // the same way on every device locale.
        GradientButton(
            text = stringResource(com.selnetor.core_localization.R.string.general_button_thanks).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = { onThanksClick() }
        )
    }
}

@Composable
@PreviewDefault
fun BonusCongratulationsBottomSheetPreview() {
    // Empty strings, a zero price and false only satisfy the required parameters; they do not
    // affect the layout.
    BonusCongratulationsBottomSheet(
        onThanksClick = {},
        offerId = "",
        offerName = "",
        offerPrice = 0,
        isFavorited = false,
    )
}
