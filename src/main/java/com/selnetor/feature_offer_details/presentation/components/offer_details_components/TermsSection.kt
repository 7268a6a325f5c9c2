/*
 * Renders an offer's terms from an OfferTerms value as a titled list of label and value rows. The
 * five optional fields become label/value pairs, and fields that are missing or empty are dropped.
 * When no pairs remain, the section draws nothing. Otherwise it shows an uppercase heading, one
 * row per pair and a closing divider. All labels share one width state, so every value starts at
 * the same horizontal position.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Bold
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_25
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.core_utils.utils.isNotNullStringOrEmpty
import com.selnetor.core_utils.utils.toDp
import com.selnetor.feature_offer_details.data.OfferTerms
import com.selnetor.feature_offer_details.R

@Composable
internal fun TermsSection(
    terms: OfferTerms
) {

    // The order here sets the row order on screen, and each field has its own label resource. A
    // field that is null or fails isNotNullStringOrEmpty yields null, which listOfNotNull drops.
    // With qty "10" and other null, the list holds a qty pair and no other pair.
    val items: List<Pair<Int, String>> = listOfNotNull(
        terms.qty?.let { it.takeIf { it.isNotNullStringOrEmpty() }
            ?.let { R.string.shop_in_offer_terms_1 to it } },
        terms.shipping?.let { it.takeIf { it.isNotNullStringOrEmpty() }
            ?.let { R.string.shop_in_offer_terms_2 to it } },
        terms.valid?.let { it.takeIf { it.isNotNullStringOrEmpty() }
            ?.let { R.string.shop_in_offer_terms_3 to it } },
        terms.other?.let { it.takeIf { it.isNotNullStringOrEmpty() }
            ?.let { R.string.shop_in_offer_terms_4 to it } },
        terms.value?.let { it.takeIf { it.isNotNullStringOrEmpty() }
            ?.let { R.string.shop_in_offer_terms_5 to it } },
    )

    // Returning here emits no composable at all, so an offer without terms gets no heading,
    // padding or divider.
    if (items.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = dp_16,
                top = dp_40,
                end = dp_16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(R.string.shop_in_offer_terms).uppercase(),
            style = typography.title1Bold.copy(
                letterSpacing = em_0_02,
            ),
        )

        Spacer(
            modifier = Modifier.height(dp_16)
        )

        // This state is remembered across recompositions and shared by every label below. It
        // starts at zero, so the first pass lays out each label at its natural width.
        var minWidth by remember {
            mutableStateOf(
                IntSize.Zero
            )
        }

        for (item in items) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dp_4),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .defaultMinSize(minWidth = minWidth.width.toDp())
                        .onSizeChanged {
                            // Only a wider label replaces the stored size, so the value never
                            // shrinks. If labels measure 80, 120 and 95 px, it settles at 120. The
                            // state change then recomposes the rows, and toDp turns that 120 px
                            // into the minimum width for every label.
                            if (it.width > minWidth.width) {
                                minWidth = it
                            }
                        },
                    text = stringResource(item.first), /* Label */
                    style = typography.title1Medium.copy(
                        letterSpacing = em_0_02,
                    ),
                )
                // The value sits 4 dp after its label and shares the label's top edge, so a value
                // that wraps onto more lines stays aligned with its label's first line.
                Text(
                    text = item.second, /* Value */
                    style = typography.title1.copy(
                        letterSpacing = em_0_02,
                    ),
                )
            }
        }

        Spacer(
            modifier = Modifier.height(dp_25)
        )

        Divider(
            color = grey2,
            thickness = dp_1,
        )

    }
}

@PreviewDefault
@Composable
internal fun TermsSectionPreview() {
    // Because other is null, the preview shows four of the five possible rows.
    TermsSection(
        OfferTerms(
            qty = "10",
            shipping = "Yes",
            valid = "Yes",
            other = null,
            value = "150",
        )
    )
}
