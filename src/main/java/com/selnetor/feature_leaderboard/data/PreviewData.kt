/*
 * Supplies ready-made leaderboard view models, each built as an anonymous subclass. Their
 * lifecycle and action overrides do nothing, and their UI state starts from one fixed value taken
 * from the matching UiState companion or constructor. Every top-level value is a getter, so each
 * read builds a new object with its own state holder, and callers that need one shared instance
 * must keep the reference they got. No override here writes to the state, so it stays at its
 * starting value, and every field validator returns true for any input.
 */
package com.selnetor.feature_leaderboard.data

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.buildAnnotatedString
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.feature_leaderboard.data.state.ActiveLeaderboardListUiState
import com.selnetor.feature_leaderboard.data.state.CompletedLeaderboardListUiState
import com.selnetor.feature_leaderboard.data.state.CreateLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardEnterYourNameUiState
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardClaimedCongratsUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardDetailsUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardInviteFriendsUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingAboutUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingLeaveOrDeleteUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingsRenameUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardsHomeUiState
import com.selnetor.feature_leaderboard.data.state.ParticipantProfileUiState
import com.selnetor.feature_leaderboard.data.state.ShareResultsUiState
import com.selnetor.feature_leaderboard.viewmodels.ActiveLeaderboardsViewModel
import com.selnetor.feature_leaderboard.viewmodels.CompletedLeaderboardsViewModel
import com.selnetor.feature_leaderboard.viewmodels.CreateLeaderboardViewModel
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardDetailsViewModel
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardEnterYourNameViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardClaimedCongratsBottomSheetViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardDetailsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardInviteFriendsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardParticipantProfileViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsAboutViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsLeaveOrDeleteViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsRenameViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardShareResultsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardWellDoneBottomSheetViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This is a custom getter, not an initializer, so reading it twice gives two distinct objects,
 * each with its own mutableStateOf holder starting at emptyState.
 */
val previewLeaderboardsHomeViewModel: LeaderboardsHomeViewModel get() {
    return object : LeaderboardsHomeViewModel() {
        override val _uiState = mutableStateOf(LeaderboardsHomeUiState.emptyState)

        /**
         * The lifecycle hooks and refreshData are empty, so calling them loads nothing and the
         * state stays emptyState.
         */
        override fun onScreenCreated() {}

        override fun onScreenStarted() {}

        override fun refreshData() {}
        override fun onCreateLeaderboardButtonClicked() {}
        override fun onSeeAllActiveLeaderboardsClicked() {}
        override fun onSeeAllCompletedLeaderboardsClicked() {}
        override fun onActiveLeaderboardSelected(leaderboardId: String) {}
        override fun onCompletedLeaderboardSelected(leaderboardId: String) {}
        override fun onInfoButtonClicked() {}
    }
}

val previewActiveLeaderboardsViewModel: ActiveLeaderboardsViewModel get() {
    return object : ActiveLeaderboardsViewModel() {
        /**
         * This one starts from initialState rather than an empty variant, and refreshData below
         * leaves it untouched.
         */
        override val _uiState = mutableStateOf(ActiveLeaderboardListUiState.initialState)

        override fun onScreenCreated() {}

        override fun refreshData() {}
        override fun onBackButtonClicked() {}
        override fun onCreateLeaderboardButtonClicked() {}
        override fun onLeaderboardSelected(leaderboardId: String) {}
    }
}

val previewCompletedLeaderboardsViewModel: CompletedLeaderboardsViewModel get() {
    return object : CompletedLeaderboardsViewModel() {
        /**
         * Starts empty, and no override changes it, so selecting a completed leaderboard changes
         * nothing here.
         */
        override val _uiState = mutableStateOf(CompletedLeaderboardListUiState.emptyState)

        override fun onScreenCreated() {}

        override fun onBackButtonClicked() {}
        override fun onCreateLeaderboardButtonClicked() {}
        override fun onCompletedLeaderboardSelected(leaderboardId: String) {}
    }
}

val previewCreateLeaderboardViewModel: CreateLeaderboardViewModel get() {
    return object : CreateLeaderboardViewModel() {
        override val _uiState = mutableStateOf(CreateLeaderboardUiState.initialState)

        override fun onScreenStarted() {}

        override fun updateLeaderboardName(leaderboardName: String) {}
        /**
         * Returns true for any name, including an empty one, so every leaderboard name passes
         * validation in this object.
         */
        override fun leaderboardNameFieldValidator(name: String): Boolean = true
        override fun updateStartDate(startDate: Date) {}
        override fun updateYourName(yourName: String) {}
        /**
         * Returns true for any name, including an empty one, just like the leaderboard-name
         * validator above.
         */
        override fun yourNameFieldValidator(yourName: String): Boolean = true

        override fun onEditTextKeyboardActionClicked() {}
        override fun onCopyInviteLinkClicked() {}
        override fun onBackClicked() {}
        override fun onCreateLeaderboardButtonClicked() {}
        override fun onNotNowButtonClicked() {}
        override fun onContinueButtonClicked() {}
        override fun onDoneButtonClicked() {}
    }
}

