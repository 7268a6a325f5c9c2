/*
 * Renders the invite-friends screen: an illustration, a reward text with an inline coin icon, the
 * count of approved invitations, and share and copy-link buttons. All shown values come from the
 * view model's state flow, which is collected as Compose state so the screen recomposes on each
 * emission. The screen calls onScreenCreated on lifecycle create, then requests the short link
 * whenever loading is false. Both buttons show a loading state until shortedUrl is set, and clicks
 * are passed back to the view model together with the context.
 */
package com.selnetor.feature_invite_friends.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.SpacerWithHeight
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.TextMedium
import com.selnetor.core_utils.compose.texts.TextSemiBold
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_226
import com.selnetor.core_utils.compose.utils.dp_45
import com.selnetor.core_utils.compose.utils.dp_50
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_utils.compose.utils.sp_17
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser
import com.selnetor.feature_invite_friends.presentation.data.emptyInviteFriendsViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsViewModel

import kotlin.jvm.internal.Ref

import org.koin.androidx.compose.koinViewModel

/**
 * pointValue only fills the reward text, while acceptPointValue is only forwarded to the share
 * action; the view model defaults to the one Koin supplies, so a caller such as the preview can
 * pass its own.
 */
@Composable
fun InviteFriendsScreen(
    navController: NavController,
    pointValue: Int,
    acceptPointValue: Int,
    viewModel: InviteFriendsViewModel = koinViewModel()
) {
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current

    // Formats the reward string with pointValue, then passes it to StringParser with the points
    // tag and a bold span; the returned annotated string is what the Text below draws.
    val coinsText = StringParser.wrapTagsWithStyleExtended(
        stringResource(R.string.dashboard_invite_friends_text_tag, pointValue),
        listOf(DeclaredTags.TAG_POINTS_TO_GET),
        SpanStyle(fontWeight = FontWeight.Bold)
    )

    // The map is keyed by the points tag's start marker, so the coin image appears only where the
    // annotated text carries inline content with that same id; the placeholder is sized in sp, so
    // the icon scales with the font size.
    val inlineCoinIconContent = mapOf(
        DeclaredTags.TAG_POINTS_TO_GET.tagStart to InlineTextContent(
            Placeholder(
                width = sp_14,
                height = sp_17,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Image(
                painter = painterResource(R.drawable.coin),
                contentDescription = "coin"
            )
        }
    )

    val inviteFriendsText = stringResource(R.string.general_button_invite_friends)

    // Runs on the lifecycle create event rather than on every recomposition.
    OnLifecycleCreateEvent {
        viewModel.onScreenCreated()
    }

    // Keyed on loading, so the effect restarts each time loading changes; it also runs on first
    // composition, so if loading starts false the link is requested at once, and each later change
    // from true to false requests it again.
    LaunchedEffect(state.value.loading) {
        if (!state.value.loading) {
            viewModel.loadShortLink(context)
        }
    }

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier.padding(start = dp_16, end = dp_16, bottom = dp_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(stringResource(R.string.general_button_invite_friends)) { navController.navigateUp() }

            SpacerWithHeight(dp_15)

            // weight(1F) gives the scrolling content the height left over after the toolbar and
            // the buttons, so the two buttons stay at the bottom.
            ColumnWithNoOverscroll(
                Modifier.weight(1F),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                SpacerWithHeight(dp_15)

                Image(
                    painterResource(com.selnetor.feature_invite_friends.R.drawable.invite_friends_image),
                    null,
                    Modifier.fillMaxWidth().defaultMinSize(minHeight = dp_226)
                )

                SpacerWithHeight(dp_45)

                TextSemiBold(text = stringResource(R.string.dashboard_invite_friends_title))

                SpacerWithHeight(dp_16)

                Text(
                    text = coinsText,
                    color = blueDark,
                    fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_regular)),
                    textAlign = TextAlign.Center,
                    inlineContent = inlineCoinIconContent
                )

                SpacerWithHeight(dp_50)

                // Reads approvedInvitations from state, so the count follows each new state the
                // view model emits.
                TextMedium(
                    text = stringResource(R.string.dashboard_invite_friends_invited, state.value.approvedInvitations)
                )
            }

            Spacer(Modifier.height(dp_16))

            val shareButtonClick = { viewModel.onShareButtonClicked(context, acceptPointValue) }
            // Ignores clicks that come within 1000 ms of the previous accepted one
            val latestClickTime = remember { Ref.LongRef() }
            // The ref survives recomposition through remember, so this seeding happens only while
            // it still holds 0; because it is seeded with the current time, a tap within the first
            // second after the screen appears is dropped too. Example: seeded at 5000, a tap at
            // 5600 gives 600, not above 1000, so it is ignored; a tap at 6200 gives 1200, runs the
            // share action and stores 6200.
            if (latestClickTime.element == 0L) latestClickTime.element = System.currentTimeMillis()
            val onShareButtonClick = {
                val currentTime = System.currentTimeMillis()
                if (currentTime - latestClickTime.element > 1000L) {
                    latestClickTime.element = currentTime
                    shareButtonClick()
                }
            }

            // Shows loading while shortedUrl is null; only this button goes through the time
            // check, while the copy button below calls the view model directly.
            GradientButton(
                isLoading = state.value.shortedUrl == null,
                text = inviteFriendsText,
                gradient = gradientHorizontalPurpleToPurple,
                onClick = onShareButtonClick
            )

            SpacerWithHeight(dp_10)

            FramedButton(
                text = stringResource(R.string.general_button_copy_link),
                isLoading = state.value.shortedUrl == null
            ) { viewModel.onCopiedButtonClicked(context) }
        }
    }

    // Shows copyMessage from state, drawn after the main content box.
    ErrorFeedbackBox(Modifier.padding(bottom = dp_16), Alignment.BottomCenter) {
        ErrorFeedback(errorMessage = state.value.copyMessage)
    }
}

/**
 * Passes a new NavController, 10 for both point values and emptyInviteFriendsViewModel, so the
 * preview does not need Koin.
 */
@PreviewDefault
@Composable
fun InviteFriendsScreen_Preview() {
    val context = LocalContext.current

    InviteFriendsScreen(
        NavController(context),
        10,
        10,
        emptyInviteFriendsViewModel
    )
}
