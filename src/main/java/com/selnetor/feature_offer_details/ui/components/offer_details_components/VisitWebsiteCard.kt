/*
 * Renders a rounded, shadowed card with an optional circular logo, an optional markdown
 * description and an optional outlined button that passes the URL to onWebsiteVisitClick. Each
 * block is emitted together with its own trailing spacer only when its value passes
 * isNotNullStringOrEmpty, so absent blocks leave no extra gaps. The top spacer is always drawn.
 */
package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.sp_16
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.MarkdownTextNormal
import com.selnetor.core_utils.compose.theme.leaderboardCardShadow
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_56
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.isNotNullStringOrEmpty

/**
 * RowScope content suited to a button label: the visit-website string in upper case, with dp_12
 * side padding, purpleLight colour and the semi-bold Poppins font. It is built in a composable
 * getter because stringResource needs composition.
 */
val textWhatsApp: @Composable (RowScope.() -> Unit)
    @Composable
    get() {
        return {
            Text(
                text = stringResource(id = LocalizationR.string.general_button_visit_website)
                    .uppercase(),
                modifier = Modifier.padding(
                    horizontal = dp_12
                ),
                color = purpleLight, fontSize = sp_16,
                fontFamily = FontFamily(
                    Font(R.font.poppins_semi_bold)
                )
            )
        }
    }

@Composable
fun VisitWebsiteCard(
    logoUrl: String?,
    longDescription: String,
    url: String?,
    onWebsiteVisitClick: (String) -> Unit
) {
    // The shadow uses the same RoundedCornerShape(dp_8) as the card so its outline follows the
    // rounded corners. The horizontal padding comes before the shadow, so both sit inset by dp_16.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_16)
            .shadow(
                elevation = dp_20,
                shape = RoundedCornerShape(dp_8),
                ambientColor = leaderboardCardShadow,
                spotColor = leaderboardCardShadow
            ),
        backgroundColor = lightGrey,
        shape = RoundedCornerShape(dp_8)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(modifier = Modifier.height(dp_24))

            if (logoUrl.isNotNullStringOrEmpty()) {
                // Coil loads logoUrl asynchronously. The image is cropped to fill a dp_56 square
                // and clipped to a circle.
                Image(
                    painter = rememberAsyncImagePainter(logoUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dp_56)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )


                Spacer(modifier = Modifier.height(dp_24))
            }


            // longDescription is non-null in the signature, so this check filters only values
            // rejected by isNotNullStringOrEmpty.
            if (longDescription.isNotNullStringOrEmpty()) {
                MarkdownTextNormal(markdown = longDescription)

                Spacer(modifier = Modifier.height(dp_24))
            }


            // The explicit null check smart-casts url to String, which onWebsiteVisitClick
            // requires. The button's bottom padding provides the card's bottom spacing, so with no
            // URL the card ends at the previous block's spacer.
            if (url != null && url.isNotNullStringOrEmpty()) {
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dp_24),
                    onClick = { onWebsiteVisitClick(url) },
                    border = BorderStroke(dp_2, purpleLight),
                    shape = RoundedCornerShape(dp_8),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.Transparent
                    )
                ) {

                }
            }
        }
    }
}


/**
 * Preview with an empty logo and description and a no-op click handler, showing the card's layout
 * when those blocks are left out.
 */
@PreviewDefault
@Composable
fun VisitWebsiteCardPreview() {
    VisitWebsiteCard(logoUrl = "", longDescription = "", url = "null") {
    }
}
