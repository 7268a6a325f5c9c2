/*
 * Checks that, with no invite campaign running, the invite screen's share button sends a text
 * whose link carries the inviter's user id and no campaign id. The companion's userId logs the
 * email in again through GraphQL to read that id, and InviteCampaignTest imports it to build its
 * expected link.
 */
package com.selnetor.feature_invite_friends

import android.content.Intent
import android.net.Uri
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.openLink
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.forgetStartedActivities
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.press
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing the personal invite link when no invite campaign runs; the link names the inviter. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest : AppTest() {
    /** No campaign runs. */
    override fun beforeStart() = backend.endInviteCampaigns()

    @Test
    fun sharePersonalInviteLink() {
        val me = "inviter@example.com"
        signUpToDashboard(me)
        openLink("https://walkapp.example/navigate?target=invite") { waitFor(str(R.string.general_button_copy_link)) }
        // Clears activities started earlier, so that nextStartedActivity below is the share
        // chooser opened by the press.
        forgetStartedActivities()
        Thread.sleep(1100) // the screen ignores taps in its first second
        press(str(R.string.general_button_invite_friends))
        // The chooser wraps the send intent in EXTRA_INTENT; its text is decoded so an encoded
        // link still matches.
        val text = Uri.decode(shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(text, text.contains("invite?inviterId=${userId(me)}") && !text.contains("campaignId"))
    }

    companion object {
        fun AppTest.userId(email: String): String {
            // The verification mutation has to run first so that backend.emailCode has a code for
            // this email.
            graphql("""mutation { sendLoginEmailVerification(email: "$email") }""")
            val answer = graphql("""mutation { loginWithEmail(email: "$email", code: ${backend.emailCode(email)}) { user { _id } } }""")
            return Regex("\"_id\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        }
    }
}
