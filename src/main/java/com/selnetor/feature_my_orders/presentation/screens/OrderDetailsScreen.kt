/*
 * Renders the details of one order: its image, title, value, date and coupon section. The first
 * `OrderDetailsScreen` builds an `OrderDetailsViewModel` from an `OrderDetailsInteractor` and the
 * order ID, collects its `uiState`, and hands the order to the stateless overload. That overload
 * lays out the page and owns a short-lived message state shown in `ErrorFeedbackBox`.
 * `OrderDetailsCard` picks one of four coupon layouts from the coupon code and URL, and reports
 * copy clicks back up through its `showCopyMessage` callback. The preview calls the stateless
 * overload directly, so no view model or interactor is created there.
 */
package com.selnetor.feature_my_orders.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.selnetor.core_apollo.data.OrderDetailsData
import com.selnetor.core_apollo.data.OrderDetailsNullable
import com.selnetor.core_apollo.domain.OrderDetailsInteractor
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.buttons.VisitWebsiteButton
import com.selnetor.core_utils.compose.other.CodeFieldCopyButton
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.bgColor1
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.grey
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.title3Bold
import com.selnetor.core_utils.compose.theme.title3Medium
import com.selnetor.core_utils.compose.theme.title3PurpleLightMedium
import com.selnetor.core_utils.compose.theme.title3SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_175
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_28
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_45
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_17
import com.selnetor.core_utils.utils.copyToClipboard
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.core_utils.utils.openUrl
import com.selnetor.feature_my_orders.R
import com.selnetor.feature_my_orders.presentation.viewmodels.OrderDetailsViewModel
import com.selnetor.feature_my_orders.presentation.viewmodels.OrderDetailsViewModelProviderFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point that connects the view model to the UI. `viewModel` returns an existing instance for
 * the same owner, so the factory, and the `orderID` it captures, only take effect when the model
 * is first created. Every new `uiState` emission recomposes the screen, and only `state.order` is
 * passed on to the stateless overload.
 */
@Composable
fun OrderDetailsScreen(
    navController: NavController, orderID: String, model: OrderDetailsViewModel = viewModel(
        factory = OrderDetailsViewModelProviderFactory(
            OrderDetailsInteractor(LocalContext.current), orderID
        )
    )
) {
    val state by model.uiState.collectAsState()
    OrderDetailsScreen(navController = navController, orderDetailsData = state.order)
}

/**
 * Stateless layout driven only by `orderDetailsData`; the copy message state and its timer live
 * here, not in the view model.
 */
