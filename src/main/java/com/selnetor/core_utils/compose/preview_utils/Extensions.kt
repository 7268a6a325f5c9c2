package com.selnetor.core_utils.compose.preview_utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView

/**
 * Must be called only inside composable
 */
@Composable
fun <T> T?.takeIfInPreview(): T? {
    // Outside preview this returns null even for a non-null receiver.
    return if (isInPreviewMode()) {
        this
    } else {
        null
    }
}

/**
 * Run the passed block only if the view is shown inside Android studio
 */
@Composable
fun <T> processIfInPreview(block: () -> T): T? {
    return if (isInPreviewMode()) {
        block()
    } else {
        null
    }
}

/**
 * Reads CompositionLocals, so it must be called during composition.
 */
@Composable
fun isInPreviewMode(): Boolean {
    // Checking edit mode on the hosting View first still reports preview when the inspection local
    // is unset.
    if (LocalView.current.isInEditMode) {
        return true
    }
    return LocalInspectionMode.current
}
