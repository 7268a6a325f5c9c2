/*
 * Renders the thank-you bottom sheet shown after an offer is claimed, and picks one of three
 * layouts from whether the code and website link are present. The image, title and subtitle always
 * appear above the chosen branch. The image is loaded from imageUrl with Coil, or a bundled banner
 * is used when there is none. Copying the code calls showCopyMessage, puts the code on the
 * clipboard and then reports an analytics event if the hosting activity supplies a reporter. The
 * link buttons open websiteLink, and the "not now" and OK buttons only call onClick.
 */
package com.selnetor.feature_offer_details.presentation.components.bottom_sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.buttons.VisitWebsiteButton
import com.selnetor.core_utils.compose.other.CodeFieldCopyButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextRegular
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_174
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.utils.copyToClipboard
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.core_utils.utils.openUrl
import com.selnetor.feature_offer_details.R

/**
 * Both code and websiteLink count as absent when empty or equal to the literal text "null". When
 * both are absent, only the image, title and subtitle are drawn and no button calls onClick.
 */
@Composable
internal fun ThankYouCodeBottomSheet(
    code: String,
    websiteLink: String,
    imageUrl: String?,
    showCopyMessage: () -> Unit,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val ordersText = stringResource(id = R.string.shop_my_orders)
    val claimedOfferText = stringResource(id = R.string.shop_claim_offer_thank_you_8, ordersText)
    // The reporter is found by resolving the context to its activity and casting it to the
    // provider interface. It is null when there is no activity or the activity does not implement
    // the interface, and the copy handlers then skip the analytics call.
    val analyticsReporter: AnalyticsEventsReporter? = context.findActivity()
        ?.let { it as? AnalyticsEventsReportProvider }
        ?.eventsReporter
    // indexOf gives the first occurrence. For example, if the label has 9 characters and starts at
    // index 10, the bold range covers 10 to 19, with the end exclusive.
    val attributeStartIndex = claimedOfferText.indexOf(ordersText)
    val attributes =
        listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.Bold),
                start = attributeStartIndex,
                end = attributeStartIndex + ordersText.length
            )
        )
    // Arrangement.Bottom stacks the content against the bottom of the sheet. The bottom padding is
    // zero so the last button sits at the sheet edge.
    ColumnWithNoOverscroll(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dp_16,
                end = dp_16,
                top = dp_16,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Bottom
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier
                    .size(dp_174)
                    .clip(RoundedCornerShape(dp_8)),
                painter = imageUrl?.let {
                    rememberImagePainter(
                        data = imageUrl,
                        imageLoader = LocalImageLoader.current
                    )
                } ?: painterResource(R.drawable.banner_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(dp_40))
        Text(
            text = stringResource(R.string.shop_claim_offer_thank_you_title),
            fontFamily = FontFamily(Font(R.font.poppins_bold)),
            fontSize = sp_20,
            color = text3
        )
        Spacer(modifier = Modifier.height(dp_8))
        TextSemiBold(text = stringResource(R.string.shop_claim_offer_thank_you_2))
        // The branch with both values is checked first. The two later branches therefore only run
        // when exactly one of code and websiteLink is usable.
        if (code.isNotEmpty() && code != "null" && websiteLink.isNotEmpty() && websiteLink != "null") {
            Spacer(modifier = Modifier.height(dp_4))
            TextRegular(text = stringResource(id = R.string.shop_claim_offer_thank_you_3))
            Spacer(modifier = Modifier.height(dp_4))
            TextRegular(text = stringResource(id = R.string.shop_claim_offer_thank_you_4))
            Spacer(modifier = Modifier.height(dp_20))
            // The message is shown before the copy, and the analytics event is sent last, only
            // when a reporter was found.
            CodeFieldCopyButton(Color.White, code) {
                showCopyMessage()
                context.copyToClipboard(code)
                analyticsReporter
                    ?.sendEvent_sharing_screen_invite_click()
            }
            Spacer(modifier = Modifier.height(dp_30))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = AnnotatedString(claimedOfferText, attributes),
                    fontFamily = FontFamily(Font(R.font.poppins_medium)),
                    fontSize = sp_12,
                    color = text3
                )
            }
            Spacer(modifier = Modifier.height(dp_16))
            // When a code exists, the link button uses the "visit website" label, while the
            // link-only branch uses the checkout label.
            VisitWebsiteButton(R.string.general_button_visit_website) { context.openUrl(websiteLink) }
            Spacer(modifier = Modifier.height(dp_16))
            // The secondary framed button only forwards to onClick, and its label is uppercased at
            // runtime from the string resource.
            FramedButton(null, stringResource(R.string.general_button_not_now).uppercase()) { onClick() }
        } else if (code.isNotEmpty() && code != "null") {
            // This is the code-only layout. It has no website button, and a single gradient OK
            // button calls onClick instead of the "not now" button.
            TextRegular(text = stringResource(R.string.shop_claim_offer_thank_you_6))
            Spacer(modifier = Modifier.height(dp_24))
            CodeFieldCopyButton(Color.White, code) {
                showCopyMessage()
                context.copyToClipboard(code)
                analyticsReporter
                    ?.sendEvent_sharing_screen_invite_click()
            }
            // The larger gap makes up for the missing website button, so the footer text and
            // button sit lower than in the first branch.
            Spacer(modifier = Modifier.height(dp_100))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = AnnotatedString(claimedOfferText, attributes),
                    fontFamily = FontFamily(Font(R.font.poppins_medium)),
                    fontSize = sp_12,
                    color = text3
                )
            }
            Spacer(modifier = Modifier.height(dp_16))
            GradientButton(
                gradient = gradientHorizontalPurpleLightMelrose,
                text = stringResource(R.string.general_button_ok).uppercase()
            ) { onClick() }
        } else if (websiteLink.isNotEmpty() && websiteLink != "null") {
            // This is the link-only layout. It has no copy field, so no analytics event or copy
            // message can fire here.
            TextRegular(text = stringResource(id = R.string.shop_claim_offer_thank_you_5))
            Spacer(modifier = Modifier.height(dp_100))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = AnnotatedString(claimedOfferText, attributes),
                    fontFamily = FontFamily(Font(R.font.poppins_medium)),
                    fontSize = sp_12,
                    color = text3
                )
            }
            Spacer(modifier = Modifier.height(dp_16))
            // In this layout the link button is labelled as checkout, but it opens the same
            // websiteLink as the first branch.
            VisitWebsiteButton(R.string.general_button_checkout) { context.openUrl(websiteLink) }
            Spacer(modifier = Modifier.height(dp_16))
            FramedButton(null, stringResource(R.string.general_button_not_now).uppercase()) { onClick() }
        }
    }
}

/**
 * The preview passes an empty code, a link and a null image. It therefore shows the link-only
 * layout with the bundled banner.
 */
@PreviewDefault
@Composable
private fun ThankYouCodeBottomSheetPreview() {
    ThankYouCodeBottomSheet(
        "",
        "https://asdfjasdfljalsdf",
        null,
        {},
        {}
    )
}
