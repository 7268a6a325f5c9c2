/*
 * Draws a profile header: the avatar on the left and, in a column beside it, the user's name,
 * location, membership date and an optional edit-profile button. Missing name or location values
 * are replaced by localized placeholder strings. Button clicks go back to the caller through
 * onEditProfileClick, and a preview renders the block with sample data.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.selnetor.core_localization.R
import com.selnetor.core_utils.R as CoreR
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.images.ProfileImageOrLetterWithCrossFadeAnimation
import com.selnetor.core_utils.compose.other.WithCrossFade
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.IconStartText
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_164
import com.selnetor.core_utils.compose.utils.dp_36
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.feature_profile.data.UserInfo

/**
 * The three style parameters default to theme typography, so callers pass them only to restyle the
 * text. Button visibility and the click handler must always be supplied.
 */
@Composable
internal fun UserInfoBlock(
    userInfo: UserInfo,
    shortcutVisible: Boolean,
    nameStyle: TextStyle = typography.title1,
    locationStyle: TextStyle = typography.title3,
    memberDateStyle: TextStyle = typography.title3,
    onEditProfileClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Aligning this Box to Top overrides the Row's vertical centering, so the avatar stays at
        // the top edge while the text column stays centered.
        Box(Modifier.align(Alignment.Top)) {
            // A null fullName falls back to the same placeholder string that the name Text uses,
            // so the avatar and the label agree.
            ProfileImageOrLetterWithCrossFadeAnimation(
                profileImageUrl = userInfo.profileImageUrl,
                fullName = userInfo.fullName ?: stringResource(id = R.string.profile_member2)
            )
        }

        Column(Modifier.padding(start = dp_16)) {
            // The lambda's it is the current state value passed by WithCrossFade, and the Text
            // reads it rather than userInfo.fullName.
            WithCrossFade(state = userInfo.fullName, duration = 500) {
                // SemiBold is copied over whatever nameStyle the caller passes, so a custom
                // nameStyle cannot change the weight.
                Text(
                    text = it ?: stringResource(id = R.string.profile_member2),
                    style = nameStyle.copy(fontWeight = FontWeight.SemiBold)
                )
            }

            // takeUnless with isNullOrBlank treats null, "" and "   " alike, and each falls back
            // to the error_feedback_9 string.
            IconStartText(
                modifier = Modifier.padding(top = dp_8),
                iconStart = painterResource(id = CoreR.drawable.ic_location_pin),
                text = userInfo.locationName.takeUnless { it.isNullOrBlank() }
                    ?: stringResource(id = R.string.error_feedback_9),
                iconPadding = dp_6,
                style = locationStyle
            )

            // becomeMemberDate is passed unchanged as the format argument of profile_member.
            Text(
                text = stringResource(id = R.string.profile_member, userInfo.becomeMemberDate),
                modifier = Modifier.padding(top = dp_8),
                style = memberDateStyle
            )

            Spacer(Modifier.height(dp_10))

            // When shortcutVisible is false the button is left out entirely, and only the 10dp
            // spacer above remains.
            if (shortcutVisible)
                GradientButton(
                    text = stringResource(id = R.string.general_button_edit_profile),
                    gradient = gradientHorizontalPurpleToPurple,
                    onClick = onEditProfileClick,
                    modifier = Modifier.size(dp_164, dp_36)
                )
        }
    }

}

/**
 * The preview passes a null image URL and sets shortcutVisible to true, so the button is shown.
 */
@PreviewDefault
@Composable
private fun UserInfoBlockPreview() {
    UserInfoBlock(
        userInfo = UserInfo(null, "Jane Doe", "Karlstad, Sweden", "23 july 2020"),
        shortcutVisible = true,
        onEditProfileClick = {}
    )
}
