package com.selnetor

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * Starts the app from its own classes (SelnetorApplication, then MainActivity) against the backend
 * stand-in: a new user is routed from the splash screen to the onboarding screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val app = appRules(rule)

    @Test
    fun newUserReachesOnboarding() {
        val title = rule.activity.getString(com.selnetor.core_localization.R.string.Onboarding_title_1)
        rule.waitUntil(timeoutMillis = 20_000) {
            rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodesWithText(title).onFirst().assertIsDisplayed()
    }

    companion object {
        private lateinit var backend: StubBackend

        // Runs before Robolectric creates the Application, so KoinInitManager reads the stand-in's URLs.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StubBackend().start()
            System.setProperty("selnetor.api.url", backend.httpUrl)
            System.setProperty("selnetor.api.wss", backend.wsUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
