/*
 * Builds the app's one Compose navigation graph: a NavHost, bound to the caller's
 * NavHostController, that maps each route string from the Directions objects to the screen shown
 * for it. When the controller navigates to a route, NavHost matches it against these registrations
 * and parses any declared arguments into a NavBackStackEntry. It then runs that registration's
 * content lambda. Most lambdas first build a screen from navController and then call it with the
 * entry. The rest hand only the entry to a lambda held in `ComposableSingletons$NavigationGraph`.
 * The graph opens on the splash route.
 */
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
 * Must be called from composition. The navController passed in has to be the same one the screens
 * use to navigate, because NavHost sets this graph on that controller; a controller created
 * elsewhere has no graph and cannot reach these routes.
 */
@Composable
fun NavigationGraph(navController: NavHostController) {
    // The start destination is read from OnboardingDirections.splash, and the splash entry further
    // down registers that same string. Removing that entry, or pointing this at a route not
    // registered here, leaves the graph without a valid start destination.
    NavHost(
        navController = navController,
        startDestination = OnboardingDirections.splash.destination,
    ) {
        // Each entry shows the screen its *Entry / *Destination class or composable lambda names
        // for the route, with the route's arguments. Removing one breaks navigation to that route.
        composable(
            route = AuthenticationDirections.dashboard.destination,
        ) {
            // The dashboard route comes from AuthenticationDirections rather than
            // DashboardDirections, so callers must navigate with that object's destination string
            // to land here. Most entries below use the same two-step call: first give the screen
            // the controller, then pass it the back stack entry.
            DashboardDestination(navController)(it)
        }

        composable(
            route = DashboardDirections.partnersAppCampaign.destination,
            arguments = DashboardDirections.partnersAppCampaign.arguments,
        ) {
            // Unlike the dashboard, this route passes an argument list. NavHost uses it to parse
            // and type the values carried in the route string before the entry reaches the screen,
            // so the argument names must match the placeholders in the destination for the values
            // to be filled in.
            PartnersAppRewardDestination(navController)(it)
        }

        composable(
            route = ShopDirections.shop.destination
        ) {
            // The shop route passes no argument list, so NavHost applies no declared types or
            // defaults for it.
            MarketplaceEntry(navController)(it)
        }

        composable(
            route = ShopDirections.inviteFriends.destination,
            arguments = ShopDirections.inviteFriends.arguments,
        ) {
            // inviteFriends and inviteCampaigns below are separate routes, each with its own
            // argument list and its own screen, so navigating to one never shows the other.
            NavigationGraphLambda4(navController)(it)
        }

        composable(
            route = ShopDirections.inviteCampaigns.destination,
            arguments = ShopDirections.inviteCampaigns.arguments,
        ) {
            InviteFriendsCampaignEntry(navController)(it)
        }

        composable(
            route = ShopDirections.orders.destination
        ) {
            // Orders list route. Single-order screens are registered further down under the
            // orderDetails routes.
            MyOrdersEntry(navController)(it)
        }

        composable(
            route = SettingsDirections.settings.destination
        ) {
            // Settings root. The settings sub-screens below each have their own route, so backing
            // out of one returns to whatever entry sits under it on the back stack.
            SettingsEntry(navController)(it)
        }

        // Two deep link patterns are declared so that a link with either the HTTP or the HTTPS
        // form opens this route, and the system's permission-usage and Health Connect rationale
        // actions open it too. An external link only reaches it if the hosting activity's intent
        // filter also accepts that URI.
        composable(
            route = SettingsDirections.privacyPolicy.destination,
            deepLinks = listOf(
                navDeepLink {
                    // BuildConfig values are fixed at build time, so changing this URL means
                    // changing the build configuration, not this file.
                    uriPattern = BuildConfig.PRIVACY_POLICY_URL_HTTP
                },
                navDeepLink {
                    uriPattern = BuildConfig.PRIVACY_POLICY_URL_HTTPS
                },
                navDeepLink(PermissionUsageDeepLink),
                navDeepLink(ShowPermissionsRationaleDeepLink),
            )
        ) {
            // Whether the user arrives through in-app navigation or through any of the deep links
            // above, this route builds the same destination from navController and the entry.
            SettingsPrivacyDestination(navController)(it)
        }

        composable(
            route = SettingsDirections.termConditions.destination
        ) {
            SettingsTermsDestination(navController)(it)
        }

        composable(
            route = SettingsDirections.howToUseSelnetor.destination
        ) {
            SettingsHowToUseDestination(navController)(it)
        }

        composable(
            route = SettingsDirections.deleteAccount.destination
        ) {
            SettingsDeleteAccountDestination(navController)(it)
        }

        composable(
            route = SettingsDirections.personalInfo.destination,
            arguments = SettingsDirections.personalInfo.arguments
        ) {
            // personalInfo is the only settings route in this group that passes an argument list,
            // so it is the only one here whose screen gets typed values from the entry.
            PersonalInfoDestination(navController)(it)
        }

        composable(
            route = SettingsDirections.integration.destination
        ) {
            SettingsIntegrationDestination(navController)(it)
        }

        composable(
            route = SettingsDirections.diagnostics.destination
        ) {
            // The diagnostics and help-center routes take no arguments. Their screens receive only
            // the controller and an entry without declared values.
            SettingsDiagnosticsDestination(navController)(it)
        }

        composable(
            route = SettingsDirections.helpCenter.destination
        ) {
            SettingsHelpCenterDestination(navController)(it)
        }

        composable(
            route = OnboardingDirections.splash.destination
        ) {
            // Because the NavHost call names this route as its start destination, this is the
            // screen shown when the back stack is first built.
            SplashDestination(navController)(it)
        }

        composable(
            route = OnboardingDirections.onboarding.destination
        ) {
            OnboardingInfoDestination(navController)(it)
        }

        // The parameter is named backStackEntry instead of it, but the value handed on is the same
        // entry every other lambda passes.
        composable(
            route = OnboardingDirections.promptToAttachAuthMethods.destination,
            arguments = OnboardingDirections.promptToAttachAuthMethods.arguments
        ) { backStackEntry ->
            PromptToAttachAuthMethodDestination(navController)(backStackEntry)
        }

        // The configuration steps are split into several routes: without a region choice, with a
        // region choice, and with a region choice for Google, Facebook and email. Each has its own
        // destination and argument list, so callers choose the flow by choosing which direction
        // they navigate to.
        composable(
            route = OnboardingDirections.configurationStepsWithoutChoosingRegion.destination,
            arguments = OnboardingDirections.configurationStepsWithoutChoosingRegion.arguments
        ) {
            AccountAuthConfigurationEntry(navController)(it)
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegion.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegion.arguments
        ) {
            AccountAuthWithLogInChoosingRegion(navController)(it)
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegionWithGoogle.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegionWithGoogle.arguments,
        ) {
            // The Google, Facebook and email variants below differ only in the route, argument
            // list and screen they use. Adding another sign-in provider needs its own direction
            // and registration like these.
            AccountAuthWithGoogle(navController)(it)
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegionWithFacebook.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegionWithFacebook.arguments,
        ) {
            AccountAuthWithFacebook(navController)(it)
        }

        composable(
            route = OnboardingDirections.configurationStepsWithChoosingRegionWithEmail.destination,
            arguments = OnboardingDirections.configurationStepsWithChoosingRegionWithEmail.arguments,
        ) {
            AccountAuthWithEmail(navController)(it)
        }

        composable(
            route = OnboardingDirections.configurationAccordingToProgress.destination,
            arguments = OnboardingDirections.configurationAccordingToProgress.arguments
        ) {
            // This route passes an argument list, while the phone-auth configuration route below
            // passes none. Only this one gets declared argument values in its entry.
            CustomConfigurationEntry(navController)(it)
        }

        composable(
            route = OnboardingDirections.configurationAfterPhoneAuth.destination
        ) {
            PhoneAuthConfigurationEntry(navController)(it)
        }

        composable(
            route = ProfileDirections.stepHistory.destination,
        ) {
            // The profile routes here pass no argument list. Their screens get the controller plus
            // an entry without declared values.
            StepsHistoryEntry(navController)(it)
        }

        composable(
            route = ProfileDirections.pointsHistory.destination,
        ) {
            PointsHistoryEntry(navController)(it)
        }

        composable(
            route = ProfileDirections.profile.destination,
        ) {
            NavigationGraphLambda30(navController)(it)
        }

        composable(
            route = ProfileDirections.streakInfo.destination,
        ) {
            NavigationGraphLambda31(navController)(it)
        }

        composable(
            route = ShopDirections.orderDetailsById.destination,
            arguments = ShopDirections.orderDetailsById.arguments,
        ) {
            // Order details can be reached by id or by a set of parameters. The two are separate
            // routes, each with its own argument list and screen, so a change to one route's
            // arguments does not affect the other.
            NavigationGraphLambda32(navController)(it)
        }

        composable(
            route = ShopDirections.orderDetailsByParams.destination,
            arguments = ShopDirections.orderDetailsByParams.arguments,
        ) {
            NavigationGraphLambda33(navController)(it)
        }

        composable(
            route = ShopDirections.offerDetails.destination,
            arguments = ShopDirections.offerDetails.arguments,
        ) {
            NavigationGraphLambda34(navController)(it)
        }

        composable(
            route = ShopDirections.offerDetailsDeepLink.destination,
            arguments = ShopDirections.offerDetailsDeepLink.arguments,
        ) {
            // offerDetailsDeepLink is a separate route from offerDetails, with its own arguments
            // and its own screen. Links built for one route string do not match the other.
            NavigationGraphLambda35(navController)(it)
        }

        composable(
            route = ShopDirections.claimOffer.destination,
            arguments = ShopDirections.claimOffer.arguments,
        ) {
            NavigationGraphLambda36(navController)(it)
        }

        composable(
            route = ShopDirections.favourites.destination,
            arguments = ShopDirections.favourites.arguments,
        ) {
            // favourites passes an argument list, so its screen reads parsed values from the
            // entry.
            NavigationGraphLambda37(navController)(it)
        }

        composable(
            route = OtherDirections.houston.destination,
            arguments = OtherDirections.houston.arguments,
        ) {
            // From here on, many entries pass only the back stack entry to a lambda held in
            // `ComposableSingletons$NavigationGraph`. These calls do not hand navController in,
            // unlike the entries above.
            `ComposableSingletons$NavigationGraph`.lambda_1(it)
        }

        composable(
            route = OtherDirections.serverProblem.destination,
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_2(it)
        }

        composable(
            route = OtherDirections.countryChoice.destination,
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_3(it)
        }

        composable(
            route = OtherDirections.updateAppRequired.destination,
            arguments = OtherDirections.updateAppRequired.arguments
        ) {
            // updateAppRequired passes an argument list, while the server-problem and
            // country-choice routes above it pass none.
            `ComposableSingletons$NavigationGraph`.lambda_4(it)
        }

        composable(
            route = LeaderboardsDirections.leaderboardsHome.destination,
        ) {
            // The leaderboard routes that follow all use the entry-only call. The home, active and
            // completed routes come first, and only completed passes an argument list among those
            // three.
            `ComposableSingletons$NavigationGraph`.lambda_5(it)
        }
        composable(
            route = LeaderboardsDirections.activeLeaderboards.destination,
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_6(it)
        }
        composable(
            route = LeaderboardsDirections.completedLeaderboards.destination,
            arguments = LeaderboardsDirections.completedLeaderboards.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_7(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardInfo.destination,
            arguments = LeaderboardsDirections.leaderboardInfo.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_8(it)
        }
        composable(
            route = LeaderboardsDirections.createLeaderboard.destination,
            arguments = LeaderboardsDirections.createLeaderboard.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_9(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardDetails.destination,
            arguments = LeaderboardsDirections.leaderboardDetails.arguments
        ) {
            // Leaderboard details, participant profile and share results each declare their own
            // argument list. Navigating to them needs a route string that fills those arguments.
            `ComposableSingletons$NavigationGraph`.lambda_10(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardParticipantProfile.destination,
            arguments = LeaderboardsDirections.leaderboardParticipantProfile.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_11(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardShareResults.destination,
            arguments = LeaderboardsDirections.leaderboardShareResults.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_12(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettings.destination,
            arguments = LeaderboardsDirections.leaderboardSettings.arguments
        ) {
            // The settings root and its about, rename, leave and delete sub-screens are separate
            // routes, each with its own argument list, so every one of them must be navigated to
            // with its own filled route string.
            `ComposableSingletons$NavigationGraph`.lambda_13(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsAbout.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsAbout.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_14(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsRename.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsRename.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_15(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsLeave.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsLeave.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_16(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardSettingsDelete.destination,
            arguments = LeaderboardsDirections.leaderboardSettingsDelete.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_17(it)
        }
        composable(
            route = LeaderboardsDirections.leaderboardInviteFriendsScreen.destination,
            arguments = LeaderboardsDirections.leaderboardInviteFriendsScreen.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_18(it)
        }
        composable(
            route = LeaderboardsDirections.joinLeaderboard.destination,
            arguments = LeaderboardsDirections.joinLeaderboard.arguments
        ) {
            // Joining is split into two routes: joinLeaderboard, then
            // joinLeaderboardEnterYourName. Each declares its own arguments.
            `ComposableSingletons$NavigationGraph`.lambda_19(it)
        }
        composable(
            route = LeaderboardsDirections.joinLeaderboardEnterYourName.destination,
            arguments = LeaderboardsDirections.joinLeaderboardEnterYourName.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_20(it)
        }

        composable(
            route = OnboardingDirections.signUpAccount.destination
        ) {
            // The sign-up and sign-in routes return to the two-step call with navController. The
            // email variants below take only the entry.
            NavigationGraphLambda38(navController)(it)
        }

        composable(
            route = OnboardingDirections.signInAccount.destination
        ) {
            NavigationGraphLambda39(navController)(it)
        }

        composable(
            route = OnboardingDirections.signUpWithEmail.destination
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_21(it)
        }

        composable(
            route = OnboardingDirections.signInWithEmail.destination
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_22(it)
        }

        composable(
            route = OnboardingDirections.signInCheckYourEmail.destination,
            arguments = OnboardingDirections.signInCheckYourEmail.arguments
        ) {
            // The two check-your-email routes pass argument lists, while the signUpWithEmail and
            // signInWithEmail routes above them pass none.
            `ComposableSingletons$NavigationGraph`.lambda_23(it)
        }

        composable(
            route = OnboardingDirections.signUpCheckYourEmail.destination,
            arguments = OnboardingDirections.signUpCheckYourEmail.arguments
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_24(it)
        }

        composable(
            route = SettingsDirections.addEmailSettings.destination
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_25(it)
        }

        composable(
            route = SettingsDirections.addEmailAuth.destination
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_26(it)
        }

        composable(
            route = SettingsDirections.verifyEmail.destination,
            arguments = SettingsDirections.verifyEmail.arguments
        ) {
            // verifyEmail is the only route among these four email-settings entries that passes an
            // argument list.
            `ComposableSingletons$NavigationGraph`.lambda_27(it)
        }

        composable(
            route = SettingsDirections.changeEmail.destination
        ) {
            `ComposableSingletons$NavigationGraph`.lambda_28(it)
        }

        composable(
            route = SettingsDirections.changeYourEmailInput.destination,
            arguments = SettingsDirections.changeYourEmailInput.arguments
        ) {
            // changeYourEmailInput goes back to building its screen with navController first, and
            // passes its own argument list.
            NavigationGraphLambda40(navController)(it)
        }

        composable(
            route = SettingsDirections.addYourEmailInput.destination,
            arguments = SettingsDirections.addYourEmailInput.arguments
        ) {
            // addYourEmailInput is served by CheckYourEmailAuthEntry, and verifyYourEmailInput
            // below by CheckYourEmailPurchaseEntry. Each route passes its own argument list.
            CheckYourEmailAuthEntry(navController)(it)
        }

        composable(
            route = SettingsDirections.verifyYourEmailInput.destination,
            arguments = SettingsDirections.verifyYourEmailInput.arguments
        ) {
            CheckYourEmailPurchaseEntry(navController)(it)
        }
    }
}
