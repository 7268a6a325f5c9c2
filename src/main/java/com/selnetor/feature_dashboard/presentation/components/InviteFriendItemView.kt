/*
 * Draws a clickable rounded grey card that shows one of two layouts, chosen by whether an invite
 * campaign is present. With no campaign it shows a gift icon, a fixed localized title and a
 * subtitle that formats pointValue. With a campaign it shows an invite icon and the campaign's
 * title and description, each cut to a fixed length. A tap anywhere on the card calls onClicked.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography

@Composable
fun InviteFriendItemView(
    modifier: Modifier = Modifier,
    pointValue: Int,
    campaigns: InviteCampaigns?,
    onClicked: () -> Unit
) {
    // The caller's modifier comes first, and padding comes last, so the click area and the grey
    // background cover the padded space. The clip follows clickable, so it clips only the content
    // drawn after it.
    Box(
        modifier = modifier
            .clickable { onClicked() }
            .background(lightGrey, shape = RoundedCornerShape(com.selnetor.core_utils.compose.utils.dp_8))
            .clip(RoundedCornerShape(com.selnetor.core_utils.compose.utils.dp_8))
            .padding(com.selnetor.core_utils.compose.utils.dp_16),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize gives the column a fixed height, so the weighted spacers below have free
        // space to share.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // pointValue is only shown in this branch; a non-null campaign replaces both texts.
            if(campaigns == null) {
                Image(
                    painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_gift),
                    contentDescription = null,
                    modifier = Modifier.size(com.selnetor.core_utils.compose.utils.dp_90)
                )
                // With weights 1 and 0.5, two thirds of the free height goes above the title and
                // one third between the title and the subtitle.
                Spacer(modifier = Modifier.weight(1F))

                // Title
                Text(
                    text = stringResource(R.string.dashboard_title_head2),
                    style = typography.title1SemiBold.copy(
                        textAlign = TextAlign.Center
                    ).excludeFontPadding()
                )
                Spacer(modifier = Modifier.weight(0.5F))
                // pointValue is passed as the format argument of the subtitle string.
                Text(
                    text = stringResource(R.string.dashboard_invite_friends_sub, pointValue),
                    style = typography.subtitle2.copy(
                        textAlign = TextAlign.Center
                    ).excludeFontPadding()
                )
            } else {
                Image(
                    painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_invite_friend),
                    contentDescription = null,
                    modifier = Modifier.size(com.selnetor.core_utils.compose.utils.dp_90)
                )
                Spacer(modifier = Modifier.weight(1F))

                // Title
                Text(
                    text = campaigns.title.run {
                        // Titles of up to 13 characters are left as they are. A 15-character title
                        // becomes its first 10 characters plus "...", 13 characters in all.
                        if(this.length > 13) {
                            this.substring(0, 10) + "..."
                        } else {
                            this
                        }
                    },
                    style = typography.title1SemiBold.copy(
                        textAlign = TextAlign.Center
                    ).excludeFontPadding()
                )
                Spacer(modifier = Modifier.weight(0.5F))
                Text(
                    text = campaigns.description.run {
                        // A 40-character description becomes 31 characters plus "...", 34 in all.
                        // Ellipsis overflow then applies if even that does not fit.
                        if(this.length > 34) {
                            this.substring(0, 31) + "..."
                        } else {
                            this
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    style = typography.subtitle2.copy(
                        textAlign = TextAlign.Center
                    ).excludeFontPadding()
                )
            }
        }
    }
}
