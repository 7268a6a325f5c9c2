package com.selnetor

import android.os.Looper
import androidx.compose.ui.test.hasText
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.ProfileDirections
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's global states from MainActivity: update screens from Remote Config's version codes
 * (handed over as its defaults, since it can't be reached here), the server-problem screen and its retry, and the
 * forced logout; the region sheet for a user without one.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStatesTest : AppTest() {
    @get:Rule(order = Int.MIN_VALUE)
    val test = TestName()

    override fun remoteConfigDefaults(): Map<String, Any> = when (test.methodName) {
        "requiredUpdateCoversTheApp" -> mapOf("android_update_required_from_version_code" to Long.MAX_VALUE)
        "recommendedUpdateCanBePutOff" -> mapOf("android_update_recommended_from_version_code" to Long.MAX_VALUE)
        else -> emptyMap()
    }

    private fun route() = rule.activity.navController?.currentDestination?.route

    private fun shown(text: String) = rule.onAllNodes(hasText(text, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun requiredUpdateCoversTheApp() {
        waitFor(str(R.string.modals_update_required_text))
        waitFor(str(R.string.general_button_open_google_play_store))
        check(!shown(str(R.string.general_button_not_now)))
    }

    @Test
    fun recommendedUpdateCanBePutOff() {
        waitFor(str(R.string.modals_update_recommended_text))
        // The app marks the recommendation shown in the background; a check on a later start that ran before that would show it again.
        rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { rule.activity.versionsData.getIsRecommendationShown() } }
        tap(str(R.string.general_button_not_now))
        rule.waitUntil(10_000) { !shown(str(R.string.modals_update_recommended_text)) }
        leaveIntro()
    }

    @Test
    fun serverProblemScreenRetriesTheFailedCall() {
        signUpToDashboard("server.problem@example.com")
        backend.failWith = 500
        tap(str(R.string.bottom_menu_profile))
        waitFor(str(R.string.server_error_feedback_title))
        backend.failWith = null
        // Ten seconds pass (the screen counts them down) while the other failed calls come back
        repeat(10) { Thread.sleep(400); rule.waitForIdle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        tap(str(R.string.general_button_retry))
        rule.waitUntil(20_000) { route() == ProfileDirections.profile.destination && !shown(str(R.string.server_error_feedback_title)) }
    }

    @Test
    fun expiredSessionLogsOut() {
        signUpToDashboard("expired.session@example.com")
        backend.advanceClock(Duration.ofDays(31))
        // The subscriptions may meet the expired session first and log out before the tab is tapped.
        runCatching { tap(str(R.string.bottom_menu_profile)) }
        rule.waitUntil(20_000) { route() == OnboardingDirections.signInAccount.destination }
        waitFor(str(R.string.general_button_log_in_email))
    }

    @Test
    fun userWithoutRegionChoosesOne() {
        val email = "no.region@example.com"
        val token = signUpElsewhere(email, country = "")
        signInToDashboard(email, choosesRegion = true)
        rule.waitUntil(10_000) { "\"country\":\"US\"" in graphql("{ me { profile { address { country } } } }", token) }
    }
}
