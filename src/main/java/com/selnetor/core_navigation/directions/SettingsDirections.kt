/*
 * Declares the settings and account-email destinations as navigation commands. Each command is a
 * root route plus, where needed, typed arguments. Each command is added to AllDirections.list in
 * source order the first time SettingsDirections is accessed. None of these commands sets
 * isBottomNavigationVisible.
 */
package com.selnetor.core_navigation.directions

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.selnetor.core_navigation.NavigationCommand

// Each command is also registered in AllDirections.
object SettingsDirections {

    /**
     * The first eleven commands, up to changeEmail, take no arguments.
     */
    val settings: NavigationCommand =
        newNavigationCommand("settings").also { AllDirections.list.add(it) }

    val privacyPolicy: NavigationCommand =
        newNavigationCommand("privacyPolicy").also { AllDirections.list.add(it) }

    val termConditions: NavigationCommand =
        newNavigationCommand("termConditions").also { AllDirections.list.add(it) }

    val howToUseSelnetor: NavigationCommand =
        newNavigationCommand("howToUseSelnetor").also { AllDirections.list.add(it) }

    val deleteAccount: NavigationCommand =
        newNavigationCommand("deleteAccount").also { AllDirections.list.add(it) }

    val integration: NavigationCommand =
        newNavigationCommand("integration").also { AllDirections.list.add(it) }

    val diagnostics: NavigationCommand =
        newNavigationCommand("diagnostics").also { AllDirections.list.add(it) }

    val helpCenter: NavigationCommand =
        newNavigationCommand("helpCenter").also { AllDirections.list.add(it) }

    val addEmailSettings: NavigationCommand =
        newNavigationCommand("addEmailSettings").also { AllDirections.list.add(it) }

    val addEmailAuth: NavigationCommand =
        newNavigationCommand("addEmailAuth").also { AllDirections.list.add(it) }

    val changeEmail: NavigationCommand =
        newNavigationCommand("changeEmail").also { AllDirections.list.add(it) }

    /**
     * IS_IN_EDIT_MODE is a Boolean read from ProfileArgKeys. Every other command in this file uses
     * a key object named after its own screen.
     */
    val personalInfo = PersonalInfoNavCommand(
        rootRoute = "personalInfo",
        arguments = listOf(
            navArgument(ProfileArgKeys.IS_IN_EDIT_MODE) { type = NavType.BoolType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * OFFER_ID is a String. verifyYourEmailInput below takes an offer id too, alongside an email.
     */
    val verifyEmail = VerifyEmailNavCommand(
        rootRoute = "verifyEmail",
        arguments = listOf(
            navArgument(VerifyEmailKeys.OFFER_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * The change and add email input screens each take a single EMAIL String under their own key
     * object.
     */
    val changeYourEmailInput = ChangeYourEmailInputNavCommand(
        rootRoute = "changeYourEmailInput",
        arguments = listOf(
            navArgument(ChangeYourEmailInputKeys.EMAIL) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    val addYourEmailInput = AddYourEmailInputNavCommand(
        rootRoute = "addYourEmailInput",
        arguments = listOf(
            navArgument(AddYourEmailInputKeys.EMAIL) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }

    /**
     * This is the only multi-argument command in this file: an EMAIL and an OFFER_ID, both
     * Strings.
     */
    val verifyYourEmailInput = VerifyYourEmailInputNavCommand(
        rootRoute = "verifyYourEmailInput",
        arguments = listOf(
            navArgument(VerifyYourEmailInputKeys.EMAIL) { type = NavType.StringType },
            navArgument(VerifyYourEmailInputKeys.OFFER_ID) { type = NavType.StringType },
        )
    ).also { AllDirections.list.add(it) }
}
