/*
 * Supplies a fixed set of composable content lambdas that each take a NavBackStackEntry, read
 * named values from its arguments Bundle and render one screen with them, ranging from error and
 * update screens to leaderboard, sign-in and email-entry screens. All lambdas are properties of
 * one object, so each is created once when the object is first used and the same instance is
 * returned on every access. Every read goes through a safe call because the arguments Bundle may
 * be null. Some parameters then fall back with an elvis to a literal or a LeaderboardConfigManager
 * value, while others pass null on to the screen. Lambdas that need no route values ignore the
 * entry entirely.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selnetor.core_navigation.directions.asJsonArrayToListOfStrings
import com.selnetor.core_utils.compose.screens.AppUpdateScreen
import com.selnetor.core_utils.compose.screens.AppUpdateState
import com.selnetor.core_utils.compose.screens.HoustonWeHaveProblemScreen
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.isNullStringOrEmpty
import com.selnetor.feature_leaderboard.ui.ActiveLeaderboardsScreen
import com.selnetor.feature_leaderboard.ui.CompletedLeaderboardsScreen
import com.selnetor.feature_leaderboard.ui.LeaderboardInfoScreen
import com.selnetor.feature_leaderboard.ui.LeaderboardInviteFriendsScreen
import com.selnetor.feature_leaderboard.ui.LeaderboardsHomeScreen
import com.selnetor.feature_leaderboard.ui.createleaderboard.CreateLeaderboardFlowScreen
import com.selnetor.feature_leaderboard.ui.createleaderboard.LeaderboardParticipantProfileScreen
import com.selnetor.feature_leaderboard.ui.join.JoinLeaderboardDetailsScreen
import com.selnetor.feature_leaderboard.ui.join.JoinLeaderboardEnterYourNameScreen
import com.selnetor.feature_leaderboard.ui.leaderboard_details.LeaderboardDetailsScreen
import com.selnetor.feature_leaderboard.ui.settings.LeaderboardSettingsAboutScreen
import com.selnetor.feature_leaderboard.ui.settings.LeaderboardSettingsDeleteScreen
import com.selnetor.feature_leaderboard.ui.settings.LeaderboardSettingsLeaveScreen
import com.selnetor.feature_leaderboard.ui.settings.LeaderboardSettingsRenameScreen
import com.selnetor.feature_leaderboard.ui.settings.LeaderboardSettingsScreen
import com.selnetor.feature_leaderboard.ui.share_results.LeaderboardShareResultsScreen
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import com.selnetor.feature_onboarding.ui.registration.AuthWithEmailScreen
import com.selnetor.feature_onboarding.ui.registration.CheckYourEmailScreen
import com.selnetor.feature_settings.data.InputEmailConfiguration
import com.selnetor.feature_settings.screens.InputEmailAddressScreen
import com.selnetor.presentation.composable.choose_region.ChooseRegionCodeScreen
import com.selnetor.presentation.composable.error.ServerProblemScreen

/**
 * Each property below is built once when this object first loads, so every caller reuses the same
 * lambda instance.
 */
internal object `ComposableSingletons$NavigationGraph` {

    // The Compose compiler already holds each content lambda as a composable lambda instance
    private fun ComposableLambdaInstance(
        key: Int,
        content: @Composable (NavBackStackEntry) -> Unit
    ): @Composable (NavBackStackEntry) -> Unit = content

    // Cache of all content lambdas
    val lambda_1 = ComposableLambdaInstance(
        key = -79342614,
        content = { backStackEntry: NavBackStackEntry ->
            HoustonWeHaveProblemScreen(
                backStackEntry.arguments?.getString("errorTitle"),
                backStackEntry.arguments?.getString("errorMessage")
            )
        }
    )

    /**
     * Ignores the back-stack entry because the server problem screen takes no arguments.
     */
    val lambda_2 = ComposableLambdaInstance(
        key = 867824329,
        content = { ServerProblemScreen() }
    )

    /**
     * Shows the region code screen without reading anything from the entry.
     */
    val lambda_3 = ComposableLambdaInstance(
        key = 1814991272,
        content = { ChooseRegionCodeScreen() }
    )

