/*
 * Draws the marketplace toolbar: a title, a balance line with an inline coin image before the bold
 * points value, and two buttons that navigate to the orders and favourites destinations.
 * MarketplaceToolbar builds the balance text and its inline-content map, then hands both to
 * MarketplaceHeader, which lays out the balance, an optional spacer and the button row. The layout
 * depends on one shared line-count state. The balance and buttons sit side by side in a Row until
 * a button reports more than one line, and are then stacked in the Column.
 */
package com.selnetor.feature_marketplace.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_utils.compose.buttons.IconWithText
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.titleStyle
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_56
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_17
import com.selnetor.feature_marketplace.R

@Composable
fun MarketplaceToolbar(
    navController: NavController,
    points: String
) {
    // Holds the line count last reported by a button. Starting at 0 picks the side-by-side Row on
    // the first composition, and any reported value above 1 switches to the stacked layout.
    val lineCount = remember { mutableStateOf(0) }

    val coinIconId = stringResource(id = R.string.cd_coin_icon)
    // Reads as the localized balance label, a space, the coin placeholder, then " $points" in
    // ExtraBold. With points "10", the bold run is " 10".
    val balance = buildAnnotatedString {
        append(stringResource(id = com.selnetor.core_localization.R.string.shop_balance))
        append(" ")
        // The id string is the key Text looks up in the coinIcon map, and " " is the alternate
        // text used if no entry matches that key.
        appendInlineContent(coinIconId, " ")
        append(AnnotatedString(" $points", SpanStyle(fontWeight = FontWeight.ExtraBold)))
    }

    // Reserves a 17sp square centred on the text line and draws the coin drawable into it. The
    // same string serves as both the map key and the content description.
    val coinIcon = mapOf(
        coinIconId to InlineTextContent(
            Placeholder(
                width = sp_17,
                height = sp_17,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_coin),
                contentDescription = coinIconId,
            )
        }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dp_16,
                top = dp_56,
                end = dp_16,
                bottom = dp_16
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = com.selnetor.core_localization.R.string.shop),
            style = typography.titleStyle
        )
        // The stacked branch passes no lineCount callback, so the state is not written again and
        // the layout stays stacked from then on. Only the Row branch can move it here.
        if (lineCount.value > 1)
            MarketplaceHeader(
                navController = navController,
                balance = balance,
                inlineCoinIcon = coinIcon,
                space = { Spacer(modifier = Modifier.height(dp_16)) }
            )
        else Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // Inside the Row, SpaceBetween pushes the balance text to the start and the buttons to
            // the end, with both aligned on their bottoms.
            MarketplaceHeader(
                navController = navController,
                balance = balance,
                inlineCoinIcon = coinIcon,
                lineCount = {
                    lineCount.value = it
                }
            )
        }
    }
}

/**
 * Emits its parts straight into the caller's layout, so they stack inside a Column or line up
 * inside a Row depending on where it is called. When lineCount is null, the safe call drops the
 * buttons' reports, and the spacer is drawn only when space is given.
 */
@Composable
private fun MarketplaceHeader(
    navController: NavController,
    balance: AnnotatedString,
    inlineCoinIcon: Map<String, InlineTextContent>,
    lineCount: ((Int) -> Unit)? = null,
    space: (@Composable () -> Unit)? = null
) {
    val font = FontFamily(Font(resId = com.selnetor.core_utils.R.font.poppins_regular))
    //Balance
    Text(
        text = balance,
        color = blueDark,
        fontSize = sp_16,
        fontFamily = font,
        inlineContent = inlineCoinIcon
    )

    //Space if required
    space?.invoke()

    //Buttons
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        //My orders button
        IconWithText(
            text = stringResource(id = com.selnetor.core_localization.R.string.shop_my_orders),
            painter = painterResource(id = R.drawable.ic_cube),
            contentDescription = stringResource(id = R.string.cd_cube_icon),
            lineCount = { lineCount?.invoke(it) },
        ) {
            // Navigates to the orders destination without launchSingleTop, so repeated taps can
            // push it onto the back stack more than once.
            navController.navigate(ShopDirections.orders.destination)
        }
        Spacer(modifier = Modifier.width(dp_12))
        IconWithText(
            text = stringResource(id = com.selnetor.core_localization.R.string.shop_favorites),
            painter = painterResource(id = R.drawable.ic_heart_toolbar),
            contentDescription = stringResource(id = R.string.cd_heart_icon),
            lineCount = { lineCount?.invoke(it) }
        ) {
            // launchSingleTop stops a repeated tap from adding another favourites entry while it
            // is already on top of the back stack.
            navController.navigate(ShopDirections.favourites.destination) {
                launchSingleTop = true
            }
        }
    }
}

@PreviewDefault
@Composable
fun MarketplaceToolbarPreview() {
    // Builds a bare NavController from the current context so the toolbar can render without a
    // navigation host.
    MarketplaceToolbar(
        navController = NavController(context = LocalContext.current),
        points = "10"
    )
}
