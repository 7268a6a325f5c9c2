/*
 * Shows one order's details in Compose. Two entry screens, one that loads by order id and one that
 * is handed order data, each get an OrderDetailsViewModel from Koin, start its load through
 * OnLifecycleCreateEvent, and pass the collected order and copy message into the shared
 * OrderDetailsContent layout. That layout builds the coin amount text, a toolbar that pops the
 * back stack, the scrolling body and a feedback area for the copy message. Copy clicks flow back
 * up to onCopiedButtonClicked together with the current context. OrderDetailsCard picks which
 * coupon instructions and buttons to show from the coupon code and coupon URL.
 */
package com.selnetor.feature_my_orders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selnetor.core_apollo.data.OrderDetailsData
import com.selnetor.core_apollo.data.OrderDetailsNullable
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.buttons.VisitWebsiteButton
import com.selnetor.core_utils.compose.other.CodeFieldCopyButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.*
import com.selnetor.core_utils.compose.utils.*
import com.selnetor.core_utils.utils.openUrl
import com.selnetor.feature_my_orders.viewmodels.OrderDetailsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun OrderDetailsByOrderIdScreen(navController: NavController, orderId: String, isOrderFree: Boolean) {
    // koinViewModel resolves the view model for the current ViewModelStoreOwner, so recompositions
    // reuse one instance and its state.
    val model: OrderDetailsViewModel = koinViewModel()
    // The delegate reads the StateFlow's current value, and each new emission recomposes this
    // screen with the latest order and copy message.
    val state by model.state.collectAsState()
    val context = LocalContext.current

    // The load is started through OnLifecycleCreateEvent instead of directly in the composable
    // body, which runs again on every recomposition.
    OnLifecycleCreateEvent {
        model.onScreenCreatedByOrderId(orderId)
    }

    // state.order is passed positionally after a named argument, which Kotlin accepts only because
    // it sits in the second parameter's position.
    OrderDetailsContent(
        controller = navController,
        state.order,
        isOrderFree = isOrderFree,
        copiedMessage = state.copyMessage,
        onCopyClicked = { couponCode -> model.onCopiedButtonClicked(context, couponCode) }
    )
}

@Composable
fun OrderDetailsByParamsScreen(navController: NavController, orderDetailsData: OrderDetailsNullable) {
    val model: OrderDetailsViewModel = koinViewModel()
    val state by model.state.collectAsState()
    val context = LocalContext.current

    OnLifecycleCreateEvent {
        model.onScreenCreatedByParams(orderDetailsData)
    }

    // isOrderFree is fixed to false here, so the shown amount always comes from the order's
    // orderValue.
    OrderDetailsContent(
        controller = navController,
        state.order,
        isOrderFree = false,
        copiedMessage = state.copyMessage,
        onCopyClicked = { couponCode -> model.onCopiedButtonClicked(context, couponCode) }
    )
}

@Composable
private fun OrderDetailsContent(controller: NavController, orderDetailsData: OrderDetailsNullable, isOrderFree: Boolean = false, copiedMessage: String?, onCopyClicked: (String) -> Unit) {
    // The amount line is the inline icon slot, a space, then the amount in title1Medium. With
    // isOrderFree true it shows "0" whatever orderValue holds; otherwise, for example, an
    // orderValue of 150 shows the icon followed by "150".
    val coinsText = buildAnnotatedString {
        // The id given here must match the key of the inlineCoinIcon map below, or the icon is not
        // drawn; " " is the alternate text for the slot.
        appendInlineContent("", " ")
        append(" ")
        append(AnnotatedString((if (isOrderFree) "0" else orderDetailsData.orderValue.toString()), typography.title1Medium.toSpanStyle()))
    }
    // The Placeholder reserves a 17 sp square, centred vertically on the text line, which coinIcon
    // fills with the slot's alternate text as its argument.
    val inlineCoinIcon = mapOf(
        "" to InlineTextContent(
            Placeholder(
                width = sp_17,
                height = sp_17,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            coinIcon(it)
        })

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16, vertical = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toolbar's click pops the navigation back stack, returning to the previous
            // destination.
            Toolbar(
                title = stringResource(id = R.string.shop_my_orders_title_1),
                onClick = { controller.popBackStack() }
            )
            Spacer(modifier = Modifier.height(dp_22))
            // Only the body goes into ColumnWithNoOverscroll, so the toolbar and the 22 dp gap
            // above stay outside that container.
            ColumnWithNoOverscroll {
                OrderDetailsColumnContent(orderDetailsData, coinsText, inlineCoinIcon, onCopyClicked)
            }
        }
        // The copy message is aligned to bottom centre with 16 dp of bottom padding and is not
        // part of the Column above.
        ErrorFeedbackBox(Modifier.padding(bottom = dp_16), contentAlignment = Alignment.BottomCenter) {
            CopiedMessageFeedback(copiedMessage)
        }
    }
}

