/*
 * Constraint block that centers the constrained composable vertically within its ConstraintLayout
 * parent.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.constraintlayout.compose.ConstrainScope

private object CenterVerticallyToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(scope.parent)
    }
}
