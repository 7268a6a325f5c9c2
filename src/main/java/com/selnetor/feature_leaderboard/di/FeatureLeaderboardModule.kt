/*
 * Registers every leaderboard view model as a Koin factory, so each request gets a new instance
 * and a screen must keep the one it got. Each binding maps an interface to its Impl. Shared
 * dependencies come from get(), resolved by constructor parameter type, while screen-specific
 * values come from definition parameters read as params[i]. A screen that passes fewer values
 * breaks creation, and one that passes values in another order either breaks it or gives arguments
 * each other's values.
 */
package com.selnetor.feature_leaderboard.di

import com.selnetor.feature_leaderboard.viewmodels.ActiveLeaderboardsViewModel
import com.selnetor.feature_leaderboard.viewmodels.ActiveLeaderboardsViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.CompletedLeaderboardsViewModel
import com.selnetor.feature_leaderboard.viewmodels.CompletedLeaderboardsViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.CreateLeaderboardViewModel
import com.selnetor.feature_leaderboard.viewmodels.CreateLeaderboardViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardDetailsViewModel
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardDetailsViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardEnterYourNameViewModel
import com.selnetor.feature_leaderboard.viewmodels.JoinLeaderboardEnterYourNameViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardClaimedCongratsBottomSheetViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardClaimedCongratsBottomSheetViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardDetailsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardDetailsViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardInfoViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardInfoViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardInviteFriendsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardInviteFriendsViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardParticipantProfileViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardParticipantProfileViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsAboutViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsAboutViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsLeaveOrDeleteViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsLeaveOrDeleteViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsRenameViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsRenameViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardSettingsViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardShareResultsViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardShareResultsViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardWellDoneBottomSheetViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardWellDoneBottomSheetViewModelImpl
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModelImpl
import org.koin.dsl.module

/**
 * The leaderboard view models. Definition parameters are read by position, in the order the
 * screens pass them to parametersOf.
 */
