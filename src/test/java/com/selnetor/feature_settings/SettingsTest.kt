package com.selnetor.feature_settings

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.ump.UserMessagingPlatform
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import java.util.Base64
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Settings and the account from MainActivity against the backend stand-in (J71, J73, J75, J77, J80, J83, J84): a user signed up on the
 * stand-in signs in here by email and opens Settings from the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SettingsTest : AppTest() {
    private lateinit var token: String

    /** [email] signs up on the stand-in, signs in here and opens Settings. */
    private fun openSettings(email: String) {
        token = signUpElsewhere(email)
        leaveIntro()
        tap(str(R.string.create_account_link_button))
        tap(str(R.string.general_button_log_in_email))
        type(email)
        tap(str(R.string.general_button_continue))
        enterCode(email)
        finishSetupOnDashboard()
        tap(str(R.string.bottom_menu_profile))
        waitFor(hasContentDescription(str(R.string.settings)))
        rule.onNode(hasContentDescription(str(R.string.settings))).performClick()
        waitFor(str(R.string.settings_support_diagnostics_page))
    }

    private fun me(fields: String) = graphql("{ me { $fields } }", token)

    private fun waitUntil(what: String, condition: () -> Boolean) = try {
        rule.waitUntil(20_000, condition)
    } catch (e: Throwable) {
        throw AssertionError(what, e)
    }

    @Test
    fun howToUseShowsInvitePoints() {
        openSettings("howto.walker@example.com")
        tap(str(R.string.settings_information_how_to_use))
        waitFor(str(R.string.settings_how_to_use_info_3, 100))
    }

    @Test
    fun diagnosticsShowTheUserId() {
        openSettings("diag.walker@example.com")
        val id = Regex("\"_id\":\"([^\"]+)\"").find(me("_id"))!!.groupValues[1]
        tap(str(R.string.settings_support_diagnostics_page))
        waitFor(str(R.string.settings_diagnostics_row_title_user_id))
        waitFor(id)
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
        assertTrue(runCatching { graphql("{ me { _id } }", token) }.isFailure)
    }
}
