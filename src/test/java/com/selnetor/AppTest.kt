package com.selnetor

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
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
import androidx.test.platform.app.InstrumentationRegistry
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
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.backend.StubBackend

/**
 * Base of the tests that run the app from MainActivity against the backend stand-in: the stand-in runs for the
 * class, [beforeStart] runs before the activity starts, and the helpers find, tap and type as a user would.
 */
abstract class AppTest {
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Before MainActivity starts: Remote Config, which can't be reached here, turns the notification step on
     * by its default; WorkManager, which androidx.startup sets up on a device, gets its test instance.
     */
    @get:Rule
    val app = appRules(rule) {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("show_notification_screen" to true) + remoteConfigDefaults())
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        beforeStart()
    }

    private lateinit var launch: Intent

    @Before
    fun keepLaunchIntent() {
        launch = rule.activity.intent
    }

    /** ActivityScenario finds its activity by the intent that started it, which a link's onNewIntent replaces. */
    @After
    fun restoreLaunchIntent() = rule.runOnUiThread { rule.activity.intent = launch }

    open fun remoteConfigDefaults(): Map<String, Any> = emptyMap()

    open fun beforeStart() {}

    fun str(id: Int, vararg args: Any): String = rule.activity.getString(id, *args)

    fun waitFor(matcher: SemanticsMatcher, millis: Long = 20_000) = try {
        rule.waitUntil(millis) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("No ${matcher.description} on:\n" + rule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    fun waitFor(text: String) = waitFor(hasText(text, substring = true, ignoreCase = true))

    /**
     * The app may route on by itself while a node is tapped (after the Fitbit redirect it routes again from the setup
     * step the user is on): a node that left the tree before the touch is tapped in its new copy, if there is one;
     * what the test waits for next tells whether the app got where the tap leads.
     */
    fun tap(text: String, enabled: Boolean = true) = (hasText(text, ignoreCase = true) and hasClickAction()).let { m ->
        val click = { rule.onAllNodes(m).onFirst().apply { runCatching { performScrollTo() } }.performClick() }
        waitFor(if (enabled) m and isEnabled() else m)
        runCatching { click() }.onFailure { if (rule.onAllNodes(m).fetchSemanticsNodes().isNotEmpty()) click() }
    }

    fun type(text: String) {
        waitFor(hasSetTextAction())
        rule.onNode(hasSetTextAction()).performTextInput(text)
    }

    /** From the intro (its close icon is the one clickable without text) to the sign-up screen. */
    fun leaveIntro() {
        waitFor(hasText(str(R.string.Onboarding_title_1)))
        rule.onAllNodes(hasClickAction()).filterToOne(!hasText(str(R.string.onboarding_information_1_button_text), ignoreCase = true)).performClick()
    }

    /** Types the code the stand-in mailed to [email] ([change] turns it into a wrong one) and confirms it. */
    fun enterCode(email: String, change: (String) -> String = { it }) {
        waitFor(hasText(str(R.string.create_account_email_check_title)))
        type(change(backend.emailCode(email)!!))
        tap(str(R.string.general_button_log_in_submit))
    }

    fun signUpWithEmailUntilCode(email: String) {
        leaveIntro()
        tap(str(R.string.general_button_sign_up_email))
        type(email)
        tap(str(R.string.general_button_continue))
    }

    /**
     * Step source (Fitbit opens its sign-in page, where the user may [signInToStepSource]), notifications ("not now"),
     * then the dashboard with its bottom bar.
     */
    fun finishSetupOnDashboard(signInToStepSource: () -> Unit = {}) {
        waitFor(hasText(str(R.string.onboarding_stepsource_title)))
        tap("Google Fit", enabled = false)
        tap("FitBit")
        tap(str(R.string.general_button_log_in_submit))
        signInToStepSource()
        // A step source's sign-in routes the app again: to the notifications step, or past it once that step has shown.
        val notNow = hasText(str(R.string.general_button_not_now), ignoreCase = true) and hasClickAction()
        waitFor(notNow or hasText(str(R.string.bottom_menu_shop)))
        if (rule.onAllNodes(notNow).fetchSemanticsNodes().isNotEmpty()) tap(str(R.string.general_button_not_now))
        for (id in listOf(R.string.bottom_menu_home, R.string.bottom_menu_shop, R.string.bottom_menu_profile)) {
            waitFor(hasText(str(id)))
        }
    }

    /** A new user signs up with [email] through the onboarding screens and lands on the dashboard. */
    fun signUpToDashboard(email: String, signInToStepSource: () -> Unit = {}) {
        signUpWithEmailUntilCode(email)
        enterCode(email)
        waitFor(hasText(str(R.string.onboarding_log_in_title)))
        tap(str(R.string.general_button_log_in_submit))
        finishSetupOnDashboard(signInToStepSource)
    }

    /**
     * A user who signed up on the stand-in elsewhere signs in here with [email] and lands on the dashboard; one
     * whose account has no region [choosesRegion] first.
     */
    fun signInToDashboard(email: String, choosesRegion: Boolean = false) {
        leaveIntro()
        tap(str(R.string.create_account_link_button))
        tap(str(R.string.general_button_log_in_email))
        type(email)
        tap(str(R.string.general_button_continue))
        enterCode(email)
        if (choosesRegion) {
            waitFor(hasText(str(R.string.region_subtitle)))
            tap(str(R.string.general_button_log_in_submit))
        }
        finishSetupOnDashboard()
    }

    /**
     * The user comes back to the app from another activity (a rewarded video, a sign-in page), which hands it
     * [link] if any: paused, the new intent, resumed (performResume, which moves the activity's Lifecycle as well,
     * unlike Instrumentation.callActivityOnResume).
     */
    fun returnToApp(link: Intent? = null) = rule.runOnUiThread {
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(rule.activity); link?.let { callActivityOnNewIntent(rule.activity, it) } }
        ReflectionHelpers.callInstanceMethod<Unit>(
            rule.activity, "performResume", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"),
        )
    }

    /** An id token as Google signs it (unsigned here): its subject [sub] and, [withEmail], an address. */
    fun googleIdToken(sub: String, withEmail: Boolean = true): String {
        val claims = if (withEmail) """{"sub":"$sub","email":"$sub@example.com"}""" else """{"sub":"$sub"}"""
        return "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + "."
    }

    /** Google's account screen can't run here: it hands back the account of [googleIdToken]. */
    fun chooseGoogleAccount(sub: String, withEmail: Boolean = true) {
        val account = GoogleSignInAccount.zab("""{"id":"$sub","tokenId":"${googleIdToken(sub, withEmail)}","expirationTime":"4102444800","obfuscatedIdentifier":"$sub","grantedScopes":[]}""")
        val activity = shadowOf(rule.activity)
        val signIn = generateSequence { activity.nextStartedActivityForResult }.first { it.intent.component?.className?.endsWith("SignInHubActivity") == true }
        activity.receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    /** Facebook's login screen can't run here: it hands back the login result for [token] to the request it got. */
    fun logInToFacebook(token: String) {
        val activity = shadowOf(rule.activity)
        val started = activity.nextStartedActivityForResult.intent
        val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val accessToken = AccessToken(token, request.applicationId, "fb-$token", request.permissions, null, null, null, null, null, null)
        activity.receiveResult(started, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken)))
    }

    /** The activities the app started so far (from the activity or the application context), taken from the list. */
    fun startedActivities() = generateSequence { shadowOf(rule.activity.application).nextStartedActivity }.toList()

    /** A request to the stand-in as another device (or another user, with [token]) would send it. */
    fun graphql(query: String, token: String? = null) = (URL(backend.httpUrl).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        token?.let { setRequestProperty("Authorization", "Bearer $it") }
        outputStream.use { it.write(com.google.gson.Gson().toJson(mapOf("query" to query)).toByteArray()) }
        check(responseCode == 200) { errorStream?.reader()?.readText().orEmpty() }
        inputStream.reader().readText()
    }

    /** Signs [email] up on the stand-in as the user's other device would, and gives back its access token. */
    fun signUpElsewhere(email: String, country: String = "US"): String {
        graphql("""mutation { sendSignUpEmailVerification(email: "$email") }""")
        val answer = graphql("""mutation { signUpWithEmail(input: {email: "$email", code: ${backend.emailCode(email)}, country: "$country"}) { accessToken } }""")
        return Regex("\"accessToken\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }

    companion object {
        lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = startBackendStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
