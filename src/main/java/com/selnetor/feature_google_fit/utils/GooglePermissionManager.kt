/*
 * Checks and requests Google Fit read access for the activity, location and body scopes.
 * googleFitSignIn asks hasGoogleFitPermission first and starts the request only when access is
 * missing. The result returns to the given activity under GOOGLE_SIGN_IN_REQUEST_CODE, which that
 * activity must handle.
 */
package com.selnetor.feature_google_fit.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness

class GooglePermissionManager(private val context: Context) {

    fun googleFitSignIn(activity: Activity) {
        if (!hasGoogleFitPermission()) {
            GoogleSignIn.requestPermissions(
                activity,
                GOOGLE_SIGN_IN_REQUEST_CODE,
                googleAccount,
                Fitness.SCOPE_ACTIVITY_READ,
                Fitness.SCOPE_LOCATION_READ,
                Fitness.SCOPE_BODY_READ
            )
        }
    }

    fun hasGoogleFitPermission() = GoogleSignIn.hasPermissions(
        googleAccount,
        Fitness.SCOPE_LOCATION_READ,
        Fitness.SCOPE_ACTIVITY_READ,
        Fitness.SCOPE_BODY_READ
    )

    /**
     * Recomputed from the context on every read, so each check sees the current account.
     */
    val googleAccount: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForScopes(
            context,
            Fitness.SCOPE_ACTIVITY_READ,
            Fitness.SCOPE_LOCATION_READ,
            Fitness.SCOPE_BODY_READ
        )

    companion object {
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 42
    }

}
