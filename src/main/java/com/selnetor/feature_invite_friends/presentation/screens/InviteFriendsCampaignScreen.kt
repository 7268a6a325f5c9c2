/*
 * Renders an invite-friends campaign screen from two view model flows: the screen state (loading
 * flag, shortened link, copy message) and the nullable campaign (banner, title, markdown
 * description, verified invite count). Every campaign field falls back to a general empty-value
 * string until the campaign arrives. On creation the screen logs a view event. Once loading turns
 * false it asks the model for a short link for the campaign id. The share and copy buttons show a
 * loading state until that link exists, and share clicks are throttled to one per second.
 */
package com.selnetor.feature_invite_friends.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController

import coil.compose.rememberAsyncImagePainter

import com.selnetor.core_analytics_repository.data.InviteFriendScreenViewed
import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.core_localization.R
import com.selnetor.core_utils.R as UtilsR
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.images.FullWidthImage
import com.selnetor.core_utils.compose.texts.MarkdownTextNormal
import com.selnetor.core_utils.compose.texts.TextMedium
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_150
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_utils.compose.utils.sp_17
import com.selnetor.feature_invite_friends.R as FeatureR
import com.selnetor.feature_invite_friends.presentation.data.emptyInviteFriendsCampaignViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModel

import org.koin.androidx.compose.koinViewModel

/**
 * The `pointValue` argument only feeds the reward line. `acceptPointValue` is only handed to the
 * model when sharing. `model` comes from Koin unless a caller passes one in, as the preview does.
 */
