/*
 * Picks the screen the app opens at launch from the user's stored auth and onboarding progress, a
 * saved launch link and feature flags. A link saved through setDeepLinkDestination is kept in a
 * file-level variable that the routing reads and then clears once it has handled it.
 * recognizeWhereToGo is the entry point. It checks a private skip flag and then hands over to the
 * routing function. That function sends the user to onboarding, sign-in, sign-up, an account setup
 * step, the dashboard, or a link target resolved by navigateByDeepLink.
 */
package com.selnetor.core_navigation

import android.net.Uri

import androidx.navigation.NavController

import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_navigation.domain.RedirectInviteLinkInfo
import com.selnetor.core_navigation.utils.navigateWithRestoration
import com.selnetor.core_utils.storage.AuthWithEmailStorage
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.isFlagEnabled

import timber.log.Timber

/**
 * Pending launch link. The routing sets it back to null once it has handled a codeVerify link or a
 * target link, so a later call does not act on it again.
 */
var deepLinkDestination: Uri? = null
    private set

/**
 * Stores the link that started the app, to be handled by recognizeWhereToGo.
 */
fun setDeepLinkDestination(uri: Uri?) {
    deepLinkDestination = uri
}
/**
 * True after a call made with byDeeplink, so the next call without byDeeplink does no navigation;
 * that skipped call resets it to false.
 */
private var skipNavigation: Boolean = false

/**
 * @param byDeeplink set to true if launch happens by deeplink
 * */
suspend fun IsUserAuthenticatedOrNotRecognizer.recognizeWhereToGo(
    navController: NavController,
    featureFlagManager: FeatureFlagManager,
    authWithEmailStorage: AuthWithEmailStorage? = null,
    byDeeplink: Boolean = false,
    redirectToOfferDetailsScreen: String? = null,
    getInfoToRedirectInviteLink: suspend () -> RedirectInviteLinkInfo = { RedirectInviteLinkInfo(10, 10, false) },
) {
    // New value for skipNavigation. Trace: a deep-link call navigates and sets the flag to true,
    // the next plain call is skipped and sets it to false, and the plain call after that navigates
    // again.
    var sbd = byDeeplink
    // A deep-link call always navigates, even while the skip flag is set.
    if (skipNavigation.not() || byDeeplink) {
        recognizeWhereToGoInCaseUserIsAuthenticatedOrNot(
            navController,
            featureFlagManager,
            authWithEmailStorage,
            this,
            redirectToOfferDetailsScreen,
            getInfoToRedirectInviteLink
        )
    } else {
        sbd = false
    }
    // after a deep link launch the next regular launch navigation is skipped once
    skipNavigation = sbd
}


/**
 * Routes in three cases: no stored token (email code link or onboarding), a token with an
 * unfinished auth flow (attach prompt or setup step), and a finished flow (dashboard or link
 * target, possibly followed by an attach prompt).
 */
