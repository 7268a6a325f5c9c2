/*
 * Navigates to the sign-in destination with ClearBackStackOptions, discarding any thrown
 * exception; skipped while navController is null.
 */
package com.selnetor

import com.selnetor.core_navigation.directions.OnboardingDirections

internal fun MainActivity.navigateToSignInAccount() {
    runCatching {
        navController?.navigate(
            OnboardingDirections.signInAccount.destination,
            ClearBackStackOptions
        )
    }
}
