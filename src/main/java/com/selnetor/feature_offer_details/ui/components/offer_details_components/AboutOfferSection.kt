/*
 * Shows an offer's long description under an uppercase "about" heading, or emits nothing when that
 * description fails the isNullStringOrEmpty check. AboutOfferSection reads only longDescription
 * and isSelnetorOnly from AboutOffer. The second decides whether the private logo label is placed
 * between heading and description. The preview at the end feeds the section an AboutOffer built
 * from empty strings.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.MarkdownTextNormal
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.core_utils.utils.isNullStringOrEmpty
import com.selnetor.feature_offer_details.data.AboutOffer

@Composable
fun AboutOfferSection(aboutOffer: AboutOffer) {
    // Returning here skips the whole Column, so the 40dp top padding and the heading also
    // disappear rather than leaving an empty gap.
    if (aboutOffer.longDescription.isNullStringOrEmpty()) return

    // Top padding of 40dp separates the section from whatever precedes it, while bottom is zero,
    // so any space below comes from the caller.
    Column(
        modifier = Modifier.padding(
            start = dp_16,
            top = dp_40,
            end = dp_16,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // uppercase() here is Kotlin's locale-independent form, so the heading casing does not
        // change with the device locale.
        Text(
            text = stringResource(R.string.shop_in_offer_about).uppercase(),
            style = typography.title1SemiBold.copy(
                letterSpacing = em_0_02
            )
        )

        // The label appears only for isSelnetorOnly offers and brings its own 24dp gap. The 16dp
        // gap before the description is always applied.
        if (aboutOffer.isSelnetorOnly) {
            Spacer(Modifier.height(dp_24))
            OnlyAtSelnetorLabel()
        }

        Spacer(Modifier.height(dp_16))
        // The description is passed as markdown to the shared text composable rather than shown as
        // plain Text.
        MarkdownTextNormal(markdown = aboutOffer.longDescription)
    }
}

@Composable
private fun OnlyAtSelnetorLabel() {
    // The 20dp logo and the text are centred vertically on each other, with a 4dp gap between
    // them.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(com.selnetor.core_utils.R.drawable.ic_selnetor_logo),
            contentDescription = "",
            modifier = Modifier.size(dp_20)
        )
        Spacer(modifier = Modifier.width(dp_4))
        Text(
            text = stringResource(R.string.shop_only_at_selnetor),
            style = typography.title1SemiBold.copy(
                letterSpacing = em_0_02,
            ).excludeFontPadding()
        )
    }
}

@PreviewDefault
@Composable
fun AboutOfferSectionPreview() {
    // Every constructor argument is an empty string, so what the preview shows depends on how
    // AboutOffer maps them onto its fields.
    AboutOfferSection(
        aboutOffer = AboutOffer("", "", "", "")
    )
}