private suspend fun recognizeWhereToGoInCaseUserIsAuthenticatedOrNot(
    navController: NavController,
    featureFlagManager: FeatureFlagManager,
    authWithEmailStorage: AuthWithEmailStorage? = null,
    recognizer: IsUserAuthenticatedOrNotRecognizer,
    redirectToOfferDetailsScreen: String?,
    getInfoToRedirectInviteLink: suspend () -> RedirectInviteLinkInfo
) {
    if (recognizer.isTokenExists().not()) {
        if (deepLinkDestination?.path?.contains("/codeVerify") == true) {
            // A missing code query parameter is passed on as an empty string.
            val code = deepLinkDestination?.getQueryParameter("code") ?: ""
            // Without storage nothing navigates and the link stays set, but the function still
            // returns.
            if (authWithEmailStorage != null) {
                // The stored flow decides between the sign-in and sign-up check-your-email
                // screens; any other configuration yields no direction.
                val direction = when (authWithEmailStorage.getAuthConfiguration()) {
                    AuthConfiguration.SIGN_IN -> OnboardingDirections.signInCheckYourEmail(
                        authWithEmailStorage.getEmail() ?: "",
                        code
                    )

                    AuthConfiguration.SIGN_UP -> OnboardingDirections.signUpCheckYourEmail(
                        authWithEmailStorage.getEmail() ?: "",
                        code
                    )

                    else -> null
                }
                // Cleared before navigating, so the link is consumed even when no direction was
                // chosen.
                deepLinkDestination = null
                if (direction != null) {
                    navController.navigateWithRestoration(direction)
                }
            }
            return
        } else {
            // Onboarding comes first. Only once it is passed does the signup flag choose between
            // the sign-in and sign-up account screens.
            val nextDestination = if (recognizer.isOnboardingPassed().not()) {
                OnboardingDirections.onboarding.destination
            } else {
                if (recognizer.isSignUpPassed()) {
                    // user had completed signup, but hasn't completed login flow.
                    OnboardingDirections.signInAccount.destination
                } else {
                    // user is on sign up flow
                    OnboardingDirections.signUpAccount.destination
                }
            }

            // launchSingleTop keeps a repeated call from stacking a second copy of a destination
            // that is already on top.
            navController.navigate(nextDestination) {
                launchSingleTop = true
            }
        }
    } else {
        // True when ShowNotificationScreen is off. It is passed to the recognizer so completion is
        // judged for a flow without the notification step.
        val targetFlowWithoutNotifications =
            !featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen)
        if (recognizer.isUserCompletedAuthFlow(targetFlowWithoutNotifications).not()) {
            // Users with no social account attached get the attach prompt with true before any
            // setup step.
            if (recognizer.isAnySocialAccountAttached().not()) {
                val destination = OnboardingDirections.promptToAttachAuthMethods(true)

                navController.navigate(destination) {
                    launchSingleTop = true
                }
            } else {
                val userRegionCode = recognizer.getUserRegionCode()
                val isStepSourceChoiceConfirmed = recognizer.isStepSourceChoiceConfirmed()

                // These logs only trace the flag and notification values; the route uses the value
                // computed below.
                Timber.tag("SelnetorFeatureFlags").d(
                    "!featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen): %s",
                    !featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen)
                )
                Timber.tag("SelnetorFeatureFlags")
                    .d("recognizer.getUseNotifications(): %s", recognizer.getUseNotifications())
                Timber.tag("SelnetorFeatureFlags")
                    .d(
                        "recognizer.getUseNotifications(!featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen) %s",
                        recognizer.getUseNotifications(
                            !featureFlagManager.state.value.isFlagEnabled(
                                FeatureFlagKey.ShowNotificationScreen
                            )
                        )
                    )
                val useNotifications = recognizer.getUseNotifications(
                    !featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowNotificationScreen)
                )
                // The setup screen is chosen from the region code, the region confirmation, the
                // step-source confirmation and the notification choice together.
                val destination = OnboardingDirections.configurationAccordingToProgress(
                    userRegionCode,
                    recognizer.isRegionConfirmed(),
                    isStepSourceChoiceConfirmed,
                    useNotifications
                )
                // Unlike the other branches, this navigate does not set launchSingleTop.
                navController.navigate(destination)
            }
        } else {
            if (deepLinkDestination == null) {
                navController.navigate(AuthenticationDirections.dashboard.destination) {
                    launchSingleTop = true
                }
            } else {
                // A link target that cannot be resolved falls back to the dashboard through the
                // failure callback.
                navigateByDeepLink(
                    navController = navController,
                    featureFlagManager = featureFlagManager,
                    redirectToOfferDetailsScreen = redirectToOfferDetailsScreen,
                    getInfoToRedirectInviteLink = getInfoToRedirectInviteLink
                ) {
                    navController.navigate(AuthenticationDirections.dashboard.destination) {
                        launchSingleTop = true
                    }
                }
            }
            // Runs after the dashboard or link navigation, so the attach prompt with false is
            // pushed on top of it.
            if (recognizer.isAnySocialAccountAttached().not()) {
                navController.navigate(
                    OnboardingDirections
                        .promptToAttachAuthMethods(false)
                )
            }
        }
    }
}

/**
 * Navigates to the screen named by the `target` query parameter of the deep link,
 * or calls [onFailure] when no screen matches.
 * */
private suspend fun navigateByDeepLink(
    navController: NavController,
    featureFlagManager: FeatureFlagManager,
    redirectToOfferDetailsScreen: String?,
    getInfoToRedirectInviteLink: suspend () -> RedirectInviteLinkInfo,
    onFailure: () -> Unit,
) {
    // A missing target parameter or an unknown value maps to null. The offer target uses the
    // caller's route, which may itself be null.
    val destination = when (deepLinkDestination?.getQueryParameter("target")) {
        "dashboard" -> AuthenticationDirections.dashboard.destination
        "marketplace" -> ShopDirections.shop.destination
        "orders" -> ShopDirections.orders.destination
        "invite" -> {
            // The invite amounts are fetched only for this target. The default fetcher returns a
            // non-campaign info, which leads to inviteFriends.
            val (pointAmount, lifeAmount, isCampaign) = getInfoToRedirectInviteLink()
            if (isCampaign){
                ShopDirections.inviteCampaigns(pointAmount, lifeAmount)
            } else {
                ShopDirections.inviteFriends(pointAmount, lifeAmount)
            }
        }

        "leaderboards" -> {
            // With LeaderboardEnabledKey off, a leaderboards link is treated as unmatched.
            if (featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.LeaderboardEnabledKey)) {
                LeaderboardsDirections.leaderboardsHome.destination
            } else {
                null
            }
        }

        "profile" -> ProfileDirections.profile.destination
        "pointsHistory" -> ProfileDirections.pointsHistory.destination
        "stepHistory" -> ProfileDirections.stepHistory.destination
        "favorites" -> ShopDirections.favourites.destination
        "offer" -> redirectToOfferDetailsScreen
        "settings" -> SettingsDirections.settings.destination
        "settingsHowToUseSelnetor" -> SettingsDirections.howToUseSelnetor.destination
        "settingsDiagnostics" -> SettingsDirections.diagnostics.destination
        else -> null
    }
    // Cleared before navigating or failing, so even an unmatched link is consumed once.
    deepLinkDestination = null

    if (destination != null) {
        // Route strings equal to these five names go through navigateWithRestoration; every other
        // route uses a plain navigate.
        when (destination) {
            "marketplace" -> navController.navigateWithRestoration(destination)
            "leaderboardsHome" -> navController.navigateWithRestoration(destination)
            "profile" -> navController.navigateWithRestoration(destination)
            "favourites" -> navController.navigateWithRestoration(destination)
            "orders" -> navController.navigateWithRestoration(destination)
            else -> navController.navigate(destination)
        }
    } else {
        // Reached for an unknown or missing target, a disabled leaderboard, or a null offer route.
        onFailure()
    }
}
