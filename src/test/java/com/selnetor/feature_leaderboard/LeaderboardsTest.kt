package com.selnetor.feature_leaderboard

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.platform.app.InstrumentationRegistry
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import java.time.Instant
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Leaderboards from MainActivity against the backend stand-in, with the Remote Config flag
 * `leaderboards_enabled` on (MainActivity copies it into FeatureFlagManager, which shows the tab).
 * Other users act through the stand-in; boards made there start today, so they are running.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardsTest : AppTest() {
    override fun remoteConfigDefaults(): Map<String, Any> = mapOf("leaderboards_enabled" to true)

    private fun openLeaderboards(email: String) {
        signUpToDashboard(email)
        press(str(R.string.leaderboards_title))
        waitFor(str(R.string.leaderboard_challenge_title))
    }

    @Test
    fun homeListsMyRunningLeaderboard() {
        val me = "home@example.com"
        signUpToDashboard(me)
        createBoard(tokenOf(me), "Lunch Steps")
        press(str(R.string.leaderboards_title))
        waitFor("Lunch Steps")
        waitFor(str(R.string.leaderboard_no_completed))
    }

    @Test
    fun howLeaderboardsWork() {
        openLeaderboards("info@example.com")
        // The toolbar's info icon comes first; the empty list's card, also without text, opens Create.
        rule.onAllNodes(hasClickAction() and noText and hasAnySibling(hasText(str(R.string.leaderboards_title)))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The info page itself: the create page shows its first paragraph too.
        waitFor(str(R.string.leaderboard_information_privacy_disclaimer))
    }

    @Test
    fun createLeaderboardThenInvite() {
        val me = "creator@example.com"
        openLeaderboards(me)
        press(str(R.string.leaderboard_create))
        type("Alice")
        press(str(R.string.leaderboard_button_continue))
        waitFor(str(R.string.leaderboard_input_title2))
        type("Morning Walk")
        press(str(R.string.leaderboard_button_continue))
        waitFor(str(R.string.leaderboard_input_title3))
        press(str(R.string.leaderboard_create))
        waitFor(str(R.string.leaderboard_share_body, 7, 10))
        val board = graphql("""{ getLeaderboards(filter: {completed: false}) { _id name participantUsers { profile { firstName } } } }""", tokenOf(me))
        assertTrue(board, board.contains("\"name\":\"Morning Walk\"") && board.contains("\"firstName\":\"Alice\""))

        forgetStartedActivities()
        press(str(R.string.leaderboard_button_share))
        val chooser = shadowOf(rule.activity).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val id = Regex("\"_id\":\"([^\"]+)\"").find(board)!!.groupValues[1]
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), Uri.decode(sent.getStringExtra(Intent.EXTRA_TEXT)).contains("/leaderboardInvitation?id=$id"))
    }

    @Test
    fun inviteFriendsFromARunningLeaderboard() {
        val me = "inviter@example.com"
        signUpToDashboard(me)
        val id = createBoard(tokenOf(me), "Office Walk")
        openBoard("Office Walk")
        press(str(R.string.leaderboard_share_title))
        forgetStartedActivities()
        press(str(R.string.leaderboard_button_share))
        val sent = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(Uri.decode(sent.getStringExtra(Intent.EXTRA_TEXT)).contains("/leaderboardInvitation?id=$id"))
    }

    /** The invitation link opens the app: the user joins under the name typed. */
    @Test
    fun joinFromInvitationLink() {
        val owner = named(signUpElsewhere("olivia@example.com"), "Olivia")
        val id = createBoard(owner, "Team Walk")
        signUpToDashboard("jack@example.com")
        openLink("https://walkapp.example/leaderboardInvitation?id=$id") { waitFor("Team Walk") }
        press(str(R.string.leaderboard_button_continue))
        waitFor(str(R.string.leaderboards_input_title_name))
        type("Jack")
        press(str(R.string.leaderboard_join_leaderboard))
        waitFor(str(R.string.leaderboard_challenge_title))
        waitFor("Team Walk")
        val board = graphql("""{ getLeaderboard(id: "$id") { leaderboard { participantUsers { profile { firstName } } } } }""", owner)
        assertTrue(board, board.contains("\"firstName\":\"Jack\""))
    }

    /** Both members see the same ranking by steps: the app user's screen and the owner's answer from the stand-in. */
    @Test
    fun standingsRankedBySteps() {
        val owner = named(signUpElsewhere("rival@example.com"), "Olivia")
        val id = createBoard(owner, "Step Battle")
        val me = "walker@example.com"
        signUpToDashboard(me)
        val token = named(tokenOf(me), "Sam")
        graphql("""mutation { joinLeaderboard(id: "$id") }""", token)
        steps(owner, 3000)
        steps(token, 5200)
        openBoard("Step Battle")
        waitFor(hasText("1. Sam"))
        waitFor(hasText("2. Olivia"))
        waitFor(hasText("5 200"))
        val ownerView = graphql("""{ getLeaderboard(id: "$id") { leaderboard { participants { rank totalSteps } } } }""", owner)
        assertTrue(ownerView, ownerView.contains("""[{"rank":1.0,"totalSteps":5200.0},{"rank":2.0,"totalSteps":3000.0}]"""))
    }

    @Test
    fun participantProfile() {
        val owner = named(signUpElsewhere("coach@example.com"), "Olivia")
        val id = createBoard(owner, "Park Laps")
        val me = "runner@example.com"
        signUpToDashboard(me)
        graphql("""mutation { joinLeaderboard(id: "$id") }""", named(tokenOf(me), "Sam"))
        steps(owner, 4000)
        openBoard("Park Laps")
        press("1. Olivia")
        waitFor(str(R.string.leaderboard_user_profile_title).uppercase())
        waitFor(str(R.string.leaderboard_user_profile_creator))
    }

    /** The owner reads the settings of a board that starts tomorrow, renames it and deletes it. */
    @Test
    fun ownerRenamesAndDeletes() {
        val me = "owner@example.com"
        signUpToDashboard(me)
        val token = tokenOf(me)
        val id = createBoard(token, "Old Name", backend.now().plus(Duration.ofDays(1)))
        openBoard("Old Name", str(R.string.leaderboard_members))
        openSettings("Old Name")
        press(str(R.string.leaderboard_settings_about))
        waitFor(str(R.string.leaderboard_start))
        rule.activity.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        press(str(R.string.leaderboard_settings_edit_name))
        waitFor(hasSetTextAction())
        rule.onNode(hasSetTextAction()).performTextReplacement("New Name")
        press(str(R.string.leaderboard_button_rename))
        rule.waitUntil(10_000) { graphql("""{ getLeaderboard(id: "$id") { leaderboard { name } } }""", token).contains("New Name") }
        press(str(R.string.leaderboard_settings_delete))
        waitFor(str(R.string.leaderboard_delete_body))
        press(str(R.string.leaderboard_settings_delete))
        waitFor(str(R.string.leaderboard_challenge_title))
        assertFalse(graphql("""{ getLeaderboards(filter: {completed: false}) { _id } }""", token).contains(id))
    }

    @Test
    fun memberLeaves() {
        val owner = signUpElsewhere("host@example.com")
        val id = createBoard(owner, "Evening Walk")
        val me = "member@example.com"
        signUpToDashboard(me)
        graphql("""mutation { joinLeaderboard(id: "$id") }""", tokenOf(me))
        openBoard("Evening Walk")
        openSettings("Evening Walk")
        press(str(R.string.leaderboard_settings_leave))
        waitFor(str(R.string.leaderboard_leave_body))
        press(str(R.string.leaderboard_button_leave))
        waitFor(str(R.string.leaderboard_challenge_title))
        val board = graphql("""{ getLeaderboard(id: "$id") { leaderboard { participants { userId } } } }""", owner)
        assertEquals(board, 1, Regex("userId").findAll(board).count())
    }

    private fun openBoard(name: String, shown: String = str(R.string.leaderboard_active_leaderboard)) {
        press(str(R.string.leaderboards_title))
        press(name)
        waitFor(shown)
    }

    /** The settings icon is the last tappable thing beside the board's title in the toolbar. */
    private fun openSettings(name: String) {
        waitFor(hasText(name.uppercase()))
        rule.onAllNodes(hasClickAction() and noText and hasAnySibling(hasText(name.uppercase()))).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitFor(str(R.string.leaderboard_settings_about))
    }

    companion object {
        /**
         * Opens [url] in the running app as a tapped link does (onNewIntent), until [handled]; then hands the
         * activity its launch intent back, by which ActivityScenario knows it to close it.
         */
        fun AppTest.openLink(url: String, handled: () -> Unit) {
            val launch = rule.activity.intent
            rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            handled()
            rule.runOnUiThread { rule.activity.intent = launch }
        }

        /** Taps [text] by its click action: cards in a row below the small test screen can't be reached by touch. */
        fun AppTest.press(text: String) {
            val m = hasText(text, ignoreCase = true) and hasClickAction() and isEnabled()
            waitFor(m)
            rule.onAllNodes(m).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        }

        /** What the app started so far (the step source's sign-in page at sign-up) is set aside. */
        fun AppTest.forgetStartedActivities() {
            while (shadowOf(rule.activity).nextStartedActivity != null) Unit
        }

        val noText = SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

        /** A token of an existing user, as a sign-in on another device gets it. */
        fun AppTest.tokenOf(email: String): String {
            graphql("""mutation { sendLoginEmailVerification(email: "$email") }""")
            val answer = graphql("""mutation { loginWithEmail(email: "$email", code: ${backend.emailCode(email)}) { accessToken } }""")
            return Regex("\"accessToken\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        }

        fun AppTest.named(token: String, firstName: String) =
            token.also { graphql("""mutation { update_my_profile(input: {firstName: "$firstName"}) }""", it) }

        /** A board starting on [start] (today, the stand-in's date), made by [token]'s user; gives its id. */
        fun AppTest.createBoard(token: String, name: String, start: Instant = backend.now()): String {
            val answer = graphql("""mutation { createLeaderboard(leaderBoard: {name: "$name", startDate: "$start", timezone: "UTC"}) { _id } }""", token)
            return Regex("\"_id\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        }

        fun AppTest.steps(token: String, amount: Int) =
            graphql("""mutation { setDailySteps(endDate: "${backend.now()}", timezone: "UTC", trackedAmount: $amount) { _id } }""", token)
    }
}