val previewLeaderboardDetailsViewModel: LeaderboardDetailsViewModel get() {
    return object : LeaderboardDetailsViewModel() {
        /**
         * This is the only object in this file that starts from dummyState; the others start from
         * empty, initial or directly constructed states, or declare none.
         */
        override val _uiState = mutableStateOf(LeaderboardDetailsUiState.dummyState)

        override fun onScreenStarted() {}

        override fun refreshData() {}
        override fun onScreenCreated() {}

        /**
         * A null userId and any entry point are accepted and ignored, so clicking a participant
         * opens nothing from this object.
         */
        override fun onParticipantClicked(
            userId: String?,
            entryPoint: LeaderboardProfileScreenViewed.EntryPointProfileScreen
        ) {
        }

        override fun onBackButtonClicked() {}
        override fun onSettingsClicked() {}
        override fun onInviteButtonClicked() {}
        override fun onShareResultsClicked() {}
        override fun onClaimRewardClicked() {}
    }
}

val previewLeaderboardParticipantProfileViewModel: LeaderboardParticipantProfileViewModel get() {
    return object : LeaderboardParticipantProfileViewModel() {
        /**
         * The explicit MutableState type is given here. Since getParticipantProfile below fetches
         * nothing, the profile stays emptyState for any userId, leaderboardId or start date.
         */
        override val _uiState: MutableState<ParticipantProfileUiState> =
            mutableStateOf(ParticipantProfileUiState.emptyState)

        override fun onBackButtonClicked() { }

        override fun onBarChartSelected(isVisible: Boolean, chartInfo: ChartInfo?) { }

        override fun onScreenStarted(entryPoint: String?) { }

        override fun getParticipantProfile(
            isCreator: Boolean,
            userId: String,
            leaderboardId: String,
            startLeaderboardDate: String?
        ) { }
    }
}

val previewLeaderboardShareResultsViewModel: LeaderboardShareResultsViewModel get() {
    return object : LeaderboardShareResultsViewModel() {
        /**
         * The state is built straight from the constructor with an empty string, 7 and an empty
         * list. Because updateSnapshotViewRect ignores its page and rect, this object never
         * records any snapshot bounds.
         */
        override val _uiState = mutableStateOf(value = ShareResultsUiState("", 7, emptyList()))

        override fun onScreenStarted() {}

        /**
         * A null activity and any page index are accepted, and nothing is shared or started.
         */
        override fun onShareButtonClicked(activity: Activity?, currentPage: Int) {}
        override fun onDoneButtonClicked() {}
        override fun onBackButtonClicked() {}
        override fun updateSnapshotViewRect(page: Int, rect: Rect) {}
    }
}

val previewLeaderboardSettingsViewModel: LeaderboardSettingsViewModel get() {
    return object :LeaderboardSettingsViewModel() {
        override val _uiState = mutableStateOf(LeaderboardSettingUiState.emptyState)

        /**
         * All six arguments are discarded, including the nullable id and dates, so zero or
         * negative maxParticipants or lengthInDays raise no error here.
         */
        override fun onScreenStarted(leaderboardId: String?, startDate: String?, endDate: String?, amICreator: Boolean, maxParticipants: Int, lengthInDays: Int) {
        }

        override fun onRenameClicked() {}
        override fun onAboutLeaderboardClicked() {}
        override fun onBackButtonClicked() {}
        override fun onInviteFriendsClicked() {}
        override fun onLeaveLeaderboardClicked() {}
        override fun onDeleteLeaderboardClicked() {}
    }
}

val previewLeaderboardSettingsLeaveOrDeleteViewModel: LeaderboardSettingsLeaveOrDeleteViewModel get() {
    return object : LeaderboardSettingsLeaveOrDeleteViewModel() {

        /**
         * Uses the no-argument constructor, so the state holds whatever defaults
         * LeaderboardSettingLeaveOrDeleteUiState declares.
         */
        override val _uiState: MutableState<LeaderboardSettingLeaveOrDeleteUiState> =
            mutableStateOf(LeaderboardSettingLeaveOrDeleteUiState())

        /**
         * Whether LEAVE or DELETE is passed, this object does not change its state, so both entry
         * points see the same starting value.
         */
        override fun onScreenStarted(entryPoint: SettingsLeaveOrDeleteEntryPoint) {}

        override fun onBackButtonClicked() {}

        override fun onNotNowButtonClicked() {}

        override fun onDeleteLeaderboardButtonClicked() {}

        override fun onLeaveLeaderboardButtonClicked() {}
    }
}

