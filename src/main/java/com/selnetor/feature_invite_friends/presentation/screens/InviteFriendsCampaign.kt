/*
 * Renders the invite-friends campaign screen from two state flows of a Koin-provided view model:
 * one carries the campaign (banner, title, markdown description, verified invite count), the other
 * carries loading, the shortened invite URL and a copy message. Whenever loading is false, the
 * screen asks the view model for a short link keyed by the campaign id. Until that URL arrives,
 * both action buttons show as loading. The share button sends a formatted invite message
 * containing the URL, and the copy button hands off to the view model, whose message appears in a
 * feedback box drawn after the main layout.
 */
package com.selnetor.feature_invite_friends.presentation.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import coil.compose.rememberImagePainter
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.images.FullWidthImage
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.MarkdownTextNormal
import com.selnetor.core_utils.compose.texts.TextMedium
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_150
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.utils.shareLink
import com.selnetor.feature_invite_friends.R
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Key shared by both appendInlineContent calls and the inlineCoinIcon map, so each placeholder in
 * the text is paired with the coin image; the two uses must stay identical.
 */
private const val COIN_ICON_ID = "coin_icon"

@Suppress("LABEL_NAME_CLASH")
@SuppressLint("ResourceType")
@Composable
fun InviteFriendsCampaign(navController: NavController) {

    // Held here so the short-link load, the share intent and the copy action all receive the same
    // Android context.
    val context = LocalContext.current
    // koinViewModel scopes the view model to the current navigation back stack entry, so it
    // survives recomposition and configuration changes on this destination.
    val viewModel = koinViewModel<InviteFriendsCampaignViewModel>()

    // This state supplies loading, shortedUrl and copyMessage; collecting it recomposes the screen
    // on every new emission.
    val inviteFriendsCampaignState by viewModel.state.collectAsState()
    // Nullable campaign, so every field read below goes through a safe call with a fallback.
    val inviteCampaignsState by viewModel.inviteCampaignsStateFlow.collectAsState()

    // The campaign is fetched once, on the create event.
    OnLifecycleCreateEvent { viewModel.onScreenCreated(null) }

    // Resolved on each recomposition, so the message follows shortedUrl; until the URL exists the
    // format receives an empty string, and the share button stays in loading state meanwhile.
    val inviteFriendSmsText =
        stringResource(
            R.string.invite_message,
            inviteFriendsCampaignState.shortedUrl ?: ""
        )
    val inviteFriendsText = stringResource(R.string.dashboard_invite_friends)
    // The call sits directly in the composable body, not inside an effect, so it runs again on
    // every recomposition in which loading is false.
    if (!inviteFriendsCampaignState.loading) {
        // With no campaign, `?.id` is null and `toString()` turns it into the string "null", so
        // `loadShortLink` still receives a non-null id.
        val id = inviteCampaignsState?.id.toString()
        viewModel.loadShortLink(context = context, campaignId = id)
    }

    // Produces text, space, icon, space, text, space, icon; the two icon slots reuse one id and
    // therefore draw the same image.
    val coinsText = buildAnnotatedString {
        append(stringResource(R.string.dashboard_invite_friends_you_will_get))
        append(" ")
        appendInlineContent(id = COIN_ICON_ID)
        append(" ")
        append(stringResource(R.string.dashboard_invite_friends_and_your_friend_will_get))
        append(" ")
        appendInlineContent(id = COIN_ICON_ID)
    }

    // A 12 sp square placeholder is sized in sp so the icon scales with the user's font size, and
    // it is centred vertically on the text line.
    val inlineCoinIcon = mapOf(
        COIN_ICON_ID to InlineTextContent(
            Placeholder(
                width = 12.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The content description comes from a string resource, so screen readers announce
            // each of the two coin icons.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_coin_filled),
                contentDescription = stringResource(R.string.general_coins_icon_content_description)
            )
        }
    )

    // Two references split the screen: the content column is pinned to the parent's top and the
    // buttons to the parent's bottom.
    ConstraintLayout {
        val (bottomContainer, topContainer) = createRefs()

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.constrainAs(topContainer) {
                top.linkTo(parent.top)
            }
        ) {
            // Horizontal padding sits on this inner column, whereas the bottom box applies it
            // after constrainAs on its own modifier; both end up with a 16 dp inset.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    horizontal = dp_16,
                    vertical = 0.dp
                )
            ) {

                // region [: TOP LAYOUT :]

                Toolbar(
                    title = stringResource(R.string.dashboard_invite_friends),
                    onClick = { navController.popBackStack() }
                )

                // The 40 dp spacers separate the major blocks, while the 16 dp and 12 dp spacers
                // space the text lines within a block.
                Spacer(modifier = Modifier.height(dp_40))

                // Only the active campaign is shown. With no campaign the painter gets an empty URL.
                FullWidthImage(
                    painter = rememberImagePainter(
                        inviteCampaignsState?.bannerUrl ?: ""
                    ),
                    contentDescription = stringResource(R.string.cd_coffee_image),
                    height = dp_150
                )

                Spacer(modifier = Modifier.height(dp_40))

                // The literal "Title" and "Description" below are shown only while there is no
                // campaign.
                TextSemiBold(text = inviteCampaignsState?.title ?: "Title")

                Spacer(modifier = Modifier.height(dp_16))

                // buildString with a single append just passes the description, or its fallback,
                // through as markdown.
                MarkdownTextNormal(
                    markdown = buildString {
                        append(inviteCampaignsState?.description ?: "Description")
                    }
                )

                Spacer(modifier = Modifier.height(dp_12))

                // inlineContent must be passed together with the annotated string, or the coin
                // placeholders have no image to draw.
                Text(
                    text = coinsText,
                    inlineContent = inlineCoinIcon,
                    fontFamily = FontFamily(Font(R.font.poppins_regular)),
                    color = blueDark
                )

                Spacer(modifier = Modifier.height(dp_40))

                // If there is no campaign, the general_empty_value string goes into the format
                // instead.
                TextMedium(
                    text = stringResource(
                        R.string.dashboard_invite_friends_campaign,
                        inviteCampaignsState
                            ?.verifiedInvitesCount ?: stringResource(R.string.general_empty_value)
                    )
                )

            }
        }
        // Anchored to the parent's bottom so the two buttons stay at the screen's lower edge
        // whatever the height of the top column.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .constrainAs(bottomContainer) {
                    bottom.linkTo(parent.bottom)
                }
                .padding(
                    horizontal = dp_16,
                    vertical = 0.dp
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // region [: BOTTOM LAYOUT :]

                GradientButton(
                    isLoading = inviteFriendsCampaignState.shortedUrl == null,
                    text = inviteFriendsText,
                    gradient = gradientHorizontalPurpleLightMelrose,
                    onClick = {
                        shareLink(context, inviteFriendSmsText)
                    }
                )

                Spacer(modifier = Modifier.height(dp_10))

                // The view model copies the short URL, falling back to an empty string when null,
                // and shows the copied message.
                FramedButton(
                    text = stringResource(R.string.general_button_copy_link),
                    isLoading = inviteFriendsCampaignState.shortedUrl == null,
                    onClick = {
                        viewModel.onCopiedButtonClicked(context)
                    }
                )
            }
        }
    }

    // Placed after ConstraintLayout at the same level, so it is drawn after the screen content; it
    // displays whatever copyMessage the state currently holds.
    ErrorFeedbackBox {
        ErrorFeedback(inviteFriendsCampaignState.copyMessage)
    }
}

// Previews
@PreviewDefault
@Composable
fun InviteFriendsCampaignPreview() {
    val context = LocalContext.current
    // The preview builds a bare NavController from the preview context, so the toolbar's back
    // action has no real back stack to pop.
    InviteFriendsCampaign(navController = NavController(context))
}
