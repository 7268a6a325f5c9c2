/*
 * Plays a two-member leaderboard to its end and checks the active and completed lists and the
 * winner's one-time reward claim. winBoard moves the backend clock eight days ahead and sets
 * finished; rewindClock then moves it back after each test.
 */
package com.selnetor.feature_leaderboard

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.createBoard
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.named
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.press
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.steps
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.tokenOf
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Finished leaderboards: a board of two starts today, the app user walks most, then the
 * stand-in's clock moves past the board's end. The clock is put back after each test.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardResultsTest : AppTest() {
    override fun remoteConfigDefaults(): Map<String, Any> = mapOf("leaderboards_enabled" to true)

    private val week = Duration.ofDays(8)
    private var finished = false

    @After
    fun rewindClock() {
        // Only rewinds when winBoard moved the clock, so a test that failed earlier doesn't shift
        // it backwards.
        if (finished) backend.advanceClock(week.negated())
    }

    /** Signs [email] up in the app, lets it win a board against Olivia that then ends; gives the board's id. */
    private fun winBoard(email: String, name: String): String {
        // The owner creates the board outside the app; the app user signs up in the app and joins
        // through GraphQL with its own token.
        val owner = named(signUpElsewhere("owner.$email"), "Olivia")
        val id = createBoard(owner, name)
        signUpToDashboard(email)
        val token = named(tokenOf(email), "Sam")
        graphql("""mutation { joinLeaderboard(id: "$id") }""", token)
        // 8000 against 1000 steps puts the app user first; the steps are set before the clock
        // moves, so they fall on the board's first day.
        steps(owner, 1000)
        steps(token, 8000)
        backend.advanceClock(week)
        finished = true
        return id
    }

    private fun openFinishedBoard(name: String) {
        press(str(R.string.leaderboards_title))
        press(name)
        waitFor(str(R.string.leaderboard_completed_share_title))
    }

    @Test
    fun activeAndCompletedLists() {
        winBoard("lists@example.com", "Past Walk")
        // Made after the clock moved, so it starts on the new date and is still running while Past
        // Walk has ended.
        createBoard(tokenOf("lists@example.com"), "Next Walk")
        press(str(R.string.leaderboards_title))
        waitFor("Past Walk")
        // The first See all opens the active list; after going back, pressLast takes the second
        // one, for completed boards.
        press(str(R.string.leaderboard_see_all))
        waitFor(hasText(str(R.string.leaderboard_active).uppercase()))
        waitFor("Next Walk")
        rule.activity.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        pressLast(str(R.string.leaderboard_see_all))
        waitFor(hasText(str(R.string.leaderboard_completed).uppercase()))
        waitFor("Past Walk")
        waitFor("#1")
    }

    /** The winner claims the board's reward once: the button goes, the stand-in credits it and refuses another claim. */
    @Test
    fun claimRewardOnce() {
        val id = winBoard("claim@example.com", "Prize Walk")
        openFinishedBoard("Prize Walk")
        // +100 is the reward button; afterwards it must be gone while the 8 000 steps stay shown.
        press("+100")
        waitFor(str(R.string.modals_title_congrats))
        press(str(R.string.general_button_thanks))
        waitFor(hasText("8 000"))
        assertTrue(rule.onAllNodes(hasText("+100")).fetchSemanticsNodes().isEmpty())
        val mine = graphql("""{ getLeaderboard(id: "$id") { canClaimLeaderboard leaderboard { participants { hasClaimedReward } } } }""", tokenOf("claim@example.com"))
        assertTrue(mine, mine.contains("\"canClaimLeaderboard\":false") && mine.contains("\"hasClaimedReward\":true"))
    }

    /**
     * Like press, but takes the last match, for screens with two buttons of the same text.
     */
    private fun pressLast(text: String) {
        waitFor(text)
        rule.onAllNodes(hasText(text, ignoreCase = true) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }
}