@Composable
fun OrderDetailsScreen(
    navController: NavController, orderDetailsData: OrderDetailsNullable
) {

    val scrollState = rememberScrollState()


    // Builds the value line as an inline icon slot, a space, then the value in `title1Medium`. For
    // a value of 25 it renders as [dollar icon] 25. The slot id must equal the key used in
    // `inlineContent` below, or the icon is not drawn and `alternateText` is shown instead.
    val orderValueString = buildAnnotatedString {
        appendInlineContent(id = "", alternateText = " ")
        append(" ")

        append(
            AnnotatedString(
                text = orderDetailsData.orderValue.toString(), spanStyle = typography.title1Medium.toSpanStyle()
            )
        )
    }

    // Scope tied to this composition, so a pending hide timer is cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Shared with `ErrorFeedback`; null means no message is shown.
    val errorMessageState = remember { mutableStateOf<String?>(null) }
    // Holds the running hide timer so a newer copy click can cancel it before it clears the
    // message.
    val copyMessageJob = remember { mutableStateOf<Job?>(null) }
    // Resolved here because `stringResource` is composable and cannot be called inside the
    // launched coroutine.
    val error14String = stringResource(R.string.error_feedback_14)

    // Reserves a 17sp square, centred on the text line, and draws the dollar drawable into it.
    val inlineContent = mapOf(
        "" to InlineTextContent(
            Placeholder(
                width = sp_17, height = sp_17, placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Image(
                painter = painterResource(R.drawable.ic_dollar_sign), contentDescription = null
            )
        }
    )


    LightVioletBackgroundBox {
        // Horizontal padding is applied before `verticalScroll`, so the whole padded column
        // scrolls as one unit.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16)
                .verticalScroll(scrollState), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(stringResource(R.string.shop_my_orders_title_1)) {
                navController.popBackStack()
            }
            Spacer(modifier = Modifier.height(dp_45))
            Box(
                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                // Loads `orderImageUrl` through the app-wide image loader. `Crop` fills the 175dp
                // square, and the clip rounds its corners by 8dp.
                Image(
                    modifier = Modifier
                        .size(dp_175)
                        .clip(RoundedCornerShape(dp_8)),
                    painter = rememberImagePainter(
                        data = orderDetailsData.orderImageUrl,
                        imageLoader = LocalImageLoader.current,
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.height(dp_24))

            TextSemiBold(text = orderDetailsData.title.toString())
            Spacer(modifier = Modifier.height(dp_8))

            Text(
                text = orderValueString, inlineContent = inlineContent, color = blueDark, fontFamily = FontFamily(
                    Font(R.font.poppins_regular)
                )
            )

            Spacer(modifier = Modifier.height(dp_24))

            // Each copy click restarts a 1400 ms display of the message. For example, with clicks
            // at 0 ms and 1000 ms, the first job is cancelled before it can clear anything, so the
            // message stays until 2400 ms.
            OrderDetailsCard(orderDetailsData = orderDetailsData) {
                copyMessageJob.value?.cancel()
                copyMessageJob.value = coroutineScope.launch {
                    errorMessageState.value = error14String
                    delay(1400L)
                    errorMessageState.value = null
                }
            }


        }
        // Placed after the scrolling column, outside the scroll, so the message does not move with
        // the content.
        ErrorFeedbackBox {
            ErrorFeedback(messageState = errorMessageState)
        }
    }
}

/**
 * Card showing the order name, date and coupon section. Copy clicks call `showCopyMessage` first,
 * then copy to the clipboard, then send an analytics event.
 */
@Composable
fun OrderDetailsCard(
    orderDetailsData: OrderDetailsNullable, showCopyMessage: () -> Unit
) {
    val mContext = LocalContext.current

    // Read once into a local, so the null and "null" checks below apply to the same value later
    // passed to `openUrl`.
    val couponUrl = orderDetailsData.couponUrl


    val mActivity = LocalContext.current.findActivity()
    // Null when the activity does not implement `AnalyticsEventsReportProvider`; the `?.` calls
    // below then send no event.
    val eventsReporter = (mActivity as? AnalyticsEventsReportProvider)?.eventsReporter

    val shape = RoundedCornerShape(dp_8)

    // `background` comes before `padding`, so the padding sits inside the coloured, rounded area.
    val cardModifier = Modifier
        .fillMaxWidth()
        .background(bgColor1, shape = shape)
        .padding(vertical = dp_24, horizontal = dp_16)
        .clip(shape)

    Column(
        modifier = cardModifier, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weighted so the title takes the remaining width and wraps, while the date column
            // keeps its natural width.
            Column(
                modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start
            ) {
                Text(text = stringResource(R.string.shop_my_orders_title_2), style = typography.title3PurpleLightMedium)
                Text(text = orderDetailsData.title.toString(), style = typography.title3Medium)
            }

            Spacer(modifier = Modifier.height(dp_4))
            Column(horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.shop_my_orders_title_3), style = typography.title3PurpleLightMedium)
                Text(
                    text = orderDetailsData.date.toString(), style = typography.title3Medium
                )
            }
        }


        Spacer(modifier = Modifier.height(dp_24))
        Text(
            text = stringResource(R.string.shop_my_orders_details_1),
            style = typography.title3SemiBold
        )
        Spacer(modifier = Modifier.height(dp_4))


        // A coupon code or URL holding the text "null" counts as missing
        if (orderDetailsData.couponCode.isNullOrEmpty() || couponUrl.isNullOrEmpty() || couponUrl == "null" || orderDetailsData.couponCode == "null") {
            if (orderDetailsData.couponCode.isNullOrEmpty() || orderDetailsData.couponCode == "null") {
                // Reached only when the code is missing; the URL alone decides between plain text
                // and the checkout button.
                if (couponUrl.isNullOrEmpty() || couponUrl == "null") {
                    Text(
                        text = stringResource(R.string.shop_claim_offer_thank_you_1),
                        style = typography.title3
                    )
                } else {
                    Text(
                        text = stringResource(R.string.shop_claim_offer_thank_you_5),
                        style = typography.title3
                    )
                    Spacer(modifier = Modifier.height(dp_24))

                    GradientButton(
                        gradientBrush = gradientHorizontalPurpleLightMelrose,
                        text = stringResource(R.string.general_button_checkout)
                    ) {
                        // `couponUrl` is known non-empty here, so the button always opens a real
                        // address string.
                        mContext.openUrl(couponUrl)
                    }
                }
            } else {
                // A code exists but no usable URL, so only the copy field is offered.
                Text(
                    text = stringResource(R.string.shop_claim_offer_thank_you_6),
                    style = typography.title3
                )
                Spacer(modifier = Modifier.height(dp_24))

                CodeFieldCopyButton(
                    backgroundColor = grey, code = orderDetailsData.couponCode.toString()
                ) {
                    showCopyMessage()
                    mContext.copyToClipboard(orderDetailsData.couponCode.toString())
                    eventsReporter?.sendEvent_sharing_screen_invite_click()
                }
            }
        } else {
            // Both code and URL are usable: shows the code for copying and a link to the website.
            Text(
                text = stringResource(R.string.shop_claim_offer_thank_you_3),
                style = typography.title3
            )
            Spacer(modifier = Modifier.height(dp_4))
            Text(
                text = stringResource(R.string.shop_claim_offer_thank_you_4), style = typography.title3
            )

            Spacer(modifier = Modifier.height(dp_28))
            Text(text = stringResource(R.string.shop_my_orders_details_3), style = typography.title3Bold)

            Spacer(modifier = Modifier.height(dp_4))

            CodeFieldCopyButton(
                backgroundColor = grey, code = orderDetailsData.couponCode.toString()
            ) {
                showCopyMessage()
                mContext.copyToClipboard(orderDetailsData.couponCode.toString())
                eventsReporter?.sendEvent_sharing_screen_invite_click()
            }
            Spacer(modifier = Modifier.height(dp_24))

            // Opens the same `couponUrl` that passed the checks above.
            VisitWebsiteButton(R.string.general_button_visit_website) {
                mContext.openUrl(couponUrl)
            }
        }



        // Bottom gap kept in every branch, so the card ends with the same spacing whichever coupon
        // layout is shown.
        Spacer(modifier = Modifier.height(dp_40))

    }
}

/**
 * Builds a plain `NavController` from the preview context and fixed `OrderDetailsData`, which
 * bypasses the view model and its factory.
 */
@PreviewDefault
@Composable
fun OrdersDetailsScreenPreview() {
    val mContext = LocalContext.current
    OrderDetailsScreen(
        navController = NavController(mContext), orderDetailsData = OrderDetailsData("", "", "", "", "", "")
    )
}