fun featureLeaderboardModule() = module {

    // No parameters: every argument comes from the container.
    factory<LeaderboardsHomeViewModel> {
        LeaderboardsHomeViewModelImpl(
            navigationManager = get(),
            leaderboardRepository = get(),
            generalStorage = get()
        )
    }

    // The storage argument is named generalDataStorage here but generalStorage in the home view
    // model. Both are resolved by type, so the names don't affect which instance is injected.
    factory<ActiveLeaderboardsViewModel> {
        ActiveLeaderboardsViewModelImpl(
            navigationManager = get(),
            generalDataStorage = get(),
            leaderboardRepository = get()
        )
    }

    // One parameter, shouldShowCreateLeaderboardButton, which the caller must pass as the first
    // value.
    factory<CompletedLeaderboardsViewModel> { params ->
        CompletedLeaderboardsViewModelImpl(
            navigationManager = get(),
            generalDataStorage = get(),
            leaderboardRepository = get(),
            shouldShowCreateLeaderboardButton = params[0]
        )
    }

    // Takes no parameters and injects only the navigation manager.
    factory<LeaderboardInfoViewModel> { LeaderboardInfoViewModelImpl(navigationManager = get()) }

    // Two caller values: the user-name entry point first, the invite entry point second. Passed
    // the other way round, each field gets the other's value if their types match, and creation
    // fails if they don't.
    factory<CreateLeaderboardViewModel> { params ->
        CreateLeaderboardViewModelImpl(
            entryPointLeaderboardUserName = params[0],
            entryPointLeaderboardInvite = params[1],
            navigationManager = get(),
            generalDataStorage = get(),
            userProfileDataRepository = get(),
            leaderboardRepository = get()
        )
    }

    // leaderboardId is the only parameter here, as in the enter-your-name, details, rename and
    // leave-or-delete entries.
    factory<JoinLeaderboardDetailsViewModel> { params ->
        JoinLeaderboardDetailsViewModelImpl(
            leaderboardId = params[0],
            navigationManager = get(),
            leaderboardRepository = get()
        )
    }

    factory<JoinLeaderboardEnterYourNameViewModel> { params ->
        JoinLeaderboardEnterYourNameViewModelImpl(
            leaderboardId = params[0],
            navigationManager = get(),
            generalDataStorage = get(),
            userProfileDataRepository = get(),
            leaderboardRepository = get()
        )
    }

    // Also injects the pop-up manager, which no other leaderboard view model in this module
    // receives.
    factory<LeaderboardDetailsViewModel> { params ->
        LeaderboardDetailsViewModelImpl(
            leaderboardId = params[0],
            navigationManager = get(),
            leaderboardRepository = get(),
            generalStorage = get(),
            popUpManager = get()
        )
    }

    // Takes no parameters. stringResource here is a container dependency fetched with get(), not
    // the Compose function.
    factory<LeaderboardParticipantProfileViewModel> {
        LeaderboardParticipantProfileViewModelImpl(
            navigationManager = get(),
            leaderboardRepository = get(),
            stringResource = get()
        )
    }

    // Takes no leaderboardId, unlike its rename and leave-or-delete sub-screens.
    factory<LeaderboardSettingsViewModel> {
        LeaderboardSettingsViewModelImpl(
            navigationManager = get(),
            leaderboardRepository = get()
        )
    }

    // Four values in order: startDate, endDate, maxParticipants, lengthInDays. The same four
    // appear at positions 2 to 5 of the invite-friends entry.
    factory<LeaderboardSettingsAboutViewModel> { params ->
        LeaderboardSettingsAboutViewModelImpl(
            startDate = params[0],
            endDate = params[1],
            maxParticipants = params[2],
            lengthInDays = params[3],
            navigationManager = get(),
            leaderboardRepository = get()
        )
    }

    factory<LeaderboardSettingsRenameViewModel> { params ->
        LeaderboardSettingsRenameViewModelImpl(
            leaderboardId = params[0],
            navigationManager = get(),
            leaderboardRepository = get()
        )
    }

    factory<LeaderboardSettingsLeaveOrDeleteViewModel> { params ->
        LeaderboardSettingsLeaveOrDeleteViewModelImpl(
            leaderboardId = params[0],
            navigationManager = get(),
            leaderboardRepository = get()
        )
    }

    // Six values: leaderboardId and leaderboardName first, then the four from the about screen.
    // navigationManager is listed first but comes from get(), so it takes no index.
    factory<LeaderboardInviteFriendsViewModel> { params ->
        LeaderboardInviteFriendsViewModelImpl(
            navigationManager = get(),
            leaderboardId = params[0],
            leaderboardName = params[1],
            startDate = params[2],
            endDate = params[3],
            maxParticipants = params[4],
            lengthInDays = params[5]
        )
    }

    // Ten values at indices 0 to 9. For example, rank is the third value passed (params[2]) and
    // userName the last (params[9]).
    factory<LeaderboardShareResultsViewModel> { params ->
        LeaderboardShareResultsViewModelImpl(
            navigationManager = get(),
            leaderboardName = params[0],
            avatarUrl = params[1],
            rank = params[2],
            totalSteps = params[3],
            participantRankings = params[4],
            startDate = params[5],
            endDate = params[6],
            memberCount = params[7],
            lengthInDays = params[8],
            userName = params[9]
        )
    }

    // Only the navigation manager is injected; the leaderboardId comes from the caller.
    factory<LeaderboardWellDoneBottomSheetViewModel> { params ->
        LeaderboardWellDoneBottomSheetViewModelImpl(
            navigationManager = get(),
            leaderboardId = params[0]
        )
    }

    // Built only from the two caller values, name then points, with nothing taken from the
    // container.
    factory<LeaderboardClaimedCongratsBottomSheetViewModel> { params ->
        LeaderboardClaimedCongratsBottomSheetViewModelImpl(
            leaderboardName = params[0],
            points = params[1]
        )
    }
}
