/*
 * Shows an offer's long description under a fixed heading and subtitle, or nothing at all when the
 * description check fails. The layout is one column with side and top padding, stacking two styled
 * texts and a markdown body, with spacers between them.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.MarkdownTextNormal
import com.selnetor.core_utils.compose.theme.title1Bold
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.core_utils.utils.isNullStringOrEmpty
import com.selnetor.feature_offer_details.R
import com.selnetor.feature_offer_details.data.AboutOffer

@Composable
fun AboutOfferSection(
    aboutOffer: AboutOffer,
) {
    // Returning here emits no column, so the section's top padding and headings vanish along with
    // the empty body.
    if (aboutOffer.longDescription.isNullStringOrEmpty()) return
    Column(
        modifier = Modifier
            .padding(start = dp_16, top = dp_40, end = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading string is uppercased at runtime, so the resource's own casing does not
        // matter.
        Text(
            text = stringResource(id = R.string.shop_in_offer_about).uppercase(),
            style = typography.title1Bold.copy(
                letterSpacing = em_0_02
            )
        )
        // The spacers set the vertical rhythm: 24 below the heading, 16 above the body.
        Spacer(Modifier.height(dp_24))
        Text(
            text = stringResource(id = R.string.shop_only_at_selnetor),
            style = typography.title1SemiBold.copy(
                letterSpacing = em_0_02
            )
        )
        Spacer(Modifier.height(dp_16))
        // Rendered as markdown, so formatting in the description shows as styled text.
        MarkdownTextNormal(text = aboutOffer.longDescription)
    }
}

@PreviewDefault
@Composable
fun AboutOfferSectionPreview(

) {
    // Builds the offer with four empty strings for preview rendering.
    AboutOfferSection(
        aboutOffer = AboutOffer("", "", "", "")
    )
}
