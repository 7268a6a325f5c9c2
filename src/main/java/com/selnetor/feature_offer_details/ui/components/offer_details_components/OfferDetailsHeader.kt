/*
 * Draws the top of the offer details screen: the offer's short description, a row with the
 * remaining-offers labels plus favorite and share buttons, and a divider below. OfferDetailsHeader
 * lays out the column and hands the flags and callbacks to ManyLeftSection, which owns the share
 * state. On the first share tap, that section asks Firebase Dynamic Links for a short link built
 * from deepLinkUrl. It keeps the link in remembered state and passes it with the invite text to
 * shareLink, and later taps reuse the stored link instead of requesting a new one.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.feature_offer_details.R
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.androidParameters
import com.google.firebase.dynamiclinks.component1
import com.google.firebase.dynamiclinks.component2
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.iosParameters
import com.google.firebase.dynamiclinks.shortLinkAsync
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextMedium
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.titleStyle
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.utils.appStoreId
import com.selnetor.core_utils.utils.googlePlayLink
import com.selnetor.core_utils.utils.iosAppBundleId
import com.selnetor.core_utils.utils.shareLink
import com.selnetor.feature_offer_details.data.OfferDetails
import com.selnetor.core_utils.R as CoreUtilsR
import com.selnetor.feature_offer_details.R as OfferDetailsR

/**
 * A composable getter rather than a stored value, because painterResource must run inside
 * composition. Each read returns a lambda that draws the share icon tinted blueDark.
 */
val vectorShare: @Composable () -> Unit
    @Composable
    get() {
        return {
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "",
                tint = blueDark
            )
        }
    }

@Composable
fun OfferDetailsHeader(
    details: OfferDetails?,
    isFavorite: Boolean,
    isBonus: Boolean,
    deepLinkUrl: String?,
    onFavoriteClick: () -> Unit,
    onShareButtonClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_16)
    ) {
        // A null details falls back to the general_empty_value string resource instead of showing
        // nothing.
        Text(
            text = details?.shortDescription ?: stringResource(id = R.string.general_empty_value),
            style = typography.titleStyle,
        )
        Spacer(Modifier.height(dp_40))
        ManyLeftSection(isFavorite, isBonus, deepLinkUrl,onFavoriteClick, onShareButtonClick)
        Spacer(Modifier.height(dp_24))
        Divider(
            color = grey2,
            thickness = dp_1,
        )
    }
}

/**
 * Places the remaining-offers labels on the left and the favorite and share buttons on the right.
 * isBonus is nullable here, and only an explicit true hides the favorite button, so null behaves
 * like false.
 */
