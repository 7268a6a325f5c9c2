/*
 * Checks and requests Health Connect read access to step records. A composable builds a launcher
 * from the Health Connect permission contract. The suspend request function calls its callback
 * directly when the permissions are already granted, and launches the request otherwise. The check
 * and the launcher result both test against the same required set.
 */
package com.example.feature_health_connect.presentation.permission

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import com.example.feature_health_connect.data.HealthConnectManager

/**
 * The one required permission; adding an entry here makes every check below require it as well.
 */
private val HEALTH_CONNECT_PERMISSION = setOf(
    HealthPermission.getReadPermission(StepsRecord::class)
)

suspend fun HealthConnectManager.checkPermissions(): Boolean {
    val permissionController = healthConnectClient.permissionController
    val granted = permissionController.getGrantedPermissions()
    return granted.containsAll(HEALTH_CONNECT_PERMISSION)
}


suspend fun HealthConnectManager.askForActivityHealthConnectPermission(
    launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>,
    onAlreadyHasPermission: () -> Unit,
) {
    if (checkPermissions()) {
        onAlreadyHasPermission()
    } else {
        launcher.launch(HEALTH_CONNECT_PERMISSION)
    }
}

@Composable
fun permissionHealthConnectLauncher(
    onGranted: () -> Unit,
    onDenied: () -> Unit = {},
): ManagedActivityResultLauncher<Set<String>, Set<String>> {
    return rememberLauncherForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) { isGranted ->
        if (isGranted.containsAll(HEALTH_CONNECT_PERMISSION)) {
            onGranted()
        } else {
            onDenied()
        }
    }
}
