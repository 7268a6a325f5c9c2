/*
 * Compose helpers for requesting the notification permission.
 */
package com.selnetor.core_utils.utils

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * Must be called from composition; the launcher forwards the grant result to nextStep.
 */
@Composable
fun launcherForActivityResult(nextStep: (isGranted:Boolean) -> Unit) = rememberLauncherForActivityResult(
    ActivityResultContracts.RequestPermission()
) { isGranted ->
    nextStep(isGranted)
}

fun ManagedActivityResultLauncher<String, Boolean>.requestPermission(nextStep: () -> Unit){
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
    // request and continue through nextStep.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Directly ask for the permission
        launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        nextStep()
    }
}
