package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.DashboardDirections
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.OtherDirections
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.directions.ShopDirections

/**
 * Registers every route the app can navigate to. Calling navController.navigate with a route that
 * is not registered here throws IllegalArgumentException. So each new direction needs its own
 * composable entry, even when it reuses an existing screen.
 */
@Composable
fun NavigationGraph(navController: NavHostController) {
    // The start destination comes from OnboardingDirections.splash. Its route must also be
    // registered below, or NavHost fails when the graph is first built.
    NavHost(
        navController = navController,
        startDestination = OnboardingDirections.splash.destination,
    ) {
        // Dashboard, shop, settings and profile routes all render HomeScreen. These entries differ
        // only in their route and arguments. Removing one breaks navigation to that route, even
        // though the screen it shows stays in use.
        composable(
            route = AuthenticationDirections.dashboard.destination,
        ) {
            // Both handlers are composed before the screen content, on the root handle of the same
            // navController. They run only while a destination that calls them is on screen.
            // Entries without these two calls, such as the leaderboard, email sign-in and
            // OtherDirections routes, run neither handler.
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        // The declared arguments must match the placeholders in the destination string. A navigate
        // call whose route leaves out a required argument without a default does not match this
        // entry.
        composable(
            route = DashboardDirections.partnersAppCampaign.destination,
            arguments = DashboardDirections.partnersAppCampaign.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.shop.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.inviteFriends.destination,
            arguments = ShopDirections.inviteFriends.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.inviteCampaigns.destination,
            arguments = ShopDirections.inviteCampaigns.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.orders.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.settings.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        // Two deep link patterns are declared so that a link with either the HTTP or the HTTPS
        // form opens this route. An external link only reaches it if the hosting activity's intent
        // filter also accepts that URI.
        composable(
            route = SettingsDirections.privacyPolicy.destination,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = BuildConfig.PRIVACY_POLICY_URL_HTTP
                },
                navDeepLink {
                    uriPattern = BuildConfig.PRIVACY_POLICY_URL_HTTPS
                }
            )
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.termConditions.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.howToUseSelnetor.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.deleteAccount.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.personalInfo.destination,
            arguments = SettingsDirections.personalInfo.arguments
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.integration.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.diagnostics.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = SettingsDirections.helpCenter.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        // This entry must stay registered because NavHost above uses it as the start destination.
        composable(
            route = OnboardingDirections.splash.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            SplashScreen()
        }

        composable(
            route = OnboardingDirections.onboarding.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            // This passes the SavedStateHandle of this back stack entry to HandleOtherRoutes. That
            // state belongs to this entry: it survives process recreation and is discarded when
            // the entry is popped. Entries that call HandleOtherRoutes() without it do not get a
            // handle.
            navController.rootHandle().HandleOtherRoutes(savedStateHandle = it.savedStateHandle)
            OnboardingScreen()
        }

        composable(
            route = OnboardingDirections.promptToAttachAuthMethods.destination,
            arguments = OnboardingDirections.promptToAttachAuthMethods.arguments
        ) { backStackEntry ->
            navController.rootHandle().HandleInternalRoutes()
            // The lambda parameter is named backStackEntry here, but it is the same entry that
            // other blocks reach as it.
            navController.rootHandle().HandleOtherRoutes(savedStateHandle = backStackEntry.savedStateHandle)
            SignUpAccountScreen()
        }

        composable(
            route = OnboardingDirections.configurationStepsWithoutChoosingRegion.destination,
            arguments = OnboardingDirections.configurationStepsWithoutChoosingRegion.arguments
        ) {
            navController.rootHandle().HandleInternalRoutes()
            // Unlike the three region-choosing variants below, this entry passes no
            // savedStateHandle to HandleOtherRoutes.
            navController.rootHandle().HandleOtherRoutes()
            LoadingScreen()
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegion.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegion.arguments
        ) {
            navController.rootHandle().HandleInternalRoutes()
            // The region-choosing configuration steps, with or without Google, Facebook or email,
            // all pass their entry's savedStateHandle. The plain and progress-based variants do
            // not.
            navController.rootHandle().HandleOtherRoutes(savedStateHandle = it.savedStateHandle)
            LoadingScreen()
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegionWithGoogle.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegionWithGoogle.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes(savedStateHandle = it.savedStateHandle)
            LoadingScreen()
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegionWithFacebook.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegionWithFacebook.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes(savedStateHandle = it.savedStateHandle)
            LoadingScreen()
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegionWithEmail.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegionWithEmail.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes(savedStateHandle = it.savedStateHandle)
            LoadingScreen()
        }

        composable(
            route = OnboardingDirections.configurationAccordingToProgress.destination,
            arguments = OnboardingDirections.configurationAccordingToProgress.arguments
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            LoadingScreen()
        }

        composable(
            route = OnboardingDirections.configurationAfterPhoneAuth.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes(savedStateHandle = it.savedStateHandle)
            LoadingScreen()
        }

        composable(
            route = ProfileDirections.stepHistory.destination,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ProfileDirections.pointsHistory.destination,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ProfileDirections.profile.destination,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ProfileDirections.streakInfo.destination,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.orderDetailsById.destination,
            arguments = ShopDirections.orderDetailsById.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.orderDetailsByParams.destination,
            arguments = ShopDirections.orderDetailsByParams.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.offerDetails.destination,
            arguments = ShopDirections.offerDetails.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.offerDetailsDeepLink.destination,
            arguments = ShopDirections.offerDetailsDeepLink.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.claimOffer.destination,
            arguments = ShopDirections.claimOffer.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        composable(
            route = ShopDirections.favourites.destination,
            arguments = ShopDirections.favourites.arguments,
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            HomeScreen()
        }

        // Routes under OtherDirections show only their screen. Neither HandleInternalRoutes nor
        // HandleOtherRoutes runs while one of them is displayed.
        composable(
            route = OtherDirections.houston.destination,
            arguments = OtherDirections.houston.arguments,
        ) {
            LoadingScreen()
        }

        composable(
            route = OtherDirections.serverProblem.destination,
        ) {
            SuspensionScreen()
        }

        composable(
            route = OtherDirections.countryChoice.destination,
        ) {
            SelectRegionScreen()
        }

        composable(
            route = OtherDirections.updateAppRequired.destination,
            arguments = OtherDirections.updateAppRequired.arguments
        ) {
            UpdateAppScreen()
        }

        // The leaderboards home, active and completed routes all render LeaderboardScreen. None of
        // the leaderboard entries call the route handlers.
        composable(
            route = LeaderboardsDirections.leaderboardsHome.destination,
        ) {
            LeaderboardScreen()
        }
        composable(
            route = LeaderboardsDirections.activeLeaderboards.destination,
        ) {
            LeaderboardScreen()
        }
        composable(
            route = LeaderboardsDirections.completedLeaderboards.destination,
            arguments = LeaderboardsDirections.completedLeaderboards.arguments
        ) {
            LeaderboardScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardInfo.destination,
            arguments = LeaderboardsDirections.leaderboardInfo.arguments
        ) {
            // No screen is shown for this route.
        }
        composable(
            route = LeaderboardsDirections.createLeaderboard.destination,
            arguments = LeaderboardsDirections.createLeaderboard.arguments
        ) {
            // No screen is shown for this route.
        }
        composable(
            route = LeaderboardsDirections.leaderboardDetails.destination,
            arguments = LeaderboardsDirections.leaderboardDetails.arguments
        ) {
            LeaderboardOverallDetailsScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardParticipantProfile.destination,
            arguments = LeaderboardsDirections.leaderboardParticipantProfile.arguments
        ) {
            LeaderboardParticipantProfileScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardShareResults.destination,
            arguments = LeaderboardsDirections.leaderboardShareResults.arguments
        ) {
            LeaderboardShareResultsScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettings.destination,
            arguments = LeaderboardsDirections.leaderboardSettings.arguments
        ) {
            LeaderboardSettingsScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsAbout.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsAbout.arguments
        ) {
            LeaderboardAboutTournamentScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsRename.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsRename.arguments
        ) {
            LeaderboardRenameTournamentScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsLeave.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsLeave.arguments
        ) {
            LeaderboardLeaveTournamentScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsDelete.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsDelete.arguments
        ) {
            LeaderboardDeleteTournamentScreen()
        }
        composable(
            route = LeaderboardsDirections.leaderboardInviteFriendsScreen.destination,
            arguments = LeaderboardsDirections.leaderboardInviteFriendsScreen.arguments
        ) {
            LeaderboardInviteFriendsScreen()
        }
        composable(
            route = LeaderboardsDirections.joinLeaderboard.destination,
            arguments = LeaderboardsDirections.joinLeaderboard.arguments
        ) {
            JoinLeaderboardScreen()
        }
        composable(
            route = LeaderboardsDirections.joinLeaderboardEnterYourName.destination,
            arguments = LeaderboardsDirections.joinLeaderboardEnterYourName.arguments
        ) {
            JoinLeaderboardEnterYourNameScreen()
        }

        // The sign-up and sign-in account screens run both handlers. The email sign-up and sign-in
        // screens that follow do not.
        composable(
            route = OnboardingDirections.signUpAccount.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            SignUpAccountScreen()
        }

        composable(
            route = OnboardingDirections.signInAccount.destination
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            SignInAccountScreen()
        }

        // This screen runs neither route handler, unlike signUpAccount and signInAccount above.
        composable(
            route = OnboardingDirections.signUpWithEmail.destination
        ) {
            SignUpWithEmailScreen()
        }

        composable(
            route = OnboardingDirections.signInWithEmail.destination
        ) {
            SignInWithEmailScreen()
        }

        composable(
            route = OnboardingDirections.signInCheckYourEmail.destination,
            arguments = OnboardingDirections.signInCheckYourEmail.arguments
        ) {
            SignInCheckYourEmailScreen()
        }

        composable(
            route = OnboardingDirections.signUpCheckYourEmail.destination,
            arguments = OnboardingDirections.signUpCheckYourEmail.arguments
        ) {
            SignUpCheckYourEmailScreen()
        }

        composable(
            route = SettingsDirections.addEmailSettings.destination
        ) {
            ChangeEmailScreen()
        }

        composable(
            route = SettingsDirections.addEmailAuth.destination
        ) {
            AddEmailScreen()
        }

        composable(
            route = SettingsDirections.verifyEmail.destination,
            arguments = SettingsDirections.verifyEmail.arguments
        ) {
            VerifyEmailScreen()
        }

        composable(
            route = SettingsDirections.changeEmail.destination
        ) {
            ChangeEmailSettingsScreen()
        }

        // Among the email settings screens, only the three input screens starting here run both
        // route handlers. addEmailSettings, addEmailAuth, verifyEmail and changeEmail show their
        // screen alone.
        composable(
            route = SettingsDirections.changeYourEmailInput.destination,
            arguments = SettingsDirections.changeYourEmailInput.arguments
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            ChangeYourEmailInputScreen()
        }

        composable(
            route = SettingsDirections.addYourEmailInput.destination,
            arguments = SettingsDirections.addYourEmailInput.arguments
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            AddYourEmailInputScreen()
        }

        composable(
            route = SettingsDirections.verifyYourEmailInput.destination,
            arguments = SettingsDirections.verifyYourEmailInput.arguments
        ) {
            navController.rootHandle().HandleInternalRoutes()
            navController.rootHandle().HandleOtherRoutes()
            VerifyYourEmailInputScreen()
        }
    }
}
