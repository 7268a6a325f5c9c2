/*
 * Declares the splash, sign-in, sign-up and onboarding configuration destinations as navigation
 * commands. Each has a root route and, where the screen needs input, typed navigation arguments.
 * The first seven come from newNavigationCommand with no arguments. The rest use their own
 * NavCommand classes. All of them reach AllDirections.list in declaration order, when
 * OnboardingDirections is first accessed.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.selnetor.core_navigation.NavigationCommand

// Each command is also registered in AllDirections.
object OnboardingDirections {

    val splash: NavigationCommand =
        newNavigationCommand("splash").also { AllDirections.list.add(it) }

    val onboarding: NavigationCommand =
        newNavigationCommand("onboarding").also { AllDirections.list.add(it) }

    val signUpAccount: NavigationCommand =
        newNavigationCommand("signUpAccount").also { AllDirections.list.add(it) }

    val signInAccount: NavigationCommand =
        newNavigationCommand("signInAccount").also { AllDirections.list.add(it) }

    val signUpWithEmail: NavigationCommand =
        newNavigationCommand("signUpWithEmail").also { AllDirections.list.add(it) }

    val signInWithEmail: NavigationCommand =
        newNavigationCommand("signInWithEmail").also { AllDirections.list.add(it) }

    val configurationAfterPhoneAuth: NavigationCommand =
        newNavigationCommand("configurationAfterPhoneAuth").also { AllDirections.list.add(it) }

    /**
     * The sign-in and sign-up check-your-email commands declare the same pair of String arguments,
     * EMAIL and DIGIT_CODE. Each uses its own key object.
     */
    val signInCheckYourEmail = SignInCheckYourEmailNavCommand(
        rootRoute = "signInCheckYourEmail",
        arguments = listOf(
            navArgument(SignInCheckYourEmailKeys.EMAIL) { type = NavType.StringType },
            navArgument(SignInCheckYourEmailKeys.DIGIT_CODE) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    val signUpCheckYourEmail = SignUpCheckYourEmailNavCommand(
        rootRoute = "signUpCheckYourEmail",
        arguments = listOf(
            navArgument(SignUpCheckYourEmailKeys.EMAIL) { type = NavType.StringType },
            navArgument(SignUpCheckYourEmailKeys.DIGIT_CODE) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * COMING_FROM_AUTH_FLOW is a Boolean, which NavType.BoolType reads from true or false in the
     * route.
     */
    val promptToAttachAuthMethods = PromptToAttachAuthMethodsNavCommand(
        rootRoute = "promptToAttachAuthMethods",
        arguments = listOf(
            navArgument(PromptToAttachAuthMethodsArgKeys.COMING_FROM_AUTH_FLOW) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * The with-region and without-region variants take one and the same Boolean,
     * ASK_USE_NOTIFICATIONS, each under its own key object.
     */
    val configurationStepsWithChoosingRegion = ConfigurationStepsWithChoosingRegionNavCommand(
        rootRoute = "configurationStepsWithChoosingRegion",
        arguments = listOf(
            navArgument(ConfigurationStepsWithChoosingRegionKeys.ASK_USE_NOTIFICATIONS) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    val configurationStepsWithoutChoosingRegion = ConfigurationStepsWithoutChoosingRegionNavCommand(
        rootRoute = "configurationStepsWithoutChoosingRegion",
        arguments = listOf(
            navArgument(ConfigurationStepsWithoutChoosingRegionKeys.ASK_USE_NOTIFICATIONS) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * The Google and Facebook variants put a String TOKEN in front of the ASK_USE_NOTIFICATIONS
     * Boolean.
     */
    val configurationStepsWithChoosingRegionWithGoogle = ChoosingRegionWithGoogleNavCommand(
        rootRoute = "configurationStepsWithChoosingRegionWithGoogle",
        arguments = listOf(
            navArgument(ChoosingRegionWithGoogleKeys.TOKEN) { type = NavType.StringType },
            navArgument(ChoosingRegionWithGoogleKeys.ASK_USE_NOTIFICATIONS) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    val configurationStepsWithChoosingRegionWithFacebook = ChoosingRegionWithFacebookNavCommand(
        rootRoute = "configurationStepsWithChoosingRegionWithFacebook",
        arguments = listOf(
            navArgument(ChoosingRegionWithFacebookKeys.TOKEN) { type = NavType.StringType },
            navArgument(ChoosingRegionWithFacebookKeys.ASK_USE_NOTIFICATIONS) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * The email variant carries EMAIL and CODE instead of a token. Here CODE is IntType, while the
     * check-your-email screens take DIGIT_CODE as a String.
     */
    val configurationStepsWithChoosingRegionWithEmail = ChoosingRegionWithEmailNavCommand(
        rootRoute = "configurationStepsWithChoosingRegionWithEmail",
        arguments = listOf(
            navArgument(ChoosingRegionWithEmailKeys.EMAIL) { type = NavType.StringType },
            navArgument(ChoosingRegionWithEmailKeys.CODE) { type = NavType.IntType },
            navArgument(ChoosingRegionWithEmailKeys.ASK_USE_NOTIFICATIONS) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * Its four arguments are keyed by the shared OnboardingArgKeys. REGION_IS_CONFIRMED and
     * USE_NOTIFICATIONS are StringType, so the screen receives them as Strings.
     * STEP_SOURCE_CONFIRMED is parsed as a Boolean.
     */
    val configurationAccordingToProgress = ConfigurationCustomNavCommand(
        rootRoute = "configurationAccordingToProgress",
        arguments = listOf(
            navArgument(OnboardingArgKeys.REGION_CODE) { type = NavType.StringType },
            navArgument(OnboardingArgKeys.REGION_IS_CONFIRMED) { type = NavType.StringType },
            navArgument(OnboardingArgKeys.STEP_SOURCE_CONFIRMED) { type = NavType.BoolType },
            navArgument(OnboardingArgKeys.USE_NOTIFICATIONS) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }
}
