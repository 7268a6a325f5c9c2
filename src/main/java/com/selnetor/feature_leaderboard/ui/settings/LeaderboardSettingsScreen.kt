/*
 * Renders a leaderboard settings screen as a vertical list of tappable menu rows, and picks which
 * rows to show from the view model's state. The public screen passes its navigation arguments to
 * the view model from a lifecycle start callback. It then reads uiState and branches on amICreator
 * and isStarted to one of three private menus. Every menu builds its rows with SettingMenuItem and
 * wires each click to a method reference on the view model, so no action logic lives here.
 */
package com.selnetor.feature_leaderboard.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.feature_leaderboard.data.previewLeaderboardSettingsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LeaderboardSettingsScreen(
    leaderboardId: String?,
    startDate: String?,
    endDate: String?,
    amICreator: Boolean,
    maxParticipants: Int,
    lengthInDays: Int,
    viewModel: LeaderboardSettingsViewModel = koinViewModel()
) {

    // The branch below uses amICreator and isStarted from this state, not the amICreator
    // parameter. The menu therefore reflects whatever the view model derived after
    // onScreenStarted, or its initial state before that.
    val uiState = viewModel.uiState.value

    // The navigation arguments reach the view model only through this callback. onScreenStarted is
    // where they can turn into the state that chooses the menu.
    OnLifecycleStartEvent {
        viewModel.onScreenStarted(
            leaderboardId = leaderboardId,
            startDate = startDate,
            endDate = endDate,
            amICreator = amICreator,
            maxParticipants = maxParticipants,
            lengthInDays = lengthInDays
        )
    }

    LightVioletBackgroundBox {

        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = dp_16)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title is uppercased at runtime, so the string resource itself can stay in normal
            // case. The back arrow is routed to the view model like every other action on this
            // screen.
            Toolbar(
                title = stringResource(id = R.string.settings).uppercase(),
                onClick = viewModel::onBackButtonClicked
            )

            // For example, a creator whose leaderboard has started sees About and Invite. A
            // creator before the start sees About, Invite, Rename and Delete. Anyone else sees
            // About, Invite and Leave, whatever isStarted is.
            when {
                uiState.amICreator -> {
                    if (uiState.isStarted) {
                        CreatorSettingsForActiveLeaderboard(model = viewModel)
                    } else {
                        CreatorSettingsForUpcomingLeaderboard(model = viewModel)
                    }
                }

                else -> ParticipantSettingsLeaderboard(model = viewModel)
            }
        }
    }
}

@Composable
private fun CreatorSettingsForUpcomingLeaderboard(
    model: LeaderboardSettingsViewModel
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .padding(top = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingMenuItem(
            name = stringResource(id = R.string.leaderboard_settings_about),
            onItemClicked = model::onAboutLeaderboardClicked
        )

        SettingMenuItem(
            name = stringResource(id = R.string.general_button_invite_friends),
            onItemClicked = model::onInviteFriendsClicked
        )

        SettingMenuItem(
            name = stringResource(id = R.string.leaderboard_settings_edit_name),
            onItemClicked = model::onRenameClicked
        )

        SettingMenuItem(
            name = stringResource(id = R.string.leaderboard_settings_delete),
            onItemClicked = model::onDeleteLeaderboardClicked
        )
    }
}

/**
 * Compared with the upcoming menu, this one leaves out rename and delete, so a started leaderboard
 * offers the creator only About and Invite.
 */
@Composable
private fun CreatorSettingsForActiveLeaderboard(
    model: LeaderboardSettingsViewModel
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .padding(top = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        SettingMenuItem(
            name = stringResource(id = R.string.leaderboard_settings_about),
            onItemClicked = model::onAboutLeaderboardClicked
        )

        SettingMenuItem(
            name = stringResource(id = R.string.general_button_invite_friends),
            onItemClicked = model::onInviteFriendsClicked
        )
    }
}

/**
 * Shown for every non-creator. Leave takes the place of the creator-only actions.
 */
@Composable
private fun ParticipantSettingsLeaderboard(
    model: LeaderboardSettingsViewModel
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .padding(top = dp_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SettingMenuItem(
            name = stringResource(id = R.string.leaderboard_settings_about),
            onItemClicked = model::onAboutLeaderboardClicked
        )

        SettingMenuItem(
            name = stringResource(id = R.string.general_button_invite_friends),
            onItemClicked = model::onInviteFriendsClicked
        )

        SettingMenuItem(
            name = stringResource(id = R.string.leaderboard_settings_leave),
            onItemClicked = model::onLeaveLeaderboardClicked
        )
    }
}

/**
 * The amICreator flag here only reaches the view model through onScreenStarted. The menu actually
 * drawn depends on the uiState of previewLeaderboardSettingsViewModel.
 */
@PreviewDefault
@Composable
private fun LeaderboardSettingsScreen_Preview() {
    LeaderboardSettingsScreen(
        leaderboardId = "",
        startDate = "21 November 2022",
        endDate = "28 November 2022",
        amICreator = true,
        maxParticipants = 25,
        lengthInDays = 7,
        viewModel = previewLeaderboardSettingsViewModel
    )
}

/**
 * Shared row for all three menus: label on the left and a right arrow on the right, pushed apart
 * by SpaceBetween.
 */
@Composable
private fun SettingMenuItem(name: String, onItemClicked: () -> Unit) {

    // clickable comes before padding, so the touch area covers the full width and the vertical
    // padding, not just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked() }
            .padding(vertical = dp_16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(text = name, style = typography.title1.excludeFontPadding())

        // The arrow has a null content description, so accessibility services read only the row's
        // text.
        Icon(
            painter = painterResource(id = com.selnetor.feature_leaderboard.R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = blueDark
        )
    }
}
