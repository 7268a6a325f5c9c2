package com.selnetor.feature_onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.CredentialsStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Onboarding jobs from MainActivity against the backend stand-in: the intro, the emailed code link,
 * attaching a login method to an account that has none, logging out of an unfinished setup.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : AppTest() {
    // Outermost, so the test's name is known when beforeStart runs.
    @get:Rule(order = Int.MIN_VALUE)
    val test = TestName()

    private val credentials get() = GlobalContext.get().get<CredentialsStorage>()

    private var legacyToken: String? = null

    /**
     * The user of the last two: an account from before email and social sign-in (made here as a Facebook sign-up whose
     * Facebook login was detached), whose session the app kept, so the app opens signed in with no login method.
     */
    override fun beforeStart() {
        allowLaunchRouting()
        if (test.methodName !in setOf("accountWithoutLoginMethodAttachesGoogle", "logOutOfAnUnfinishedSetup")) return
        val fbToken = "fb-${test.methodName}"
        val answer = graphql("""mutation { signUpWith(input: {idToken: "$fbToken", provider: FACEBOOK, country: "US"}) { accessToken refreshToken } }""")
        val (token, refresh) = listOf("accessToken", "refreshToken").map { Regex("\"$it\":\"([^\"]+)\"").find(answer)!!.groupValues[1] }
        graphql("mutation { detach_fb_from_account { _id } }", token)
        runBlocking { credentials.saveCredentials(Credentials(token, refresh)) }
        legacyToken = token
    }

    /**
     * A deep link makes the app skip its next start routing (a static flag that Robolectric keeps from test to
     * test); each test starts the app as a fresh process would.
     */
    private fun allowLaunchRouting() = Class.forName("com.selnetor.core_navigation.AppStartLaunchLogicKt")
        .getDeclaredField("skipNavigation").apply { isAccessible = true }.setBoolean(null, false)

    @Test
    fun introPagesLeadToSignUp() {
        val next = str(R.string.onboarding_information_1_button_text)
        waitFor(hasText(str(R.string.Onboarding_title_1)))
        for (title in listOf(R.string.Onboarding_title_2, R.string.Onboarding_title_3)) {
            tap(next)
            waitFor(hasText(str(title)))
        }
        rule.waitForIdle()
        rule.onAllNodes(hasText(next, ignoreCase = true)).assertCountEquals(0)
        rule.onAllNodes(hasClickAction()).filterToOne(!hasText(next, ignoreCase = true)).performClick()
        waitFor(hasText(str(R.string.general_button_sign_up_email)))
    }

    @Test
    fun emailedCodeLinkConfirmsTheSignUp() {
        val email = "link.walker@example.com"
        signUpWithEmailUntilCode(email)
        waitFor(hasText(str(R.string.create_account_email_check_title)))
        val started = rule.activity.intent
        val link = Uri.parse("https://walkapp.example/codeVerify?code=${backend.emailCode(email)}")
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(rule.activity, Intent(Intent.ACTION_VIEW, link))
        waitFor(hasText(str(R.string.onboarding_log_in_title)))
        // ActivityScenario knows its activity by the intent that started it, which onNewIntent replaced
        rule.activity.intent = started
        allowLaunchRouting()
        tap(str(R.string.general_button_log_in_submit))
        finishSetupOnDashboard()
    }

    @Test
    fun accountWithoutLoginMethodAttachesGoogle() {
        waitFor(hasText(str(R.string.new_authentication_screen_title)))
        tap(str(R.string.general_button_log_in_google))
        chooseGoogleAccount("g-attach")
        finishSetupOnDashboard()
        assertTrue(graphql("{ me { googleId } }", legacyToken).contains("\"googleId\":\"g-attach\""))
    }

    @Test
    fun logOutOfAnUnfinishedSetup() {
        waitFor(hasText(str(R.string.new_authentication_screen_title)))
        assertTrue(runBlocking { credentials.isTokenExists() })
        rule.onNode(hasText(str(R.string.settings_logout), substring = true, ignoreCase = true)).performTouchInput { click() }
        waitFor(hasText(str(R.string.general_button_sign_up_email)))
        rule.waitUntil(10_000) { runBlocking { !credentials.isTokenExists() } }
    }
}
