/*
 * Drop-down menus that let the user pick a step source from every StepSources value. On the
 * integration screen, a pick first passes a permission gate: any source other than GoogleFit, or a
 * device below Android Q, goes straight through. For GoogleFit on Q or newer, the pick goes
 * through only if activity recognition is already granted; otherwise the permission is requested.
 * Once through, the choice is stored, and a change attempt runs unless the same authorized source
 * was picked again. The auth screen stores the pick with no gate.
 */
package com.selnetor.core_step_sources.compose_components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import com.selnetor.core_step_sources.data.StepSourceChooser
import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.core_step_sources.manager.Options
import com.selnetor.core_utils.compose.other.RoundedDropDownMenu

const val ACTIVITY_PERMISSION = Manifest.permission.ACTIVITY_RECOGNITION

fun checkPermissionsForChosenStepSource(
    context: Context,
    stepSources: StepSources,
    onGranted: () -> Unit,
) {
    // Activity recognition became a runtime permission in Android Q, so older versions need no
    // check.
    if (stepSources != StepSources.GoogleFit
        || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    ) {
        onGranted()
        return
    } else {
        // Requires context to be an Activity, or the cast throws.
        val shouldProvideRationale: Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                ACTIVITY_PERMISSION
            )
        if (ActivityCompat.checkSelfPermission(context, ACTIVITY_PERMISSION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
        } else {
            // The pick is dropped here; the answer arrives in the activity's permission-result
            // callback with request code 2.
            ActivityCompat.requestPermissions(
                context, arrayOf(ACTIVITY_PERMISSION), 2
            )
        }
    }
}

@Composable
fun StepSourcesDropDownMenuForIntegrationScreen(
    chosenItem: StepSources,
    callbacks: StepSourceChooser,
    options: List<Options>,
    onTryChange: (
        oldStepSource: StepSources,
        newStepSource: StepSources,
        options: List<Options>,
        launchGoogleFitAuth: Boolean,
    ) -> Unit,
) {
    val context = LocalContext.current
    RoundedDropDownMenu(
        items = StepSources.values().asList(),
        chosenItem,
        onItemSelect = {
            checkPermissionsForChosenStepSource(context, it, onGranted = {
                callbacks.setChosenStepSource(it)
                if (chosenItem == it && callbacks.isStepSourceAuthorized(it)) {
                    // Выбираем и раннее выбранный продолжаем использовать
                    return@checkPermissionsForChosenStepSource
                } else {
                    // chosenItem is the source captured at composition, so it is passed as the old
                    // source.
                    callbacks.tryChangeStepSourceTo(it, options) { launchGoogleFitAuth ->
                        onTryChange(chosenItem, it, options, launchGoogleFitAuth)
                    }
                }
            })
        }
    )
}

@Composable
fun StepSourcesDropDownMenuForAuthScreen(
    chosenItem: StepSources,
    callbacks: StepSourceChooser,
) {
    RoundedDropDownMenu(
        items = StepSources.values().asList(),
        chosenItem,
        onItemSelect = {
            callbacks.setChosenStepSource(it)
        }
    )
}
