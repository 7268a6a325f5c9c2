/*
 * Constraint block placing the constrained composable's top edge directly below the given progress
 * bar reference's bottom edge, leaving other edges untouched.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LinkTopBelowProgressBar(private val progressBarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(progressBarRef.bottom)
    }
}
