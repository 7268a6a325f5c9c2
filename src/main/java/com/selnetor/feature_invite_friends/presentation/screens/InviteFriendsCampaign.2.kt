package com.selnetor.feature_invite_friends.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.ErrorFeedbackBox
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_utils.compose.utils.sp_17
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_invite_friends.R
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModel
import com.selnetor.feature_invite_friends.presentation.viewmodels.InviteFriendsCampaignViewModelProviderFactory

// Composables
@Composable
fun InviteFriendsCampaign(navController: NavController) {
    val context = LocalContext.current

    // A new factory is built on every composition. `viewModel` uses it only when no instance
    // exists yet for this owner.
    val inviteFriendsCampaignViewModelProviderFactory = InviteFriendsCampaignViewModelProviderFactory(
        interactor = InviteFriendsInteractor(context),
        generalData = GeneralDataStorage.get(context)
    )
    val vm: InviteFriendsCampaignViewModel = viewModel(
        factory = inviteFriendsCampaignViewModelProviderFactory
    )
    val inviteFriendsCampaignState by vm.inviteFriendsCampaignStateFlow.collectAsState()
    val inviteCampaignsState by vm.inviteCampaignsStateFlow.collectAsState()


    val iconDescription = stringResource(id = R.string.id_coin_icon)
    val text = buildAnnotatedString {
        append(stringResource(id = R.string.modals_reward_part_1_get))
        // This id must equal the key in `inlineContent` below, or the coin icon is not drawn. The
        // space is the alternate text.
        appendInlineContent(iconDescription, " ")
        append(
            AnnotatedString(
                text = stringResource(id = R.string.modals_reward_part_2_plus, 10),
                spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
            )
        )
        append(stringResource(id = R.string.modals_reward_part_3_points_for_friend))
    }


    val inlineContent: Map<String, InlineTextContent> = mapOf(
        iconDescription to InlineTextContent(
            Placeholder(
                width = sp_14,
                height = sp_17,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            InviteFriendsCoinIcon()
        }
    )
    val error_feedback_14 = stringResource(id = R.string.error_feedback_14)

    val inviteFriendsForTheseBonuses = stringResource(id = R.string.invite_friend_sms)
    val inviteFriends = stringResource(id = R.string.general_button_invite_friends)
    // This runs in the composable body, so `loadShortLink` is called again on every recomposition
    // while `loading` is false.
    if (!inviteFriendsCampaignState.loading) {
        // With no campaign results, `?._id` is null and `toString()` turns it into the string
        // "null", so `loadShortLink` still receives a non-null id.
        val id = inviteCampaignsState.results.firstOrNull()?._id.toString()
        vm.loadShortLink(context = context, campaignId = id)
    }
    val copiedActionState = vm.copiedActionState.collectAsState()

    LightVioletBackgroundBox {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dp_16),
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                InviteFriendsCampaignConstraints(
                    text,
                    inlineContent,
                    navController,
                    inviteCampaignsState,
                    inviteFriends,
                    inviteFriendsCampaignState,
                    context,
                    inviteFriendsForTheseBonuses,
                    vm,
                    error_feedback_14
                )
            }
        }
    }

    ErrorFeedbackBox {
        ErrorFeedback(errorFeedbackActionState = copiedActionState)
    }
}

// Previews
@PreviewDefault
@Composable
fun InviteFriendsCampaignPreview() {
    val context = LocalContext.current
    InviteFriendsCampaign(navController = NavController(context))
}
