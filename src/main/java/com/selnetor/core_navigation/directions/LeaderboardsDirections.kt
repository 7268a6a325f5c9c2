/*
 * Declares the leaderboard destinations as navigation commands. Each command is a root route
 * string plus the typed arguments its screen reads, named by per-screen key objects. Screens
 * without arguments come from newNavigationCommand, and screens with arguments get their own
 * NavCommand class. Kotlin builds an object's vals on first access and in source order. So these
 * commands reach AllDirections.list only once LeaderboardsDirections is first used, and in the
 * order written here.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.selnetor.core_navigation.NavigationCommand

// Each command is also registered in AllDirections.
object LeaderboardsDirections {

    /**
     * This is the only command in this file that passes isBottomNavigationVisible = true. The
     * others leave that flag to newNavigationCommand or their own class.
     */
    val leaderboardsHome: NavigationCommand =
        newNavigationCommand("leaderboardsHome", isBottomNavigationVisible = true).also { AllDirections.list.add(it) }

    val activeLeaderboards: NavigationCommand =
        newNavigationCommand("activeLeaderboards").also { AllDirections.list.add(it) }

    /**
     * Takes one argument, a Boolean. NavType.BoolType has the navigation library read it from the
     * route as true or false.
     */
    val completedLeaderboards = CompletedLeaderboardsNavCommand(
        rootRoute = "completedLeaderboards",
        arguments = listOf(
            navArgument(CompletedLeaderboardsKeys.SHOULD_SHOW_CREATE_LEADERBOARD_BUTTON) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * ENTRY_POINT travels as a String. leaderboardParticipantProfile and
     * leaderboardInviteFriendsScreen also take an ENTRY_POINT String under their own key objects.
     */
    val leaderboardInfo = LeaderboardInfoNavCommand(
        rootRoute = "leaderboardInfo",
        arguments = listOf(
            navArgument(LeaderboardInfoKeys.ENTRY_POINT) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * The two entry points are separate String arguments, ENTRY_POINT_USER_NAME and
     * ENTRY_POINT_INVITE.
     */
    val createLeaderboard = CreateLeaderboardNavCommand(
        rootRoute = "createLeaderboard",
        arguments = listOf(
            navArgument(CreateLeaderboardKeys.ENTRY_POINT_USER_NAME) { type = NavType.StringType },
            navArgument(CreateLeaderboardKeys.ENTRY_POINT_INVITE) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * The leaderboard id is a String here. The settings, rename, leave, delete, invite and join
     * commands below also take it, each under its own key object.
     */
    val leaderboardDetails = LeaderboardDetailsNavCommand(
        rootRoute = "leaderboardDetails",
        arguments = listOf(
            navArgument(LeaderboardDetailsKeys.LEADERBOARD_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * IS_CREATOR is parsed as a Boolean. START_LEADERBOARD_DATE travels as a plain String, so the
     * receiving screen must turn it into a date itself.
     */
    val leaderboardParticipantProfile = LeaderboardParticipantProfileNavCommand(
        rootRoute = "leaderboardParticipantProfile",
        arguments = listOf(
            navArgument(LeaderboardParticipantProfileKeys.USER_ID) { type = NavType.StringType },
            navArgument(LeaderboardParticipantProfileKeys.IS_CREATOR) { type = NavType.BoolType },
            navArgument(LeaderboardParticipantProfileKeys.LEADERBOARD_ID) { type = NavType.StringType },
            navArgument(LeaderboardParticipantProfileKeys.START_LEADERBOARD_DATE) { type = NavType.StringType },
            navArgument(LeaderboardParticipantProfileKeys.ENTRY_POINT) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * This is the longest argument list in the file, with ten entries. RANK, TOTAL_STEPS,
     * MEMBER_COUNT and LENGTH_IN_DAYS are IntType, so each must appear in the route as an integer
     * string that the library can parse. PARTICIPANT_RANKINGS is a single String, so the callers
     * must encode the whole set of rankings into that one value.
     */
    val leaderboardShareResults = LeaderboardShareResultsNavCommand(
        rootRoute = "leaderboardShareResults",
        arguments = listOf(
            navArgument(LeaderboardShareResultsKeys.LEADERBOARD_NAME) { type = NavType.StringType },
            navArgument(LeaderboardShareResultsKeys.AVATAR_URL) { type = NavType.StringType },
            navArgument(LeaderboardShareResultsKeys.RANK) { type = NavType.IntType },
            navArgument(LeaderboardShareResultsKeys.TOTAL_STEPS) { type = NavType.IntType },
            navArgument(LeaderboardShareResultsKeys.PARTICIPANT_RANKINGS) { type = NavType.StringType },
            navArgument(LeaderboardShareResultsKeys.START_DATE_LEADERBOARD) { type = NavType.StringType },
            navArgument(LeaderboardShareResultsKeys.END_DATE_LEADERBOARD) { type = NavType.StringType },
            navArgument(LeaderboardShareResultsKeys.MEMBER_COUNT) { type = NavType.IntType },
            navArgument(LeaderboardShareResultsKeys.LENGTH_IN_DAYS) { type = NavType.IntType },
            navArgument(LeaderboardShareResultsKeys.USER_NAME) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * AM_I_CREATOR_LEADERBOARD is the only Boolean here. MAX_PARTICIPANTS and LENGTH_IN_DAYS are
     * Ints, the same pair that leaderboardSettingsAbout and leaderboardInviteFriendsScreen declare
     * under their own keys.
     */
    val leaderboardSettings = LeaderboardSettingsNavCommand(
        rootRoute = "leaderboardSettings",
        arguments = listOf(
            navArgument(LeaderboardSettingsKeys.LEADERBOARD_ID) { type = NavType.StringType },
            navArgument(LeaderboardSettingsKeys.START_DATE_LEADERBOARD) { type = NavType.StringType },
            navArgument(LeaderboardSettingsKeys.END_DATE_LEADERBOARD) { type = NavType.StringType },
            navArgument(LeaderboardSettingsKeys.AM_I_CREATOR_LEADERBOARD) { type = NavType.BoolType },
            navArgument(LeaderboardSettingsKeys.MAX_PARTICIPANTS) { type = NavType.IntType },
            navArgument(LeaderboardSettingsKeys.LENGTH_IN_DAYS) { type = NavType.IntType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Takes the same dates and limits as leaderboardSettings, but without the leaderboard id or
     * the creator flag.
     */
    val leaderboardSettingsAbout = LeaderboardSettingsAboutNavCommand(
        rootRoute = "leaderboardSettingsAbout",
        arguments = listOf(
            navArgument(LeaderboardSettingsAboutKeys.START_DATE_LEADERBOARD) { type = NavType.StringType },
            navArgument(LeaderboardSettingsAboutKeys.END_DATE_LEADERBOARD) { type = NavType.StringType },
            navArgument(LeaderboardSettingsAboutKeys.MAX_PARTICIPANTS) { type = NavType.IntType },
            navArgument(LeaderboardSettingsAboutKeys.LENGTH_IN_DAYS) { type = NavType.IntType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Rename, leave and delete each take only the leaderboard id as a String.
     */
    val leaderboardSettingsRename = LeaderboardSettingsRenameNavCommand(
        rootRoute = "leaderboardSettingsRename",
        arguments = listOf(
            navArgument(LeaderboardSettingsRenameKeys.LEADERBOARD_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    val leaderboardSettingsLeave = LeaderboardSettingsLeaveNavCommand(
        rootRoute = "leaderboardSettingsLeave",
        arguments = listOf(
            navArgument(LeaderboardSettingsLeaveKeys.LEADERBOARD_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    val leaderboardSettingsDelete = LeaderboardSettingsDeleteNavCommand(
        rootRoute = "leaderboardSettingsDelete",
        arguments = listOf(
            navArgument(LeaderboardSettingsDeleteKeys.LEADERBOARD_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Takes eight arguments, and SHOW_BACK_BUTTON is the only Boolean. The date keys here are
     * START_DATE and END_DATE, without the _LEADERBOARD suffix that the settings keys use.
     */
    val leaderboardInviteFriendsScreen = LeaderboardInviteFriendsNavCommand(
        rootRoute = "leaderboardInviteFriendsScreen",
        arguments = listOf(
            navArgument(LeaderboardInviteFriendsKeys.LEADERBOARD_ID) { type = NavType.StringType },
            navArgument(LeaderboardInviteFriendsKeys.LEADERBOARD_NAME) { type = NavType.StringType },
            navArgument(LeaderboardInviteFriendsKeys.START_DATE) { type = NavType.StringType },
            navArgument(LeaderboardInviteFriendsKeys.END_DATE) { type = NavType.StringType },
            navArgument(LeaderboardInviteFriendsKeys.MAX_PARTICIPANTS) { type = NavType.IntType },
            navArgument(LeaderboardInviteFriendsKeys.LENGTH_IN_DAYS) { type = NavType.IntType },
            navArgument(LeaderboardInviteFriendsKeys.SHOW_BACK_BUTTON) { type = NavType.BoolType },
            navArgument(LeaderboardInviteFriendsKeys.ENTRY_POINT) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Joining takes only the leaderboard id.
     */
    val joinLeaderboard = JoinLeaderboardNavCommand(
        rootRoute = "joinLeaderboard",
        arguments = listOf(
            navArgument(JoinLeaderboardKeys.LEADERBOARD_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * The name step declares the leaderboard id again, so the caller has to pass it on from the
     * joinLeaderboard screen.
     */
    val joinLeaderboardEnterYourName = JoinLeaderboardEnterYourNameNavCommand(
        rootRoute = "joinLeaderboardEnterYourName",
        arguments = listOf(
            navArgument(JoinLeaderboardEnterYourNameKeys.LEADERBOARD_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }
}
