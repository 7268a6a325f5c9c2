package com.selnetor

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app from its own classes (SelnetorApplication, then MainActivity) against the backend
 * stand-in: a new user is routed from the splash screen to the onboarding screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun newUserReachesOnboarding() {
        val title = str(com.selnetor.core_localization.R.string.Onboarding_title_1)
        waitFor(hasText(title))
        rule.onAllNodes(hasText(title)).onFirst().assertIsDisplayed()
    }
}
