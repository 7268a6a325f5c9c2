package com.selnetor.feature_onboarding.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A val in an object, so every access returns this one lambda.
 */
object AuthColumnContainerSingletons {

    // Empty content slot for AuthColumnContainer
    val lambda1: @Composable() (ColumnScope.() -> Unit) = {}
}
