package com.selnetor

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.selnetor.core_localization.R
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * Onboarding, sign-up and sign-in from MainActivity against the backend stand-in (J10-J14, J17-J19):
 * email codes are read from the stand-in's mailbox; each run ends on the dashboard with its bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Before MainActivity starts: Remote Config, which can't be reached here, turns the notification step on
     * by its default; WorkManager, which androidx.startup sets up on a device, gets its test instance.
     */
    @get:Rule
    val app = appRules(rule) {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("show_notification_screen" to true))
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    private fun str(id: Int) = rule.activity.getString(id)

    private fun waitFor(matcher: SemanticsMatcher) = try {
        rule.waitUntil(20_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("No ${matcher.description} on:\n" + rule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    private fun tap(text: String, enabled: Boolean = true) = (hasText(text, ignoreCase = true) and hasClickAction()).let { m ->
        waitFor(if (enabled) m and isEnabled() else m)
        rule.onAllNodes(m).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    }

    private fun type(text: String) {
        waitFor(hasSetTextAction())
        rule.onNode(hasSetTextAction()).performTextInput(text)
    }

    /** From the intro (its close icon is the one clickable without text) to the sign-up screen. */
    private fun leaveIntro() {
        waitFor(hasText(str(R.string.Onboarding_title_1)))
        rule.onAllNodes(hasClickAction()).filterToOne(!hasText(str(R.string.onboarding_information_1_button_text), ignoreCase = true)).performClick()
    }

    /** Types the code the stand-in mailed to [email] ([change] turns it into a wrong one) and confirms it. */
    private fun enterCode(email: String, change: (String) -> String = { it }) {
        waitFor(hasText(str(R.string.create_account_email_check_title)))
        type(change(backend.emailCode(email)!!))
        tap(str(R.string.general_button_log_in_submit))
    }

    private fun leaveIntroForSignIn() {
        leaveIntro()
        tap(str(R.string.create_account_link_button))
    }

    private fun confirmRegionAndFinishSetup() {
        waitFor(hasText(str(R.string.onboarding_log_in_title)))
        tap(str(R.string.general_button_log_in_submit))
        finishSetupOnDashboard()
    }

    /** Step source (Fitbit opens its sign-in page), notifications ("not now"), then the dashboard with its bottom bar. */
    private fun finishSetupOnDashboard() {
        waitFor(hasText(str(R.string.onboarding_stepsource_title)))
        tap("Google Fit", enabled = false)
        tap("FitBit")
        tap(str(R.string.general_button_log_in_submit))
        waitFor(hasText(str(R.string.notifications_title)))
        tap(str(R.string.general_button_not_now))
        for (id in listOf(R.string.bottom_menu_home, R.string.bottom_menu_shop, R.string.bottom_menu_profile)) {
            waitFor(hasText(str(id)))
            rule.onAllNodes(hasText(str(id))).onFirst().assertIsDisplayed()
        }
    }

    private fun signUpWithEmailUntilCode(email: String) {
        leaveIntro()
        tap(str(R.string.general_button_sign_up_email))
        type(email)
        tap(str(R.string.general_button_continue))
    }

    @Test
    fun newUserSignsUpWithEmail() {
        val email = "new.walker@example.com"
        signUpWithEmailUntilCode(email)
        enterCode(email)
        confirmRegionAndFinishSetup()
    }

    @Test
    fun returningUserSignsInWithEmail() {
        val email = "returning.walker@example.com"
        graphql("""mutation { sendSignUpEmailVerification(email: "$email") }""")
        graphql("""mutation { signUpWithEmail(input: {email: "$email", code: ${backend.emailCode(email)}, country: "US"}) { accessToken } }""")
        leaveIntroForSignIn()
        tap(str(R.string.general_button_log_in_email))
        type(email)
        tap(str(R.string.general_button_continue))
        enterCode(email)
        finishSetupOnDashboard()
    }

    /** Google's account screen can't run here: it hands back the account, whose id token carries [sub] as its subject. */
    private fun chooseGoogleAccount(sub: String) {
        val account = GoogleSignInAccount.zab("""{"id":"$sub","tokenId":"${googleIdToken(sub)}","expirationTime":"4102444800","obfuscatedIdentifier":"$sub","grantedScopes":[]}""")
        val activity = shadowOf(rule.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    private fun googleIdToken(sub: String) =
        "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$sub","email":"$sub@example.com"}""".toByteArray()) + "."

    @Test
    fun newUserSignsUpWithGoogle() {
        leaveIntro()
        tap(str(R.string.general_button_sign_up_google))
        chooseGoogleAccount("g-new")
        confirmRegionAndFinishSetup()
    }

    @Test
    fun returningUserSignsInWithGoogle() {
        graphql("""mutation { signUpWith(input: {idToken: "${googleIdToken("g-back")}", provider: GOOGLE, country: "US"}) { accessToken } }""")
        leaveIntroForSignIn()
        tap(str(R.string.general_button_log_in_google))
        chooseGoogleAccount("g-back")
        finishSetupOnDashboard()
    }

    /** Facebook's login screen can't run here: it hands back the login result for [token] to the request it got. */
    private fun logInToFacebook(token: String) {
        val activity = shadowOf(rule.activity)
        val started = activity.nextStartedActivityForResult.intent
        val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val accessToken = AccessToken(token, request.applicationId, "fb-$token", request.permissions, null, null, null, null, null, null)
        activity.receiveResult(started, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken)))
    }

    @Test
    fun newUserSignsUpWithFacebook() {
        leaveIntro()
        tap(str(R.string.general_button_sign_up_facebook))
        logInToFacebook("fb-new")
        confirmRegionAndFinishSetup()
    }

    @Test
    fun returningUserSignsInWithFacebook() {
        graphql("""mutation { signUpWith(input: {idToken: "fb-back", provider: FACEBOOK, country: "US"}) { accessToken } }""")
        leaveIntroForSignIn()
        tap(str(R.string.general_button_log_in_facebook))
        logInToFacebook("fb-back")
        finishSetupOnDashboard()
    }

    @Test
    fun wrongCodeShowsError() {
        val email = "typo.walker@example.com"
        signUpWithEmailUntilCode(email)
        enterCode(email) { if (it == "111111") "222222" else "111111" }
        waitFor(hasText("Invalid or expired code"))
        rule.onNode(hasText(str(R.string.create_account_email_check_title))).assertIsDisplayed()
    }

    /** A request to the stand-in as another device of the user would send it. */
    private fun graphql(query: String) = (URL(backend.httpUrl).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(com.google.gson.Gson().toJson(mapOf("query" to query)).toByteArray()) }
        check(responseCode == 200) { errorStream?.reader()?.readText().orEmpty() }
        inputStream.reader().readText()
    }

    companion object {
        private lateinit var backend: StubBackend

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
