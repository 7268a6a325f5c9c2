package com.selnetor

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.selnetor.core_localization.R
import java.util.Base64
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding, sign-up and sign-in from MainActivity against the backend stand-in (J10-J14, J17-J19):
 * email codes are read from the stand-in's mailbox; each run ends on the dashboard with its bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {
    private fun leaveIntroForSignIn() {
        leaveIntro()
        tap(str(R.string.create_account_link_button))
    }

    private fun confirmRegionAndFinishSetup() {
        waitFor(hasText(str(R.string.onboarding_log_in_title)))
        tap(str(R.string.general_button_log_in_submit))
        finishSetupOnDashboard()
    }

    @Test
    fun newUserSignsUpWithEmail() = signUpToDashboard("new.walker@example.com")

    @Test
    fun returningUserSignsInWithEmail() {
        val email = "returning.walker@example.com"
        signUpElsewhere(email)
        signInToDashboard(email)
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
}
