/*
 * Shows the sheet that follows a claimed offer: an image, a title and subtitle, then instructions,
 * a copyable code field and closing buttons chosen by whether a code, a website link or both are
 * present. A view model obtained through Koin with the offer's id, name, price and favorite flag
 * gets a screen-started call from the lifecycle start handler and a copy call when the code field
 * is tapped. Its state's copyMessage is shown in an error feedback box laid over the bottom of the
 * sheet. Back presses and the dismiss buttons all end in onClose.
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
import androidx.compose.runtime.collectAsState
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
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.buttons.VisitWebsiteButton
import com.selnetor.core_utils.compose.other.CodeFieldCopyButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_174
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.utils.openUrl
import com.selnetor.feature_offer_details.viewmodel.ThankYouCodeBottomSheetViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * code and websiteLink count as absent when they are empty or equal the literal text "null". A
 * null imageUrl falls back to the bundled banner drawable.
 */
@Composable
fun ThankYouCodeBottomSheet(
    code: String,
    websiteLink: String,
    imageUrl: String?,
    onClose: () -> Unit,
    offerId: String,
    offerName: String,
    offerPrice: Int,
    isFavorited: Boolean
) {
    // The four values are passed positionally, so their order must match the order the view
    // model's Koin definition reads them in.
    val viewModel: ThankYouCodeBottomSheetViewModel = koinViewModel(parameters = {
        parametersOf(
            offerId,
            offerName,
            offerPrice,
            isFavorited
        )
    })
    // Reading state.value further down makes this composable recompose whenever copyMessage
    // changes.
    val state = viewModel.state.collectAsState()
    val ctx = LocalContext.current

    val message1 = stringResource(id = R.string.shop_claim_offer_thank_you_8_part_1)
    val message2 = stringResource(id = R.string.shop_claim_offer_thank_you_8_part_2)
    // The footnote is the two string parts joined, and only the second part is styled bold.
    val message = message1 + message2
    val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
    // The bold range runs from the end of part one to the end of the whole text. If part one has
    // 10 characters and part two has 5, the message has 15 characters and the range is start 10,
    // end 15.
    val annotations: List<AnnotatedString.Range<SpanStyle>> =
        listOf(
            AnnotatedString.Range(
                item = boldStyle,
                start = message.length - message2.length,
                end = message.length
            )
        )

    // The two log lines bracket the view model call, so the end entry is written only after
    // onScreenStarted returns.
    OnLifecycleStartEvent {
        Timber.tag("SelnetorAnalytics").d("[START] Firing Offer Confirm Screen Viewed")
        viewModel.onScreenStarted()
        Timber.tag("SelnetorAnalytics").d("[END] Fired Offer Confirm Screen Viewed")
    }

    // Always enabled, so back presses never fall through to default navigation. When neither a
    // code nor a link is present and no bottom buttons are drawn, this is the only way to close
    // the sheet.
    BackHandler(true, onClose)

    // ErrorFeedbackBox is declared after the column, so it is drawn on top of the sheet content
    // instead of taking space in the layout.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer takes 5% of the outer column's height and pushes the scrollable area
            // down from the top edge.
            Spacer(Modifier.fillMaxHeight(.05f))
            // weight(1f) gives the middle section all height left over after the bottom footnote
            // and buttons. Those therefore stay pinned at the bottom, and only this part takes the
            // remaining space.
            ColumnWithNoOverscroll(
                Modifier
                    .fillMaxSize()
                    .weight(1f),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.fillMaxHeight(.05f))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // rememberAsyncImagePainter loads the remote image. When imageUrl is null, the
                    // local banner is used, and the image is cropped to a square with rounded
                    // corners.
                    Image(
                        painter = imageUrl?.let { rememberAsyncImagePainter(model = imageUrl) }
                            ?: painterResource(com.selnetor.core_utils.R.drawable.banner_image),
                        null,
                        Modifier
                            .size(dp_174)
                            .clip(RoundedCornerShape(dp_8)),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(Modifier.height(SelnetorThemeDim.dim.largePadding))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    Text(
                        stringResource(R.string.shop_claim_offer_thank_you_title),
                        style = MaterialTheme.typography.h5.copy(fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_bold)))
                    )
                }
                Spacer(Modifier.height(SelnetorThemeDim.dim.smallPadding))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    Text(
                        stringResource(R.string.shop_claim_offer_thank_you_2),
                        color = text3,
                        style = MaterialTheme.typography.body1.copy(fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_semi_bold)))
                    )
                }
                // The same three-way condition appears again for the bottom section, so both
                // chains must stay in step. Code and link together show two instruction lines and
                // the code field. Code alone shows a different instruction and the field. Link
                // alone shows text only.
                if (code.isNotEmpty() && code != "null" && websiteLink.isNotEmpty() && websiteLink != "null") {
                    Spacer(Modifier.height(dp_4))
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                        Text(
                            stringResource(R.string.shop_claim_offer_thank_you_3),
                            color = text3,
                            style = MaterialTheme.typography.body1.copy(fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)))
                        )
                    }
                    Spacer(Modifier.height(dp_4))
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                        Text(
                            stringResource(R.string.shop_claim_offer_thank_you_4),
                            color = text3,
                            style = MaterialTheme.typography.body1.copy(fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)))
                        )
                    }
                    Spacer(Modifier.height(dp_20))
                    // The context and code go to the view model. Any result text comes back
                    // through state.copyMessage into the feedback box.
                    CodeFieldCopyButton(Color.White, code) { viewModel.onCopiedButtonClicked(ctx, code) }
                    Spacer(Modifier.height(dp_15))
                } else if (code.isNotEmpty() && code != "null") {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                        Text(
                            stringResource(R.string.shop_claim_offer_thank_you_6),
                            color = text3,
                            style = MaterialTheme.typography.body1.copy(fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)))
                        )
                    }
                    Spacer(Modifier.height(dp_24))
                    CodeFieldCopyButton(Color.White, code) { viewModel.onCopiedButtonClicked(ctx, code) }
                    Spacer(Modifier.height(dp_15))
                } else if (websiteLink.isNotEmpty() && websiteLink != "null") {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                        Text(
                            stringResource(R.string.shop_claim_offer_thank_you_5),
                            color = text3,
                            style = MaterialTheme.typography.body1.copy(fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)))
                        )
                    }
                    Spacer(Modifier.height(dp_15))
                }
                // This spacer is added in every case, including when neither a code nor a link is
                // present.
                Spacer(Modifier.height(dp_16))
            }
            Spacer(Modifier.height(dp_16))
            // This mirrors the branch choice above and places the bold-tailed footnote and the
            // action buttons outside the scrollable area.
            if (code.isNotEmpty() && code != "null" && websiteLink.isNotEmpty() && websiteLink != "null") {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        AnnotatedString(message, annotations),
                        color = text3,
                        fontSize = sp_12,
                        fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_medium))
                    )
                }
                Spacer(Modifier.height(dp_16))
                // The sheet stays open after the browser is launched, so the user can still copy
                // the code. The framed button below dismisses it.
                VisitWebsiteButton(R.string.general_button_visit_website) {
                    ctx.openUrl(websiteLink)
                }
                Spacer(Modifier.height(dp_16))
                FramedButton(
                    text = stringResource(id = R.string.general_button_not_now).uppercase(),
                    onClick = onClose
                )
            } else if (code.isNotEmpty() && code != "null") {
                // With only a code there is nothing to visit, so a single gradient OK button
                // closes the sheet.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        AnnotatedString(message, annotations),
                        color = text3,
                        fontSize = sp_12,
                        fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_medium))
                    )
                }
                Spacer(Modifier.height(dp_16))
                GradientButton(
                    text = stringResource(id = R.string.general_button_ok).uppercase(),
                    onClick = onClose,
                    gradient = gradientHorizontalPurpleToPurple
                )
            } else if (websiteLink.isNotEmpty() && websiteLink != "null") {
                // When neither a code nor a link is present, none of these branches run. No
                // footnote or button is drawn in that case.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        AnnotatedString(message, annotations),
                        color = text3,
                        fontSize = sp_12,
                        fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_medium))
                    )
                }
                Spacer(Modifier.height(dp_16))
                // Unlike the both-present case, this button uses the checkout label and closes the
                // sheet right after opening the link.
                VisitWebsiteButton(R.string.general_button_checkout) {
                    ctx.openUrl(websiteLink)
                    onClose()
                }
                Spacer(Modifier.height(dp_16))
                FramedButton(
                    text = stringResource(id = R.string.general_button_not_now).uppercase(),
                    onClick = onClose
                )
            }
        }
        // The box sits at bottom center with 16dp padding, overlaying whatever is beneath it.
        ErrorFeedbackBox(
            Modifier.padding(bottom = dp_16),
            androidx.compose.ui.Alignment.BottomCenter
        ) {
            // The copyMessage from the view model state is the value shown here.
            ErrorFeedback(errorMessage = state.value.copyMessage)
        }
    }
}

@PreviewDefault
@Composable
private fun ThankYouCodeBottomSheetPreview() {
    // An empty code with a non-empty link previews the link-only layout, with the checkout and
    // not-now buttons.
    ThankYouCodeBottomSheet("", "https://asdfjasdfljalsdf", null, {}, "", "", 0, true)
}