/**
 * Card with the order details and the coupon actions
 * */
@Composable
fun OrderDetailsCard(orderDetailsData: OrderDetailsNullable, showCopyMessage: (String) -> Unit) {
    // A local val lets the isNullOrEmpty checks below smart-cast it to non-null for the openUrl
    // calls.
    val couponUrl = orderDetailsData.couponUrl
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor1, RoundedCornerShape(dp_8))
            .padding(horizontal = dp_16, vertical = dp_24)
            .clip(RoundedCornerShape(dp_8)),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Weight 1 gives the title column all the width the date column leaves over, so a long
            // title wraps instead of pushing the date out of the row.
            Column(modifier = Modifier.weight(1.0f), horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(id = R.string.shop_my_orders_title_2), style = typography.title3PurpleLightMedium)
                Text(text = orderDetailsData.title.toString(), style = typography.title3Medium)
            }
            Spacer(modifier = Modifier.height(dp_4))
            Column(horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(id = R.string.shop_my_orders_title_3), style = typography.title3PurpleLightMedium)
                Text(text = orderDetailsData.date.toString(), style = typography.title3Medium)
            }
        }
        Spacer(modifier = Modifier.height(dp_24))
        Text(text = stringResource(id = R.string.shop_my_orders_details_1), style = typography.title3SemiBold)
        Spacer(modifier = Modifier.height(dp_4))
        val coupon = orderDetailsData.couponCode
        // A value counts as present only when it is non-null, not blank and not the literal text
        // "null". Both present gives instructions, a copy field and a website button; only the
        // code gives a copy field; only the URL gives a checkout button; neither gives a fallback
        // line. For example, code "ABC" with URL "null" takes the second branch.
        if (!coupon.isNullOrEmpty() && !couponUrl.isNullOrEmpty() && couponUrl != "null" && coupon != "null" && !couponUrl.isBlank() && !coupon.isBlank()) {
            Text(text = stringResource(id = R.string.shop_claim_offer_thank_you_3), style = typography.title3)
            Spacer(modifier = Modifier.height(dp_4))
            Text(text = stringResource(id = R.string.shop_claim_offer_thank_you_4), style = typography.title3)
            Spacer(modifier = Modifier.height(dp_28))
            Text(text = stringResource(id = R.string.shop_my_orders_details_3), style = typography.title3Bold)
            Spacer(modifier = Modifier.height(dp_4))
            // Copying sends the code text up through showCopyMessage, so the caller decides how
            // the copy is done and what message appears.
            CodeFieldCopyButton(fieldColor = grey, personalCode = orderDetailsData.couponCode.toString(), onCopyClick = { showCopyMessage(orderDetailsData.couponCode.toString()) })
            Spacer(modifier = Modifier.height(dp_24))
            // The website button opens couponUrl with the openUrl extension on the current
            // context.
            VisitWebsiteButton(btnText = R.string.general_button_visit_website, onCLick = { context.openUrl(couponUrl) })
        } else if (!coupon.isNullOrEmpty() && coupon != "null" && !coupon.isBlank()) {
            Text(text = stringResource(id = R.string.shop_claim_offer_thank_you_6), style = typography.title3)
            Spacer(modifier = Modifier.height(dp_24))
            CodeFieldCopyButton(fieldColor = grey, personalCode = orderDetailsData.couponCode.toString(), onCopyClick = { showCopyMessage(orderDetailsData.couponCode.toString()) })
        } else if (!couponUrl.isNullOrEmpty() && couponUrl != "null" && !couponUrl.isBlank()) {
            Text(text = stringResource(id = R.string.shop_claim_offer_thank_you_5), style = typography.title3)
            Spacer(modifier = Modifier.height(dp_24))
            // With no code, the checkout button takes the user straight to couponUrl.
            GradientButton(text = stringResource(id = R.string.general_button_checkout), gradient = gradientHorizontalPurpleToPurple, onClick = { context.openUrl(couponUrl) })
        } else {
            Text(text = stringResource(id = R.string.shop_claim_offer_thank_you_1), style = typography.title3)
        }
        Spacer(modifier = Modifier.height(dp_40))
    }
}

@PreviewDefault
@Composable
fun OrdersDetailsScreenPreview() {
    val context = LocalContext.current
    // OrderDetailsData is accepted where OrderDetailsNullable is expected, and all seven of its
    // fields are empty strings, so the preview lays out the screen without real order values.
    OrderDetailsContent(
        controller = NavController(context),
        orderDetailsData = OrderDetailsData("", "", "", "", "", "", ""),
        isOrderFree = false,
        copiedMessage = null,
        onCopyClicked = {}
    )
}
