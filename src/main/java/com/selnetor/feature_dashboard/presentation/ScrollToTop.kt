/*
 * Suspends while animating the scroll position back to 0, the top.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.foundation.ScrollState

internal suspend fun ScrollState.scrollToTop() {
    animateScrollTo(0)
}
