/*
 * Shows a full-height confirmation sheet after an offer is claimed: an offer image, a title, a
 * message, a two-part explanation with its second part in bold, and an OK button. When
 * OnLifecycleStartEvent runs its block, an OfferConfirmScreenViewed event is built from the offer
 * fields passed in and logged through an AnalyticsInteractor taken from Koin. The OK button and
 * the system back press both call onOkayClick, so the caller decides how the sheet is dismissed. A
 * preview renders the sheet with placeholder values.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_analytics_repository.data.OfferConfirmScreenViewed
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_174
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_12
import org.koin.androidx.compose.get
import timber.log.Timber

@Composable
fun ThankYouBottomSheet(
    imageUrl: String?,
    onOkayClick: () -> Unit,
    offerId: String,
    offerName: String,
    offerPrice: Int,
    isFavorited: Boolean
) {
    // The explanation is kept as two strings so the bold range can be worked out from their
    // lengths instead of by searching the joined text.
    val firstPartOfExplanation = stringResource(R.string.shop_claim_offer_thank_you_8_part_1)
    val secondPartOfExplanation = stringResource(R.string.shop_claim_offer_thank_you_8_part_2)
    val text = firstPartOfExplanation + secondPartOfExplanation

    // Koin's get() resolves the interactor from the current Koin context while composing and fails
    // if no definition is registered.
    val analyticsInteractor: AnalyticsInteractor = get()

    // The second part of the explanation is shown in bold
    val start = text.length - secondPartOfExplanation.length
    // The range starts at the length of the first part and ends, exclusively, at the full length.
    // For example, parts of 20 and 10 characters give start 30 - 10 = 20 and end 30, which covers
    // exactly the second part.
    val underlineSpanStyles = listOf(
        AnnotatedString.Range(
            item = SpanStyle(
                fontWeight = FontWeight.Bold,
            ),
            start = start,
            end = text.length
        )
    )

    OnLifecycleStartEvent {
        // The Timber lines under the SelnetorAnalytics tag bracket the log call, so the start and
        // end of firing can be matched in logcat.
        Timber.tag("SelnetorAnalytics").d(
            "[START] Firing Offer Confirm Screen Viewed"
        )
        analyticsInteractor.log(
            OfferConfirmScreenViewed(
                offerName = offerName,
                offerCost = offerPrice,
                isFavorite = isFavorited,
                offerId = offerId,
            )
        )
        Timber.tag("SelnetorAnalytics").d(
            "[END] Fired Offer Confirm Screen Viewed"
        )
    }
    // Back presses are sent to the same callback as OK, so leaving by back runs the caller's
    // dismissal logic too.
    BackHandler(onBack = onOkayClick)
    // Children are stacked from the bottom, so the explanation and the button stay at the bottom
    // edge.
    Column(
        Modifier
            .fillMaxSize()
            .padding(vertical = 0.dp, horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.fillMaxHeight(0.05f))
        // weight(1f) gives this column whatever height the spacers, explanation and button leave,
        // and centres the image and texts inside that space.
        ColumnWithNoOverscroll(Modifier.fillMaxSize().weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.fillMaxHeight(0.05f))
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center) {

                // A null imageUrl falls back to the bundled banner drawable; otherwise Coil loads
                // the URL. The image is cropped to a 174 dp square with rounded corners.
                Image(
                    painter = imageUrl?.let { rememberAsyncImagePainter(imageUrl) } ?: painterResource(id = com.selnetor.core_utils.R.drawable.banner_image),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dp_174)
                        .clip(RoundedCornerShape(dp_8)),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(Modifier.height(SelnetorThemeDim.dim.largePadding))
            Text(
                text = stringResource(R.string.shop_claim_offer_thank_you_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
            Spacer(Modifier.height(SelnetorThemeDim.dim.smallPadding))
            Text(
                text = stringResource(R.string.shop_claim_offer_thank_you_1),
                modifier = Modifier.fillMaxWidth(),
                color = blueDark,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Normal)
            )
            Spacer(Modifier.height(dp_16))
        }

        Spacer(Modifier.height(dp_16))
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center) {
            // The colour, 12 sp size and font family apply to the whole string. The bold span then
            // overrides only the weight of the second part.
            Text(
                text = AnnotatedString(text, underlineSpanStyles),
                color = text3,
                fontSize = sp_12,
                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_medium))
            )
        }
        Spacer(Modifier.height(dp_16))
        GradientButton(
            text = stringResource(R.string.general_button_ok).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onOkayClick
        )
    }
}

/**
 * A null imageUrl makes the preview show the banner fallback, since remote images are not loaded
 * in previews.
 */
@PreviewDefault
@Composable
private fun ThankYouBottomSheetPreview() {
    ThankYouBottomSheet(
        imageUrl = null,
        onOkayClick = {  },
        offerId = "",
        offerName = "",
        offerPrice = 0,
        isFavorited = false
    )
}
