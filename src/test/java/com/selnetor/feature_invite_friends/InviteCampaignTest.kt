package com.selnetor.feature_invite_friends

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.forgetStartedActivities
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.openLink
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.press
import com.selnetor.feature_invite_friends.InviteFriendsTest.Companion.userId
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inviting for the running campaign: the dashboard's invite banner, then the shared link names inviter and campaign, also after the personal invite link was made. */
@RunWith(RobolectricTestRunner::class)
class InviteCampaignTest : AppTest() {
    @Test
    fun inviteForCampaign() {
        val me = "campaigner@example.com"
        signUpToDashboard(me)
        // The personal invite link is made first, between campaigns; the campaign makes its own.
        backend.endInviteCampaigns()
        val copyLink = hasText(str(R.string.general_button_copy_link), ignoreCase = true)
        openLink("https://walkapp.example/navigate?target=invite") { waitFor(copyLink and hasClickAction() and isEnabled()) }
        backend.runInviteCampaign("ic-1")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(20_000) { rule.onAllNodes(copyLink).fetchSemanticsNodes().isEmpty() }
        press(str(R.string.general_button_invite_friends))
        waitFor("You both get points when your friend joins.") // the campaign's own text
        waitFor(str(R.string.general_button_copy_link))
        forgetStartedActivities()
        Thread.sleep(1100) // the screen ignores taps in its first second
        press(str(R.string.general_button_invite_friends))
        val text = Uri.decode(shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(text, text.contains("invite?inviterId=${userId(me)}&campaignId=ic-1"))
    }
}
