/*
 * Draws the top of the offer details screen: the offer's short description, a row of
 * remaining-offer text with favorite and share actions, and a divider. OfferDetailsHeader lays out
 * the page and hands its inputs to ManyLeftSection, which builds an offer deeplink from the offer
 * id and the stored user region code. It asks Firebase Dynamic Links to shorten that link and
 * stores the result in Compose state. The share button reads that state when tapped and falls back
 * to the full deeplink while it is still empty.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextMedium
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.getAppStoreId
import com.selnetor.core_utils.utils.getGooglePlayLink
import com.selnetor.core_utils.utils.getIosAppBundleId
import com.selnetor.core_utils.utils.shareLink
import com.selnetor.feature_offer_details.R
import com.selnetor.feature_offer_details.data.OfferDetails

/**
 * Only shortDescription is read from offerDetails here; the offer id, favorite flag, bonus flag
 * and click callback pass straight through to ManyLeftSection.
 */
@Composable
fun OfferDetailsHeader(
    offerId: String,
    offerDetails: OfferDetails,
    isFavorite: Boolean,
    isBonus: Boolean?,
    onFavoriteClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = offerDetails.shortDescription,
            color = blueDark,
            fontSize = sp_20,
            fontFamily = FontFamily(
                Font(R.font.poppins_semi_bold)
            )
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(dp_40)
        )
        // Sits between a 40 dp gap below the title and a 24 dp gap above the divider.
        ManyLeftSection(
            offerId = offerId,
            isFavorite = isFavorite,
            isBonus = isBonus,
            onFavoriteClick = onFavoriteClick
        )

        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(dp_24)
        )
        // A 1 dp grey line that closes the header.
        Divider(
            color = grey2,
            thickness = dp_1
        )
    }
}

/**
 * Builds the share link and lays out the status text on the left with the favorite and share
 * actions on the right.
 */
@Composable
fun ManyLeftSection(
    offerId: String,
    isFavorite: Boolean,
    isBonus: Boolean?,
    onFavoriteClick: () -> Unit
) {
    val context = LocalContext.current
    // remember with no keys reads the region code from storage once, when this call first enters
    // composition. A region change saved later is not picked up until the composable leaves and
    // re-enters composition.
    val userRegionCode = remember { GeneralDataStorage.get(context).getUserRegionCode() }
    // offerId and the region code are inserted as they are, without URL encoding. Example: offerId
    // "42" gives "...&offerId=42&regionCode=<code>".
    val deeplinkUrl = "https://app.example/se/navigate?target=offer&offerId=$offerId&regionCode=$userRegionCode"
    // Starts as an empty string and becomes non-empty only when a shortening request succeeds. The
    // share button relies on this empty value to know it must use the full deeplink.
    val dynamicLink = remember { mutableStateOf("") }
    val shareSms = stringResource(id = R.string.share_sms)
    // Shortens the offer deeplink so it can be shared
    Firebase.dynamicLinks.shortLinkAsync {
        // The long deeplink that the short link resolves to.
        link = Uri.parse(deeplinkUrl)
        // The short-link domain comes from a string resource.
        domainUriPrefix = context.getString(R.string.DEEP_LINK_PREFIX)
        // Android clients are matched by this app's package name; fallbackUrl gives the store page
        // to use when the app is not installed.
        androidParameters(context.packageName) {
            fallbackUrl = Uri.parse(context.getGooglePlayLink())
        }
        // iOS clients are matched by bundle id, with the App Store id for the install case.
        iosParameters(context.getIosAppBundleId()) {
            appStoreId = context.getAppStoreId()
        }
    }.addOnSuccessListener(remember(dynamicLink) {
        { shortDynamicLink: ShortDynamicLink -> dynamicLink.value = shortDynamicLink.shortLink.toString() }
    })
    // SpaceBetween pushes the text column to the left edge and the action icons to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both lines are fixed string resources and do not depend on the offer passed in.
            TextMedium(
                text = stringResource(id = R.string.shop_in_offer_remaining1)
            )
            Text(
                text = stringResource(id = R.string.shop_in_offer_offers_remaining),
                color = purpleLight,
                fontSize = sp_12,
                fontFamily = FontFamily(
                    Font(
                        R.font.poppins_regular
                    )
                )
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The favorite action shows when isBonus is false or null and hides only when it is
            // true. For example, null shows the heart and true removes the whole column.
            if (isBonus != true) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        modifier = Modifier.size(dp_24),
                        onClick = onFavoriteClick
                    ) {
                        Icon(
                            painter = painterResource(id = if (isFavorite) R.drawable.ic_heart_pressed else R.drawable.ic_heart),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier.height(dp_4)
                    )
                    // This label's font comes from the core_utils resources, while the title and
                    // status text use this module's R.
                    Text(
                        text = stringResource(id = R.string.shop_favorite),
                        color = purpleLight,
                        fontSize = sp_12,
                        fontFamily = FontFamily(
                            Font(
                                com.selnetor.core_utils.R.font.poppins_regular
                            )
                        )
                    )
                }
            }
            // This 20 dp gap is always added, so it stays in front of the share column even when
            // the favorite column is hidden.
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.width(dp_20)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The shared text is the share_sms string, a space, then the short link. If
                // shortening has not finished or has failed, the full deeplink is used instead.
                IconButton(
                    modifier = Modifier.size(dp_24),
                    onClick = {
                        val deepLinkShare = "$shareSms ${dynamicLink.value.ifEmpty { deeplinkUrl }}"
                        context.shareLink(deepLinkShare)
                    }
                ) {
                    // The icon is decorative, with an empty content description. The actual
                    // sharing happens in the IconButton's onClick above.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = "",
                        tint = Color.Unspecified
                    )
                }
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(dp_4)
                )
                Text(
                    text = stringResource(id = R.string.shop_in_offer_share),
                    color = purpleLight,
                    fontSize = sp_12,
                    fontFamily = FontFamily(
                        Font(
                            com.selnetor.core_utils.R.font.poppins_regular
                        )
                    )
                )
            }
        }
    }
}

/**
 * The empty offerId produces a deeplink with "offerId=" followed directly by "&regionCode".
 * isBonus = false makes the favorite action visible in the preview.
 */
@PreviewDefault
@Composable
fun OfferDetailsHeaderPreview() {
    OfferDetailsHeader(
        offerId = "",
        offerDetails = OfferDetails(
            sellerName = "ICANIWILL",
            shortDescription = "short description",
            description = "google.com"
        ),
        isFavorite = false,
        isBonus = false,
        onFavoriteClick = {}
    )
}