@Composable
internal fun InviteFriendsCampaignScreen(
    navController: NavController,
    pointValue: Int,
    acceptPointValue: Int,
    model: InviteFriendsCampaignViewModel = koinViewModel(),
) {

    val ctx = LocalContext.current
    val inviteFriendsCampaignState by model.state.collectAsState()
    // This is null until the model publishes a campaign, so every read below goes through a safe
    // call with a fallback.
    val inviteCampaignsState: InviteCampaigns? by model.inviteCampaignsStateFlow.collectAsState()

    // Coin
    val coinIconId = stringResource(id = FeatureR.string.id_coin_icon)
    // Builds the reward line from three localized parts, with the coin placeholder between the
    // first and second. For example, with `pointValue` 10 the second part is formatted with 10 and
    // drawn bold, while the other parts keep the Text's default weight.
    val coinsText = buildAnnotatedString {
        append(stringResource(R.string.modals_reward_part_1_get))
        // The key must equal the key in `inlineContent` below, or no icon is drawn. Both use
        // `coinIconId`. The space is the alternate text for the placeholder.
        appendInlineContent(coinIconId, " ")
        append(
            AnnotatedString(
                text = stringResource(R.string.modals_reward_part_2_plus, pointValue),
                spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
            )
        )
        append(stringResource(R.string.modals_reward_part_3_points_for_friend))
    }
    // Reserves a slot 14sp wide and 17sp tall, vertically centred on the text line, and fills it
    // with `CoinIcon`.
    val inlineContent = mapOf(
        coinIconId to InlineTextContent(
            Placeholder(
                width = sp_14,
                height = sp_17,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        )
        { CoinIcon() },

        )
    val inviteFriendsText = stringResource(id = R.string.general_button_invite_friends)
    // Unlike the `stringResource` calls, this is looked up through the context once and kept
    // across recompositions by `remember`.
    val emptyField = remember { ctx.getString(R.string.general_empty_value) }

    // Event
    OnLifecycleCreateEvent {
        // The model decides what value reaches the callback. That value is wrapped in the
        // screen-viewed analytics event and logged through the same model.
        model.onScreenCreated {
            model.logAnalyticsEvent(
                InviteFriendScreenViewed(it)
            )
        }
    }

    // Only the loading flag is a key, so the effect reruns each time loading flips, and a later
    // change of campaign alone does not rerun it. The id passed is null if the campaign has not
    // been published by then.
    LaunchedEffect(inviteFriendsCampaignState.loading) {
        if (!inviteFriendsCampaignState.loading) {
            model.loadShortLink(ctx, inviteCampaignsState?.id)
        }
    }

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier.padding(
                start = dp_16, end = dp_16, bottom = dp_16
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Toolbar
            Toolbar(
                title = stringResource(id = R.string.general_button_invite_friends),
                onClick = {
                    navController.navigateUp()
                }
            )

            // This spacer sits outside the scrolling column, so it stays fixed below the toolbar,
            // while the one inside scrolls with the content.
            Spacer(modifier = Modifier.height(dp_20))

            // Details
            ColumnWithNoOverscroll(
                modifier = Modifier.weight(weight = 1F),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(dp_20))

                // Image
                FullWidthImage(
                    painter = rememberAsyncImagePainter(model = inviteCampaignsState?.bannerUrl),
                    contentDescription = stringResource(FeatureR.string.cd_coffee_image),
                    height = dp_150
                )
                Spacer(modifier = Modifier.height(dp_40))

                // Title
                TextSemiBold(
                    text = inviteCampaignsState?.title ?: emptyField
                )
                Spacer(modifier = Modifier.height(dp_16))

                // Description
                MarkdownTextNormal(
                    markdown = buildString {
                        // `buildString` with a single append just yields the description, or the
                        // empty-value string when there is no campaign.
                        append(inviteCampaignsState?.description ?: emptyField)
                    }
                )
                Spacer(modifier = Modifier.height(dp_12))

                // The reward line uses the Poppins regular font from the utils module and the
                // `blueDark` colour, rather than the styling of the text composables above it.
                val poppins = FontFamily(
                    Font(UtilsR.font.poppins_regular)
                )

                // Count of points
                Text(
                    text = coinsText,
                    color = blueDark,
                    fontFamily = poppins,
                    inlineContent = inlineContent
                )
                // The invite count below is formatted into a localized template. When the campaign
                // is null, the empty-value string is passed in place of the count.
                Spacer(modifier = Modifier.height(dp_40))

                // Invite Campaign
                TextMedium(
                    text = stringResource(
                        id = R.string.dashboard_invite_friends_campaign,
                        inviteCampaignsState?.verifiedInvitesCount ?: emptyField
                    )
                )
            }
            Spacer(
                modifier = Modifier.height(dp_16)
            )

            // Share, ignoring clicks that come within a second of the previous one
            var latestClickTime by remember { mutableStateOf(System.currentTimeMillis()) }
            // `latestClickTime` starts at the time of first composition, so clicks in the first
            // second are ignored as well. For example, if the screen is shown at 5000 ms, a click
            // at 5600 gives 600 and is ignored. A click at 6200 gives 1200, which is over 1000, so
            // the share runs and 6200 becomes the new reference.
            val onShareClick = {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - latestClickTime > 1000L) {
                    latestClickTime = currentTimeMillis
                    model.onShareButtonClicked(ctx, acceptPointValue)
                }
            }
            // Share and copy both use the same condition, so both show loading until the model
            // stores a shortened URL.
            GradientButton(
                text = inviteFriendsText,
                gradient = gradientHorizontalPurpleToPurple,
                onClick = onShareClick,
                isLoading = inviteFriendsCampaignState.shortedUrl == null
            )

            // The copy button has no throttle. Each tap goes straight to the model, and any
            // resulting copy message appears in the feedback box below.
            Spacer(
                modifier = Modifier.height(dp_10)
            )

            // Copy link
            FramedButton(
                text = stringResource(id = R.string.general_button_copy_link),
                onClick = {
                    model.onCopiedButtonClicked(ctx)
                },
                isLoading = inviteFriendsCampaignState.shortedUrl == null
            )
        }
    }

    // Emitted after the background box, aligned bottom-centre with 16dp bottom padding. It shows
    // whatever copy message the state currently holds.
    ErrorFeedbackBox(
        modifier = Modifier.padding(
            bottom = dp_16
        ),
        contentAlignment = Alignment.BottomCenter
    ) {
        ErrorFeedback(inviteFriendsCampaignState.copyMessage)
    }

}

/**
 * Coin icon shown next to a reward amount, in the drawable's own colours.
 */
@Composable
private fun CoinIcon() {
    Icon(
        painter = painterResource(id = UtilsR.drawable.ic_coin),
        contentDescription = stringResource(id = FeatureR.string.cd_coin_icon),
        tint = Color.Unspecified
    )
}

/**
 * Calls the screen with a `NavController` built from the preview context and
 * `emptyInviteFriendsCampaignViewModel` in place of the Koin view model. Both point values are set
 * to 10.
 */
@PreviewDefault
@Composable
fun InviteFriendsCampaignScreen_Preview() {

    val ctx = LocalContext.current
    InviteFriendsCampaignScreen(
        NavController(ctx),
        pointValue = 10,
        acceptPointValue = 10,
        emptyInviteFriendsCampaignViewModel
    )
}
