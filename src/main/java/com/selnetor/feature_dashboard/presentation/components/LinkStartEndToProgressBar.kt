/*
 * Constraint block linking the constrained composable's start edge to the given progress bar
 * reference's end edge, leaving its other edges untouched.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LinkStartEndToProgressBar(private val progressBarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(progressBarRef.end)
    }
}
