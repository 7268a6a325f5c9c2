/*
 * Renders the invite-friends screen. It builds a view model from a profile interactor and general
 * storage, observes its invite state, and asks it for a short link while that state is not
 * loading. It prepares the bold points text with an inline plus icon and the localized error, SMS
 * and share strings. It passes all of these, with the navigation controller and analytics
 * reporter, to InviteFriendsConstraints inside a constraint layout. A second full-size centered
 * box shows ErrorFeedback driven by the view model's copied-action state.
 */
package com.selnetor.feature_invite_friends.presentation.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_utils.compose.utils.sp_17
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.core_utils.utils.StringParser
import com.selnetor.feature_invite_friends.R
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsViewModelProviderFactory

@Composable
fun InviteFriends(navController: NavController) {

    val apiInteractor = UserProfileInteractor(LocalContext.current)
    val dataStorage = GeneralDataStorage[LocalContext.current]
    // viewModel() returns the instance already held by the current owner, so the factory and its
    // interactor and storage are used only when that instance is first created.
    val viewModel: InviteFriendsViewModel = viewModel(
        factory = InviteFriendsViewModelProviderFactory(
            apiInteractor,
            dataStorage
        )
    )

    val inviteFriendsState = viewModel.inviteFriendsStateFlow.collectAsState()

    val context = LocalContext.current

    // The string resource is formatted with 10 as its argument, and the text marked by
    // TAG_POINTS_TO_GET is set in bold.
    val dashboardTextAction =
        StringParser.wrapTagsWithStyleExtended(
            stringResource(
                id = R.string.dashboard_invite_friends_text_tag,
                10
            ),
            listOf(DeclaredTags.TAG_POINTS_TO_GET),
            SpanStyle(fontWeight = FontWeight.Bold)
        )

    // Compose draws inline content only where the annotated text carries a matching id, so this
    // key, the tag's start marker, has to match what wrapTagsWithStyleExtended produces.
    val inlineContent = mapOf(
        DeclaredTags.TAG_POINTS_TO_GET.tagStart to InlineTextContent(
            Placeholder(
                width = sp_14,
                height = sp_17,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            PlusAddToText()
        }
    )

    val errorText = stringResource(id = R.string.error_feedback_14)
    val smsText = stringResource(id = R.string.invite_friend_sms)
    val shareTitle = stringResource(id = R.string.general_button_invite_friends)


    // This check runs on every recomposition, so a short-link request is made each time the screen
    // recomposes while loading is false.
    if (!inviteFriendsState.value.loading) {
        viewModel.loadShortLink(context, null)
    }

    // The safe cast yields null when the found activity does not implement
    // AnalyticsEventsReportProvider, and a null reporter is passed on as is.
    val eventReporter =
        (LocalContext.current.findActivity() as? AnalyticsEventsReportProvider)?.eventsReporter

    LightVioletBackgroundBox {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dp_16)
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                InviteFriendsConstraints(
                    dashboardTextAction = dashboardTextAction,
                    inlineContent = inlineContent,
                    navController = navController,
                    inviteFriendsState = inviteFriendsState,
                    dashboardText = shareTitle,
                    context = context,
                    smsText = smsText,
                    eventReporter = eventReporter,
                    viewModel = viewModel,
                    errorText = errorText
                )
            }
        }
        // The feedback layer fills the screen and centers its content.
        val state =
            viewModel.copiedActionState.collectAsState()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ErrorFeedback(
                state
            )

        }
    }
}

@PreviewDefault
@Composable
fun InviteFriendsPreview() {
    // The preview builds a bare NavController from the preview context.
    InviteFriends(NavController(LocalContext.current))
}
