/*
 * Runs the Settings screens end to end. Every test first calls `openSettings`, which creates the
 * user on the backend, keeps its token in `token`, signs in through the UI and opens Settings from
 * the profile. Tests then check each result in one of three ways: by querying the backend with
 * `me`, by looking at the intents the app started, or by reading what the screen's WebViews
 * loaded. Because `me` reads the lateinit `token`, it works only after `openSettings` has run.
 */
package com.selnetor.feature_settings

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import com.google.android.ump.UserMessagingPlatform
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.openLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimeZone

/**
 * Settings and the account from MainActivity against the backend stand-in: a user signed up on the
 * stand-in signs in here by email and opens Settings from the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SettingsTest : AppTest() {
    /**
     * Set by `openSettings`; `me` and the check after account deletion use it.
     */
    private lateinit var token: String

    /** [email] signs up on the stand-in, signs in here and opens Settings. */
    private fun openSettings(email: String) {
        token = signUpElsewhere(email)
        signInToDashboard(email)
        tap(str(R.string.bottom_menu_profile))
        // Settings is reached through an icon found by its content description, so the test waits
        // for that icon before clicking it.
        waitFor(hasContentDescription(str(R.string.settings)))
        rule.onNode(hasContentDescription(str(R.string.settings))).performClick()
        // This diagnostics entry is the sign that Settings is showing; `infoPagesLoadTheirUrls`
        // waits for it again after each back press.
        waitFor(str(R.string.settings_support_diagnostics_page))
    }

    /**
     * Returns the raw JSON answer; callers check it with `contains` or a regex.
     */
    private fun me(fields: String) = graphql("{ me { $fields } }", token)

    /**
     * Walks the view tree from the decor view and collects every WebView. A view that is neither a
     * WebView nor a ViewGroup adds nothing.
     */
    private fun webViews(view: View = rule.activity.window.decorView): List<WebView> =
        if (view is WebView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { webViews(it) }?.toList().orEmpty()

    /**
     * Polls for up to 20 seconds; on timeout or any other failure it throws an AssertionError
     * named [what], with the original error as its cause.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) = try {
        rule.waitUntil(20_000, condition)
    } catch (e: Throwable) {
        throw AssertionError(what, e)
    }

    @Test
    fun editsFirstName() {
        openSettings("edit.walker@example.com")
        tap(str(R.string.settings_account_personal_information))
        // The stored profile loads first; an edit made before it arrives would be replaced by it.
        waitFor("edit.walker@example.com")
        tap(str(R.string.general_button_edit))
        waitFor(hasSetTextAction())
        // The first editable field is the one edited; the `firstName` check below confirms that it
        // is the first name.
        rule.onAllNodes(hasSetTextAction()).onFirst().apply { performTextClearance(); performTextInput("Annika") }
        tap(str(R.string.general_button_save))
        // The app tells of the saved change once the backend has answered.
        waitFor(str(R.string.error_feedback_6))
        assertTrue(me("profile { firstName }").contains("\"Annika\""))
    }

    @Test
    fun attachesAndDetachesGoogle() {
        openSettings("google.walker@example.com")
        tap(str(R.string.settings_account_integration))
        // The screen loads the email (shown cut to 12 letters), then the attached accounts: a tap before they arrive
        // would be undone by them.
        waitFor("google.walke")
        // Nothing visible marks the attached accounts as loaded, so a fixed one-second pause gives
        // them time to arrive.
        Thread.sleep(1000)
        tap(str(R.string.settings_socials_google))
        chooseGoogleAccount("g-attach")
        waitUntil("Google attached") { me("googleId").contains("g-attach") }
        waitFor(str(R.string.settings_integration_connected))
        // With Google now attached, a second tap on the same row asks whether to detach it, and
        // "yes" confirms.
        tap(str(R.string.settings_socials_google))
        tap(str(R.string.general_button_yes))
        // Detached means the backend returns `googleId` as JSON null.
        waitUntil("Google detached") { me("googleId").contains("\"googleId\":null") }
    }

    @Test
    fun personalisedAdsConsentOpensTheForm() {
        // The consent flag is set on the class, not on a test instance, so it is cleared here to
        // make the form appear.
        UserMessagingPlatform.consentObtained = false
        openSettings("ads.walker@example.com")
        tap(str(R.string.settings_account_integration))
        tap(str(R.string.google_consent_account_settings_title))
        tap(str(R.string.general_button_continue))
        waitUntil("consent form answered") { UserMessagingPlatform.consentObtained }
    }

    @Test
    fun changesEmailWithTheEmailedLink() {
        openSettings("old.walker@example.com")
        tap(str(R.string.settings_account_integration))
        tap(str(R.string.profile_complete_input_3))
        // The field shows the current address before it is replaced.
        waitFor(hasText("old.walker@example.com") and hasSetTextAction())
        rule.onNode(hasSetTextAction()).apply { performTextClearance(); performTextInput("new.walker@example.com") }
        tap(str(R.string.general_button_continue))
        waitFor(str(R.string.create_account_email_check_title))
        // Confirms the new address on the backend, as following the emailed link would do.
        assertTrue(backend.confirmEmail("new.walker@example.com"))
        // Back on the integration screen, which shows the address cut to 12 letters.
        openLink("https://walkapp.example/emailVerification?success=true") { waitFor(hasText("new.walker@e...")) }
        waitUntil("email changed") { me("email").contains("new.walker@example.com") }
    }

    /** Terms, privacy and the help centre each load their own page, for the user's region. */
    @Test
    fun infoPagesLoadTheirUrls() {
        openSettings("pages.walker@example.com")
        listOf(
            R.string.settings_information_terms_conditions to "https://www.walkapp.example/t-c-and-privacy-policy/terms-conditions-us",
            R.string.settings_information_privacy_policy to "https://www.walkapp.example/t-c-and-privacy-policy/privacy-policy-us",
            R.string.settings_support_helpcenter to "https://help.walkapp.example/hc/us",
        ).forEach { (page, url) ->
            tap(str(page))
            // Robolectric's shadow records the last URL each WebView loaded; the URL also names
            // the failure. The region-specific paths expect a US user.
            waitUntil(url) { webViews().any { shadowOf(it).lastLoadedUrl == url } }
            // Goes back on the UI thread, then waits for Settings before the next page is tapped.
            rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
            waitFor(str(R.string.settings_support_diagnostics_page))
        }
    }

    @Test
    fun howToUseShowsInvitePoints() {
        openSettings("howto.walker@example.com")
        tap(str(R.string.settings_information_how_to_use))
        // The how-to text is formatted with 100, the invite points.
        waitFor(str(R.string.settings_how_to_use_info_3, 100))
    }

    @Test
    fun diagnosticsShowTheUserIdAndTimeZone() {
        val zone = TimeZone.getDefault()
        // Switching to UTC fixes the expected zone text; the `finally` block restores the previous
        // default so later tests in the same JVM do not run in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            openSettings("diag.walker@example.com")
            val id = Regex("\"_id\":\"([^\"]+)\"").find(me("_id"))!!.groupValues[1]
            tap(str(R.string.settings_support_diagnostics_page))
            waitFor(str(R.string.settings_diagnostics_row_title_user_id))
            waitFor(id)
            // A device on UTC shows "UTC", with no offset after it.
            waitFor(hasText("UTC"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun logsOutToSignIn() {
        openSettings("logout.walker@example.com")
        tap(str(R.string.settings_logout))
        waitFor(str(R.string.settings_logout_text))
        // The Settings row and the dialog's confirm button share this text; the last match is
        // taken to be the dialog's button.
        rule.onAllNodes(hasText(str(R.string.settings_logout)) and hasClickAction()).onLast().performClick()
        waitFor(str(R.string.general_button_log_in_email))
    }

    @Test
    fun deletesAccountToOnboarding() {
        openSettings("delete.walker@example.com")
        tap(str(R.string.settings_account_integration))
        tap(str(R.string.general_button_delete_account))
        waitFor(str(R.string.settings_delete_account_text))
        tap(str(R.string.general_button_delete_account))
        tap(str(R.string.settings_delete_account_simple_text))
        waitFor(str(R.string.Onboarding_title_1))
        // Once the account is gone, the old token no longer gets an answer, so the call must fail.
        assertTrue(runCatching { graphql("{ me { _id } }", token) }.isFailure)
    }

    @Test
    fun rateNowOpensTheStorePage() {
        openSettings("rate.walker@example.com")
        tap(str(R.string.settings_information_rate))
        tap(str(R.string.general_button_rate_now))
        assertTrue(startedActivities().any { it.dataString == "https://play.google.com/store/apps/details?id=com.selnetor" })
    }

    @Test
    fun deniedNotificationsOpenTheAppsSystemSettings() {
        openSettings("notify.walker@example.com")
        tap(str(R.string.modals_notification_denied_title))
        // Opens the system details page for this app's own package.
        assertTrue(startedActivities().any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS && it.dataString == "package:com.selnetor" })
    }

    @Test
    fun contactSupportMailsTheDiagnostics() {
        openSettings("support.walker@example.com")
        val id = Regex("\"_id\":\"([^\"]+)\"").find(me("_id"))!!.groupValues[1]
        tap(str(R.string.settings_support_contact))
        lateinit var mail: Intent
        // The app starts a chooser whose `EXTRA_INTENT` holds the mail. The first started intent
        // that carries one is stored in `mail`, and a non-null result ends the wait.
        waitUntil("mail written") { startedActivities().firstNotNullOfOrNull { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) }?.also { mail = it } != null }
        // The mail goes to exactly one recipient, and its body carries the user id from the
        // diagnostics.
        assertEquals(listOf("feedback_us@support.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(id))
    }
}
