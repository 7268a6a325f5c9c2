/*
 * Drives each way into the app through its screens: email, Google and Facebook, each for a new and
 * a returning user, plus a mistyped code. Returning users are created on the backend first, with
 * signUpElsewhere or a signUpWith mutation, so the app only signs them in. The two private helpers
 * hold the steps the social paths share.
 */
package com.selnetor

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import com.selnetor.core_localization.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Onboarding, sign-up and sign-in from MainActivity against the backend stand-in:
 * email codes are read from the stand-in's mailbox; each run ends on the dashboard with its bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {
    /**
     * Sign-in paths pass the same intro as sign-up, then tap the create-account screen's link
     * button to switch to logging in.
     */
    private fun leaveIntroForSignIn() {
        leaveIntro()
        tap(str(R.string.create_account_link_button))
    }

    /**
     * Only new social users pass this step: they wait for the screen with the log-in title and
     * submit it. Returning users go straight to finishSetupOnDashboard.
     */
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

    @Test
    fun newUserSignsUpWithGoogle() {
        leaveIntro()
        tap(str(R.string.general_button_sign_up_google))
        chooseGoogleAccount("g-new")
        confirmRegionAndFinishSetup()
    }

    @Test
    fun returningUserSignsInWithGoogle() {
        // The token is built from the same subject the account picker chooses later, so the
        // backend sees one Google user twice.
        graphql("""mutation { signUpWith(input: {idToken: "${googleIdToken("g-back")}", provider: GOOGLE, country: "US"}) { accessToken } }""")
        leaveIntroForSignIn()
        tap(str(R.string.general_button_log_in_google))
        chooseGoogleAccount("g-back")
        finishSetupOnDashboard()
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
        // For Facebook the plain string serves as the id token, and logInToFacebook gets the same
        // string, so both name one user.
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
        // A code other than the mailed one is typed: 111111, or 222222 when the real code is
        // 111111.
        enterCode(email) { if (it == "111111") "222222" else "111111" }
        waitFor(hasText("Invalid or expired code"))
        // The email-check screen stays displayed after the error, so the user can enter the code
        // again.
        rule.onNode(hasText(str(R.string.create_account_email_check_title))).assertIsDisplayed()
    }
}
