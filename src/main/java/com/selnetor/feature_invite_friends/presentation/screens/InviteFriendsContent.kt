/*
 * Draws the invite-friends screen inside a ConstraintLayout scope that the caller supplies. It has
 * two constrained boxes: the upper one holds the toolbar, illustration, coin reward text and
 * invited count, and the lower one holds the share and copy-link buttons. All dynamic values come
 * from the shared InviteFriendsUiState, and the click handlers come from helper functions. Each
 * pass resets the scope and rebuilds its references, then tells the caller through
 * onHelpersChanged when the helper state has changed, so the caller can recompute the constraints.
 */
package com.selnetor.feature_invite_friends.presentation.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.images.FullWidthImage
import com.selnetor.core_utils.compose.other.SpacerWithHeight
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.texts.TextMedium
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_225
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_45
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.feature_invite_friends.R
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsViewModel

/**
 * Takes its strings and the inline coin icon map already resolved by the caller. It reads
 * inviteFriendsState.value during composition, so any state change recomposes the whole content
 * and rebuilds the constraints.
 */
@Composable
internal fun InviteFriendsContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    coinsText: AnnotatedString,
    inlineCoinIconContent: Map<String, InlineTextContent>,
    navController: NavController,
    inviteFriendsState: State<InviteFriendsUiState>,
    inviteFriendsText: String,
    context: Context,
    inviteFriendSmsText: String,
    eventsSender: AnalyticsEventsReporter,
    viewModel: InviteFriendsViewModel,
    copiedMessage: String
) {
    // Reads the hash before reset() so the value from the earlier pass can be compared with the
    // helpers created in this pass.
    val previousHelpersHashCode = scope.helpersHashCode
    // Clears the references and helpers left from the earlier composition, so createRefs below
    // starts fresh instead of adding to stale entries.
    scope.reset()
    with(scope) {
        // Destructuring asks createRefs for exactly two references: img anchors the upper box and
        // link anchors the lower button box.
        val (link, img) = createRefs()
        Box(
            modifier = Modifier.constrainAs(img, firstBoxConstraints),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = dp_16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Toolbar(
                    title = stringResource(R.string.dashboard_invite_friends),
                    actionBack = toolbarBack(navController = navController)
                )
                SpacerWithHeight(dp_30)
                FullWidthImage(
                    height = dp_225,
                    image = painterResource(R.drawable.phone_image),
                    contentDescription = stringResource(R.string.cd_phone_image)
                )
                SpacerWithHeight(dp_45)
                TextSemiBold(text = stringResource(R.string.dashboard_invite_friends_title))
                SpacerWithHeight(dp_16)
                // Any inline placeholders in coinsText are drawn from inlineCoinIconContent by
                // their keys, which is how the coin icon sits within the sentence.
                Text(
                    text = coinsText,
                    inlineContent = inlineCoinIconContent,
                    fontFamily = FontFamily(
                        Font(R.font.poppins_regular)
                    ),
                    color = blueDark,
                )
                SpacerWithHeight(dp_50)
                // Inserts approvedInvitations into the format string, so this line changes
                // whenever the state reports a new count.
                TextMedium(
                    text = stringResource(
                        R.string.dashboard_invite_friends_invited,
                        inviteFriendsState.value.approvedInvitations
                    )
                )
            }
        }
        // The padding is added after constrainAs, so it applies inside the constrained area and is
        // not part of the constraint itself.
        Box(
            modifier = Modifier
                .constrainAs(link, secondBoxConstraints)
                .padding(horizontal = dp_16),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Stays disabled until the state has a shortened URL, because a null shortedUrl
                // means there is no link to share yet. The click handler is built during
                // composition from the current context and state.
                GradientButton(
                    text = inviteFriendsText,
                    enabled = inviteFriendsState.value.shortedUrl != null,
                    onClick = gradientShareClick(context, inviteFriendSmsText, inviteFriendsState),
                    gradient = gradientHorizontalPurpleLightMelrose,
                )
                SpacerWithHeight(dp_10)
                // Uses the same shortedUrl check as the share button, so the two buttons always
                // turn on together. The copy handler receives the analytics reporter, the view
                // model and the confirmation message.
                FramedButton(
                    text = stringResource(R.string.general_button_copy_link),
                    enabled = inviteFriendsState.value.shortedUrl != null,
                    onClick = copyLinkClick(eventsSender, context, viewModel, copiedMessage, inviteFriendsState)
                )
            }
        }
    }
    // Helpers changed during this pass, so the layout has to be recomputed
    if (scope.helpersHashCode != previousHelpersHashCode) onHelpersChanged()
}
