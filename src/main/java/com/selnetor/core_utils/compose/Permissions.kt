/*
 * Compose helpers for the activity recognition runtime permission: permissionLauncher builds a
 * remembered launcher that routes the grant result to one of two callbacks, and
 * askForActivityRecognitionPermission either launches that launcher or reports the permission as
 * already held.
 */
package com.selnetor.core_utils.compose

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat

@Composable
internal fun permissionLauncher(
    onGranted: () -> Unit,
    onDenied: () -> Unit = {},
): ManagedActivityResultLauncher<String, Boolean> {
    return rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        remember(onGranted, onDenied) {
            { isGranted: Boolean ->
                if (isGranted) {
                    onGranted()
                } else {
                    onDenied()
                }
            }
        }
    )
}

private const val ACTIVITY_RECOGNITION_PERMISSION = "android.permission.ACTIVITY_RECOGNITION"

internal fun askForActivityRecognitionPermission(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    onAlreadyHasPermission: () -> Unit,
) {
    // Activity recognition is a runtime permission only from API 29 (Q); on older versions it
    // counts as held and the launcher is never used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        if (ContextCompat.checkSelfPermission(context, ACTIVITY_RECOGNITION_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            onAlreadyHasPermission()
        } else {
            launcher.launch(ACTIVITY_RECOGNITION_PERMISSION)
        }
    } else {
        onAlreadyHasPermission()
    }
}
