/*
 * Checks and requests a runtime permission, defaulting to activity recognition. Below Android Q
 * the check reports any permission as granted. The rationale and request paths cast the given
 * Context to Activity, so they need one. Callers check with permissionApproved first, then
 * request, and receive the result in the Activity's permission callback under requestCode.
 */
package com.selnetor.feature_google_fit.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import timber.log.Timber

object PermissionsHandler {

    /**
     * Evaluated once when the object is first used; the SDK level does not change while the
     * process runs.
     */
    private val runningQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    fun permissionApproved(
            context: Context,
            permission: String = Manifest.permission.ACTIVITY_RECOGNITION): Boolean =
            if (runningQOrLater) {
                ActivityCompat.checkSelfPermission(
                        context,
                        permission
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }

    /**
     * Throws ClassCastException if context is not an Activity.
     */
    fun shouldShowRequestPermissionRationale(context: Context, permission: String) =
            ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    permission
            )

    fun requestRuntimePermissions(
            context: Context,
            permission: String = Manifest.permission.ACTIVITY_RECOGNITION,
            requestCode: Int
    ) {
        val activity = context as Activity
        // Both branches make the same request; the rationale result only decides whether the log
        // line is written.
        if (shouldShowRequestPermissionRationale(activity, permission)) {
            ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(permission),
                    requestCode
            )
        } else {
            Timber.i("Requesting permission")
            ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(permission),
                    requestCode
            )
        }
    }
}