val previewLeaderboardSettingsAboutViewModel: LeaderboardSettingsAboutViewModel get() {
    return object : LeaderboardSettingsAboutViewModel() {

        override val _uiState: MutableState<LeaderboardSettingAboutUiState> = mutableStateOf(
            LeaderboardSettingAboutUiState.emptyState
        )

        override fun onScreenStarted() {}

        override fun onBackButtonClicked() {}
    }
}

val previewLeaderboardSettingsRenameViewModel: LeaderboardSettingsRenameViewModel get() {
    return object : LeaderboardSettingsRenameViewModel() {

        /**
         * Starts from emptyState; onLeaderboardNameChanged below ignores new input, so the shown
         * name never changes here.
         */
        override val _uiState: MutableState<LeaderboardSettingsRenameUiState> = mutableStateOf(
            LeaderboardSettingsRenameUiState.emptyState
        )

        override fun onScreenStarted() {}

        override fun onLeaderboardNameChanged(leaderboardNewName: String) {}

        /**
         * Returns true for any name, so the rename field is treated as valid even when it is
         * empty.
         */
        override fun leaderboardNameFieldValidator(name: String): Boolean = true

        override fun onEditTextKeyboardActionClicked() {}

        override fun onBackButtonClicked() {}

        override fun onRenameButtonClicked() {}

    }
}

val previewJoinLeaderboardDetailsViewModel: JoinLeaderboardDetailsViewModel get() {
    return object : JoinLeaderboardDetailsViewModel() {
        /**
         * Starts from initialState; onCreate below loads no invite details, so the state keeps
         * that value.
         */
        override val _uiState = mutableStateOf(JoinLeaderboardUiState.initialState)

        override fun onCreate() {}

        override fun onInfoButtonClicked() {}

        override fun onContinueButtonClicked() {}

        override fun onNotNowButtonClicked() {}

    }
}

val previewJoinLeaderboardEnterYourNameViewModel: JoinLeaderboardEnterYourNameViewModel get() {
    return object : JoinLeaderboardEnterYourNameViewModel() {

        /**
         * Starts from initialState; updateYourName below ignores its argument, so the typed name
         * is never stored.
         */
        override val _uiState: MutableState<JoinLeaderboardEnterYourNameUiState> =
            mutableStateOf(JoinLeaderboardEnterYourNameUiState.initialState)

        override fun onScreenStarted() {}

        override fun updateYourName(newName: String) {}

        /**
         * Returns true for any name, so the join form treats every input as valid.
         */
        override fun yourNameFieldValidator(yourName: String): Boolean = true

        override fun onEditTextKeyboardActionClicked() {}

        override fun onBackButtonClicked() {}

        /**
         * Empty, so pressing join neither submits anything nor moves the screen on.
         */
        override fun onJoinButtonClicked() {}
    }
}

val previewLeaderboardWellDoneBottomSheetViewModel: LeaderboardWellDoneBottomSheetViewModel get() {
    return object : LeaderboardWellDoneBottomSheetViewModel() {
        /**
         * There is no _uiState override here, so whatever state this view model exposes is the
         * base class's own; only the two callbacks are stubbed.
         */
        override fun onScreenStarted() {}

        override fun onSeeResults() {}
    }
}

val previewLeaderboardClaimedCongratsBottomSheetViewModel: LeaderboardClaimedCongratsBottomSheetViewModel get() {
    // Built outside the object and captured by it. The builder block is empty, so the text has no
    // characters and no styled spans.
    val annotatedString = buildAnnotatedString { }

    return object: LeaderboardClaimedCongratsBottomSheetViewModel() {
        /**
         * Paired with an empty map, so there are no entries to look up alongside the empty text.
         */
        override val _uiState = mutableStateOf(
            LeaderboardClaimedCongratsUiState(annotatedString, mapOf())
        )

        override fun onScreenStarted() {}
    }
}

val previewLeaderboardInviteFriendsViewModel: LeaderboardInviteFriendsViewModel get() {
    return object : LeaderboardInviteFriendsViewModel() {
        /**
         * This overrides a StateFlow named state, not a Compose _uiState. Collectors therefore
         * receive initialState, and no override here emits anything after it.
         */
        override val state = MutableStateFlow(LeaderboardInviteFriendsUiState.initialState)

        override fun onScreenStarted(entryPoint: String?) {}

        /**
         * Receives a Context rather than an Activity, but ignores it, so no share sheet or
         * clipboard action happens.
         */
        override fun onShareButtonClicked(activityContext: Context) {}

        override fun onCopyInviteLinkClicked(activityContext: Context) {}

        /**
         * Discards the message, so copying the invite link shows no confirmation from this object.
         */
        override fun showCopyMessage(message: String) {}

        override fun onDoneButtonClicked() {}

        override fun onBackButtonClicked() {}
    }
}
