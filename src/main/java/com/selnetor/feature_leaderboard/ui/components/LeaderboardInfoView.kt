/*
 * Renders the leaderboard information as a flat run of spaced paragraphs. The first paragraph is
 * formatted with the length in days. The second carries the participant limit with bold tagged
 * phrases and is followed by a privacy disclaimer. A closing paragraph ends the run. Nothing wraps
 * these elements, so the caller's layout decides how they stack.
 */
package com.selnetor.feature_leaderboard.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_32
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser

/**
 * Emits its spacers and texts straight into the caller's layout, so it has to be placed inside a
 * vertical container such as a Column for the paragraphs to stack.
 */
@Composable
fun LeaderboardInfoView(maxParticipants: Int, lengthInDays: Int) {
    Spacer(modifier = Modifier.height(dp_32))
    // lengthInDays is passed as the format argument that fills the placeholder in the first
    // string.
    Text(
        text = stringResource(
            id = R.string.leaderboard_information_text1,
            lengthInDays
        ),
        style = typography.title1.excludeFontPadding()
    )
    Spacer(modifier = Modifier.height(dp_20))
    // The gap before and after this call is dp_20, while the helper itself adds dp_24 between its
    // two texts.
    InfoText2WithTags(maxParticipants = maxParticipants)
    Spacer(modifier = Modifier.height(dp_20))
    Text(
        text = stringResource(id = R.string.leaderboard_information_text3),
        style = typography.title1.excludeFontPadding()
    )
    // A trailing gap keeps whatever the caller places next away from the last paragraph.
    Spacer(modifier = Modifier.height(dp_20))
}

@Composable
private fun InfoText2WithTags(maxParticipants: Int) {
    // The resource is first formatted with maxParticipants, then handed to the parser along with
    // the four declared tags and a bold SpanStyle, so the tagged member-count phrases are meant to
    // show bold while the rest keeps title1.
    Text(
        text = StringParser.wrapTagsWithStyleExtended(
            originalText = stringResource(
                id = R.string.leaderboard_information_text2_tag_android,
                maxParticipants
            ),
            tags = listOf(
                DeclaredTags.LESS_THEN_FIVE_MEMBERS,
                DeclaredTags.FOUR_PLUS_MEMBERS,
                DeclaredTags.FIVE_PLUS_MEMBERS,
                DeclaredTags.SEVEN_PLUS_MEMBERS
            ),
            style = SpanStyle(fontWeight = FontWeight.Bold)
        ),
        style = typography.title1.excludeFontPadding()
    )
    Spacer(modifier = Modifier.height(dp_24))
    // Because the disclaimer lives in this helper, it always follows the participant paragraph.
    Text(
        text = stringResource(id = R.string.leaderboard_information_privacy_disclaimer),
        style = typography.title1.excludeFontPadding()
    )
}