    /**
     * Always opens the update screen in the Required state, so this route cannot show any other
     * update state.
     */
    val lambda_4 = ComposableLambdaInstance(
        key = -1532809081,
        content = { AppUpdateScreen(state = AppUpdateState.Required) }
    )

    /**
     * Shows the leaderboards home screen, which needs no route arguments.
     */
    val lambda_5 = ComposableLambdaInstance(
        key = -585642138,
        content = { LeaderboardsHomeScreen() }
    )

    /**
     * Shows the active leaderboards list, which needs no route arguments.
     */
    val lambda_6 = ComposableLambdaInstance(
        key = -1222805872,
        content = { ActiveLeaderboardsScreen() }
    )

    /**
     * Passes true as the Bundle default, so a missing "shouldShowCreateLeaderboardButton" key
     * shows the button. The trailing elvis gives true for a null Bundle as well, so only an
     * explicit false hides it.
     */
    val lambda_7 = ComposableLambdaInstance(
        key = -275638929,
        content = { backStackEntry: NavBackStackEntry ->
            CompletedLeaderboardsScreen(
                shouldShowCreateLeaderboardButton = backStackEntry.arguments?.getBoolean(
                    "shouldShowCreateLeaderboardButton", true
                ) ?: true
            )
        }
    )

    /**
     * entryPoint stays null when either the Bundle or the key is missing, and the screen receives
     * it unchanged.
     */
    val lambda_8 = ComposableLambdaInstance(
        key = 671528014,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardInfoScreen(
                entryPoint = backStackEntry.arguments?.getString("entryPoint")
            )
        }
    )

    /**
     * The two entry points are read from "entryPointUserName" and "entryPointInvite", whose keys
     * differ from the parameter names, and either one may be null.
     */
    val lambda_9 = ComposableLambdaInstance(
        key = 1618694957,
        content = { backStackEntry: NavBackStackEntry ->
            CreateLeaderboardFlowScreen(
                entryPointLeaderboardUserName = backStackEntry.arguments?.getString("entryPointUserName"),
                entryPointLeaderboardInvite = backStackEntry.arguments?.getString("entryPointInvite")
            )
        }
    )

    /**
     * Forwards leaderboardId as a nullable string, with no empty-string fallback, unlike the
     * participant profile route.
     */
    val lambda_10 = ComposableLambdaInstance(
        key = -1729105396,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardDetailsScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId")
            )
        }
    )

    /**
     * userId comes from the "userdId" key, so senders must use that exact spelling.
     * Bundle.getBoolean returns false for an absent key, so isCreator is false both when the key
     * is missing and when the Bundle is null. Missing ids become "" here, while the start date and
     * entry point stay nullable.
     */
    val lambda_11 = ComposableLambdaInstance(
        key = -781938453,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardParticipantProfileScreen(
                userId = backStackEntry.arguments?.getString("userdId") ?: "",
                isCreator = backStackEntry.arguments?.getBoolean("isCreator") ?: false,
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId") ?: "",
                startLeaderboardDate = backStackEntry.arguments?.getString("startLeaderboardDate"),
                entryPoint = backStackEntry.arguments?.getString("entryPoint")
            )
        }
    )

    /**
     * Bundle.getInt returns 0 for an absent key, so the elvis fallbacks apply only when the whole
     * Bundle is null. For example, a Bundle without "lengthInDays" gives 0, not
     * LeaderboardConfigManager.lengthInDays. memberCount has no fallback and is null only for a
     * null Bundle. avatarUrl becomes null whenever isNullStringOrEmpty flags it.
     * participantRankings hands the raw, possibly null string to asJsonArrayToListOfStrings.
     */
    val lambda_12 = ComposableLambdaInstance(
        key = 165228490,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardShareResultsScreen(
                userName = backStackEntry.arguments?.getString("userName") ?: "",
                leaderboardName = backStackEntry.arguments?.getString("leaderboardName") ?: "",
                avatarUrl = backStackEntry.arguments?.getString("avatarUrl")
                    .run { if (this.isNullStringOrEmpty()) null else this },
                rank = backStackEntry.arguments?.getInt("rank") ?: 0,
                totalSteps = backStackEntry.arguments?.getInt("totalSteps") ?: 0,
                participantRankings = backStackEntry.arguments?.getString("participantRankings").asJsonArrayToListOfStrings(),
                startDate = backStackEntry.arguments?.getString("startDateLeaderboard"),
                endDate = backStackEntry.arguments?.getString("endDateLeaderboard"),
                memberCount = backStackEntry.arguments?.getInt("memberCount"),
                lengthInDays = backStackEntry.arguments?.getInt("lengthInDays") ?: LeaderboardConfigManager.lengthInDays
            )
        }
    )

    /**
     * The same Bundle rule applies here: amICreator is false, and maxParticipants and lengthInDays
     * are 0, when their keys are missing from a present Bundle. The LeaderboardConfigManager
     * defaults are used only when the Bundle is null. For example, a Bundle holding only
     * "leaderboardId" yields maxParticipants = 0.
     */
    val lambda_13 = ComposableLambdaInstance(
        key = 1112395433,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardSettingsScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId"),
                startDate = backStackEntry.arguments?.getString("startDateLeaderboard"),
                endDate = backStackEntry.arguments?.getString("endDateLeaderboard"),
                amICreator = backStackEntry.arguments?.getBoolean("amICreatorLeaderboard") ?: false,
                maxParticipants = backStackEntry.arguments?.getInt("maxParticipants") ?: LeaderboardConfigManager.maxParticipants,
                lengthInDays = backStackEntry.arguments?.getInt("lengthInDays") ?: LeaderboardConfigManager.lengthInDays
            )
        }
    )

    /**
     * Reads dates and limits under the same keys as the settings route, so a caller can forward
     * that route's arguments unchanged.
     */
    val lambda_14 = ComposableLambdaInstance(
        key = 2059562376,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardSettingsAboutScreen(
                startDate = backStackEntry.arguments?.getString("startDateLeaderboard"),
                endDate = backStackEntry.arguments?.getString("endDateLeaderboard"),
                maxParticipants = backStackEntry.arguments?.getInt("maxParticipants") ?: LeaderboardConfigManager.maxParticipants,
                lengthInDays = backStackEntry.arguments?.getInt("lengthInDays") ?: LeaderboardConfigManager.lengthInDays
            )
        }
    )

    /**
     * The rename, leave and delete routes each read only "leaderboardId" and forward it as
     * nullable.
     */
    val lambda_15 = ComposableLambdaInstance(
        key = -1288237977,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardSettingsRenameScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId")
            )
        }
    )

    /**
     * Leave confirmation receives the same nullable leaderboardId as the rename route.
     */
    val lambda_16 = ComposableLambdaInstance(
        key = -1925401711,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardSettingsLeaveScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId")
            )
        }
    )

    /**
     * Delete confirmation receives the same nullable leaderboardId as the rename route.
     */
    val lambda_17 = ComposableLambdaInstance(
        key = -978234768,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardSettingsDeleteScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId")
            )
        }
    )

    /**
     * Unlike the settings routes, this route reads its dates from the plain "startDate" and
     * "endDate" keys. showBackButton falls back to true only for a null Bundle. A present Bundle
     * without the key gives false from getBoolean, so callers that want the back button must set
     * it explicitly.
     */
    val lambda_18 = ComposableLambdaInstance(
        key = -31067825,
        content = { backStackEntry: NavBackStackEntry ->
            LeaderboardInviteFriendsScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId"),
                leaderboardName = backStackEntry.arguments?.getString("leaderboardName") ?: "",
                startDate = backStackEntry.arguments?.getString("startDate"),
                endDate = backStackEntry.arguments?.getString("endDate"),
                maxParticipants = backStackEntry.arguments?.getInt("maxParticipants") ?: LeaderboardConfigManager.maxParticipants,
                lengthInDays = backStackEntry.arguments?.getInt("lengthInDays") ?: LeaderboardConfigManager.lengthInDays,
                entryPoint = backStackEntry.arguments?.getString("entryPoint"),
                showBackButton = backStackEntry.arguments?.getBoolean("showBackButton") ?: true
            )
        }
    )

    /**
     * Join details screen gets a nullable leaderboardId with no fallback.
     */
    val lambda_19 = ComposableLambdaInstance(
        key = 916099118,
        content = { backStackEntry: NavBackStackEntry ->
            JoinLeaderboardDetailsScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId")
            )
        }
    )

    /**
     * The name-entry step of joining takes the same nullable leaderboardId as the join details
     * step.
     */
    val lambda_20 = ComposableLambdaInstance(
        key = 1863266061,
        content = { backStackEntry: NavBackStackEntry ->
            JoinLeaderboardEnterYourNameScreen(
                leaderboardId = backStackEntry.arguments?.getString("leaderboardId")
            )
        }
    )

    /**
     * Sign-up and sign-in share one screen and differ only in the AuthConfiguration they pass.
     */
    val lambda_21 = ComposableLambdaInstance(
        key = 409799594,
        content = { AuthWithEmailScreen(authConfiguration = AuthConfiguration.SIGN_UP) }
    )

    /**
     * Sign-in variant of the shared email auth screen.
     */
    val lambda_22 = ComposableLambdaInstance(
        key = 1356966537,
        content = { AuthWithEmailScreen(authConfiguration = AuthConfiguration.SIGN_IN) }
    )

    /**
     * digitCode and email default to "" when missing, so the confirmation screen never receives
     * null for either value.
     */
    val lambda_23 = ComposableLambdaInstance(
        key = -1990833816,
        content = { backStackEntry: NavBackStackEntry ->
            val digitCode = backStackEntry.arguments?.getString("digitCode") ?: ""
            val numericPart = when {
                // A blank code such as "   " collapses to "". Any other value, including one with
                // surrounding spaces like " 1234", is passed through untrimmed.
                digitCode.isBlank() -> ""
                else -> digitCode
            }
            CheckYourEmailScreen(
                digitCode = numericPart,
                email = backStackEntry.arguments?.getString("email") ?: "",
                authConfiguration = AuthConfiguration.SIGN_IN
            )
        }
    )

    /**
     * Uses the same digit-code handling as the sign-in variant above and differs only by passing
     * AuthConfiguration.SIGN_UP, so a change to that handling must be made in both lambdas.
     */
    val lambda_24 = ComposableLambdaInstance(
        key = 1666969746,
        content = { backStackEntry: NavBackStackEntry ->
            val digitCode = backStackEntry.arguments?.getString("digitCode") ?: ""
            val numericPart = when {
                digitCode.isBlank() -> ""
                else -> digitCode
            }
            CheckYourEmailScreen(
                digitCode = numericPart,
                email = backStackEntry.arguments?.getString("email") ?: "",
                authConfiguration = AuthConfiguration.SIGN_UP
            )
        }
    )

    /**
     * Email entry opened from settings uses InputEmailConfiguration.Add.Settings. The next lambda
     * differs only in its configuration.
     */
    val lambda_25 = ComposableLambdaInstance(
        key = -1680830607,
        content = {
            InputEmailAddressScreen(
                inputEmailConfiguration = InputEmailConfiguration.Add.Settings
            )
        }
    )

    /**
     * The Add.Auth variant reads nothing from the entry.
     */
    val lambda_26 = ComposableLambdaInstance(
        key = -733663664,
        content = {
            InputEmailAddressScreen(
                inputEmailConfiguration = InputEmailConfiguration.Add.Auth
            )
        }
    )

    /**
     * Verify carries "offerId", which is null when the key is absent or the Bundle is null.
     */
    val lambda_27 = ComposableLambdaInstance(
        key = 213503279,
        content = { backStackEntry: NavBackStackEntry ->
            InputEmailAddressScreen(
                inputEmailConfiguration = InputEmailConfiguration.Verify(
                    offerId = backStackEntry.arguments?.getString("offerId")
                )
            )
        }
    )

    /**
     * The Change configuration takes no arguments from the entry.
     */
    val lambda_28 = ComposableLambdaInstance(
        key = 1160670222,
        content = {
            InputEmailAddressScreen(
                inputEmailConfiguration = InputEmailConfiguration.Change
            )
        }
    )
}