@Composable
fun ManyLeftSection(
    isFavorite: Boolean,
    isBonus: Boolean?,
    deepLinkUrl: String?,
    onFavoriteClick: () -> Unit,
    onShareButtonClick: () -> Unit
) {
    val context = LocalContext.current
    // Cached short link, null until the first successful Firebase request. Because it is held with
    // remember, it lasts only while this composable stays in the composition.
    var shortedURL: String? by remember { mutableStateOf(null) }
    // True while a short-link request is in flight. Taps arriving then neither share nor start a
    // second request.
    var isGenerating by remember { mutableStateOf(false) }

    // Read during composition because stringResource cannot be called from the click lambda, which
    // runs outside composition.
    val offerInviteText = stringResource(R.string.share_sms)

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Column {
            TextMedium(text = stringResource(id = R.string.shop_in_offer_remaining1))
            Text(
                text = stringResource(R.string.shop_in_offer_offers_remaining),
                color = purpleLight,
                fontSize = sp_12,
                fontFamily = FontFamily(Font(CoreUtilsR.font.poppins_regular))
            )
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            // A null or false isBonus shows the favorite button and true hides it. The dp_20
            // spacer after this block is drawn in either case.
            if (isBonus != true) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    IconButton(
                        onClick = onFavoriteClick,
                        modifier = Modifier.size(dp_24)
                    ) {
                        Icon(
                            painter = painterResource(id = if (isFavorite) OfferDetailsR.drawable.ic_heart_pressed else OfferDetailsR.drawable.ic_heart),
                            contentDescription = "",
                            tint = blueDark
                        )
                    }
                    Spacer(Modifier.height(dp_4))
                    Text(
                        text = stringResource(R.string.shop_favorite),
                        color = purpleLight,
                        fontSize = sp_12,
                        fontFamily = FontFamily(Font(CoreUtilsR.font.poppins_regular))
                    )
                }
            }

            Spacer(Modifier.width(dp_20))

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Handles three cases. A cached link is shared at once, a pending request turns
                // the tap into a no-op, and otherwise a new request is started. onShareButtonClick
                // runs after every accepted tap in all three cases. For example, a first tap with
                // deepLinkUrl set starts the request and shares on success, while a second tap
                // before it returns only fires the callback.
                val shareClick = {
                    if (shortedURL != null || isGenerating) {
                        if (!isGenerating) {
                            shareLink(context, "$offerInviteText $shortedURL")
                        }
                    } else {
                        // isGenerating becomes true only when there is a URL to shorten. With a
                        // null deepLinkUrl nothing is requested or shared, so each tap reaches
                        // only the callback.
                        isGenerating = deepLinkUrl != null
                        if (deepLinkUrl != null) {
                            Firebase.dynamicLinks.shortLinkAsync {
                                link = Uri.parse(deepLinkUrl)
                                // The long link is deepLinkUrl parsed as a Uri, and the short
                                // link's domain prefix comes from a core string resource.
                                domainUriPrefix = context.getString(CoreUtilsR.string.DEEP_LINK_PREFIX)
                                // Register your Android application id
                                androidParameters(context.packageName) {
                                    // Android users without the app installed are sent to the
                                    // googlePlayLink address.
                                    fallbackUrl = Uri.parse(context.googlePlayLink)
                                }
                                // Register your iOS application id
                                iosParameters(context.iosAppBundleId) {
                                    appStoreId = context.appStoreId
                                }
                            }.addOnSuccessListener { (shortLink, _) ->
                                shortedURL = shortLink.toString()
                                // Sharing happens here so the first tap still ends in a share once
                                // the link exists. shortedURL is assigned first so the message
                                // includes it.
                                shareLink(context, "$offerInviteText $shortedURL")
                                isGenerating = false
                            }.addOnFailureListener {
                                // Cleared on failure too, otherwise the pending check would
                                // swallow every later tap. shortedURL stays null, so the next tap
                                // retries the request.
                                isGenerating = false
                            }
                        }
                    }
                    onShareButtonClick()
                }

                // Drops repeated taps within one second of the last accepted one
                var latestClickTime by remember { mutableStateOf(System.currentTimeMillis()) }
                // latestClickTime starts at composition time, so a tap in the first second after
                // the button appears is also dropped. Example: after a tap accepted at t=5000 ms,
                // a tap at 6000 ms is ignored (the difference of 1000 is not greater than 1000)
                // and one at 6001 ms goes through.
                val safeClick = {
                    val clickTime = System.currentTimeMillis()
                    if(clickTime - latestClickTime > 1000) {
                        latestClickTime = clickTime
                        shareClick()
                    }
                }

                IconButton(
                    onClick = { safeClick() },
                    modifier = Modifier.size(dp_24)
                ) {
                    Icon(
                        painter = painterResource(id = OfferDetailsR.drawable.share),
                        contentDescription = "",
                        tint = blueDark
                    )
                }

                Spacer(Modifier.height(dp_4))
                Text(
                    text = stringResource(R.string.shop_in_offer_share),
                    color = purpleLight,
                    fontSize = sp_12,
                    fontFamily = FontFamily(Font(CoreUtilsR.font.poppins_regular))
                )
            }
        }
    }
}


/**
 * Renders the header with fixed sample data and no-op callbacks, with the favorite button visible
 * since isBonus is false.
 */
@PreviewDefault
@Composable
fun OfferDetailsHeaderPreview() {
    OfferDetailsHeader(
        details = OfferDetails("id", "ICANIWILL", "short description", "google.com"),
        isFavorite = false,
        isBonus = false,
        deepLinkUrl = "",
        { },
        { }
    )
}
