/*
 * Renders an offer's terms as a titled list of label and value rows, keeping only the terms whose
 * text passes isNotNullStringOrEmpty. Each row pairs a localized label resource with the raw term
 * text, in a fixed order. The label Texts share one remembered width that only grows as each label
 * reports its measured size, so after recomposition every value starts in the same column. If no
 * term survives, the whole section, including its title and divider, is skipped.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_25
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.core_utils.utils.toDp
import com.selnetor.core_utils.utils.isNotNullStringOrEmpty
import com.selnetor.feature_offer_details.data.OfferTerms

@Composable
fun TermsSection(terms: OfferTerms) {
    // Pairs are built in the fixed order qty, shipping, valid, other, value; a term that fails
    // takeIf becomes null and listOfNotNull drops it, so the row order never changes, only the
    // count.
    val paramsList = terms.run {
        listOfNotNull(
            qty?.takeIf { it.isNotNullStringOrEmpty() }?.let {
                R.string.shop_in_offer_terms_1 to it
            },
            shipping?.takeIf { it.isNotNullStringOrEmpty() }?.let {
                R.string.shop_in_offer_terms_2 to it
            },
            valid?.takeIf { it.isNotNullStringOrEmpty() }?.let {
                R.string.shop_in_offer_terms_3 to it
            },
            other?.takeIf { it.isNotNullStringOrEmpty() }?.let {
                R.string.shop_in_offer_terms_4 to it
            },
            value?.takeIf { it.isNotNullStringOrEmpty() }?.let {
                R.string.shop_in_offer_terms_5 to it
            }
        )
    }

    // Returning here emits nothing at all, so an offer without usable terms leaves no empty header
    // or stray divider on screen.
    if (paramsList.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = dp_16, top = dp_40, end = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.shop_in_offer_terms).uppercase(),
            style = typography.title1SemiBold.copy(
                letterSpacing = em_0_02
            ),
        )
        Spacer(modifier = Modifier.height(dp_16))
        // Widest label measured so far; every label is stretched to it so the values line up
        val descriptionTextBlockWidth = remember { mutableStateOf(IntSize.Zero) }
        // The width state is remembered without keys, so it persists across recompositions and a
        // later, shorter set of terms keeps the earlier maximum.
        paramsList.forEach {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_4),
                verticalAlignment = Alignment.Top
            ) {
                // Example: with labels measuring 120 and 180 px, the first pass stores 120 and
                // then 180. That write recomposes, and both labels get a minimum width of 180 px
                // converted through toDp, so both value Texts start at the same offset.
                Text(
                    text = stringResource(it.first),
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = descriptionTextBlockWidth.value.width.toDp()
                        )
                        .onSizeChanged { intSize ->
                            if (intSize.width > descriptionTextBlockWidth.value.width) {
                                // The strictly-greater check lets the value only rise, so the
                                // state settles once the widest label is stored and recomposition
                                // stops.
                                descriptionTextBlockWidth.value = intSize
                            }
                        },
                    style = typography.title1Medium.copy(
                        letterSpacing = em_0_02
                    )
                )
                // The term text is shown exactly as stored and is not localized, unlike the label
                // beside it.
                Text(
                    text = it.second,
                    style = typography.title1.copy(
                        letterSpacing = em_0_02
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(dp_25))
        Divider(color = grey2, thickness = dp_1)
    }
}

@PreviewDefault
@Composable
fun TermsSectionPreview() {
    // Because other is null it is dropped, so the preview shows four rows, not five.
    TermsSection(
        terms = OfferTerms(
            qty = "10",
            shipping = "Yes",
            valid = "Yes",
            other = null,
            value = "150"
        )
    )
}
