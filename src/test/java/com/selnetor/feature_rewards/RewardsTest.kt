package com.selnetor.feature_rewards

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.ump.UserMessagingPlatform
import com.inbrain.sdk.InBrain
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.feature_leaderboard.LeaderboardsTest.Companion.press
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rewards card on the dashboard from MainActivity against the backend and ad stand-ins: each reward
 * the backend offers is claimed once through the app and lands in the wallet; popups, links and invites credit points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RewardsTest : AppTest() {

    /**
     * The user has not answered the ad consent form yet (UMP stand-in); surveys are on offer (InBrain stand-in).
     */
    override fun beforeStart() {
        UserMessagingPlatform.consentObtained = false
        InBrain.surveysAvailable = true
    }

    override fun remoteConfigDefaults(): Map<String, Any> = listOf(
        "show_popups_s1", "show_popups_all_sessions", "survey_rewards_enabled", "play_to_earn_bonus_enabled",
    ).associateWith { true }

    /** An access token of the app's user, renewed with its stored refresh token (the stand-in's clock may have moved on). */
    private fun token(): String {
        val refresh = runBlocking { GlobalContext.get().get<CredentialsStorage>().getCredentials()!!.refreshToken!! }
        return Regex("\"accessToken\":\"([^\"]+)\"").find(graphql("mutation { refreshTokens { accessToken } }", refresh))!!.groupValues[1]
    }

    private fun wallet(token: String = token()) =
        Regex("\"walletBalance\":([0-9.]+)").find(graphql("{ me { walletBalance } }", token))!!.groupValues[1].toDouble().toInt()

    private fun waitForWallet(points: Int, token: String = token()) {
        runCatching { rule.waitUntil(20_000) { rule.waitForIdle(); wallet(token) == points } }
        assertEquals(points, wallet(token))
    }

    private fun claim(type: String) =
        graphql("""mutation { claimReward(input: {userId: "${myId()}", sourceType: $type, timezone: "${TimeZone.getDefault().id}"}) { amount } }""", token())

    private fun myId(token: String = token()) = Regex("\"_id\":\"([^\"]+)\"").find(graphql("{ me { _id } }", token))!!.groupValues[1]

    /**
     * A link the user opens on the intro, as the system hands it to MainActivity; the app then opens the intro
     * anew, which is waited for (a new intro title node).
     */
    private fun openLink(link: String) {
        val title = hasText(str(R.string.Onboarding_title_1))
        waitFor(title)
        val shown = rule.onAllNodes(title).onFirst().fetchSemanticsNode().id
        rule.runOnUiThread {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        runCatching { rule.waitUntil(5_000) { rule.onAllNodes(title).fetchSemanticsNodes().any { it.id != shown } } }
        rule.waitForIdle()
    }

    /** Presses the card [text] until the app starts an activity that [opens]: a press made before the card's data has loaded does nothing. */
    private fun pressUntilStarted(text: String, opens: (Intent) -> Boolean) = rule.waitUntil(10_000) {
        press(text)
        rule.waitForIdle()
        startedActivities().any(opens)
    }

    @Test
    fun dailyRewardIsClaimedAfterARewardedVideo() {
        UserMessagingPlatform.consentObtained = true // answered earlier: the dashboard preloads the video
        signUpToDashboard("daily@example.com")
        tap(str(R.string.dashboard_rewards_daily_reward))
        waitFor(str(R.string.modals_reward_part_3_daily_reward))
        waitForWallet(5)
        assertTrue(claim("WatchingVideo").contains("Reward already claimed"))
        assertEquals(5, wallet())
    }

    @Test
    fun adsAskForConsentBeforeTheFirstVideo() {
        signUpToDashboard("consent@example.com")
        assertFalse(UserMessagingPlatform.consentObtained)
        tap(str(R.string.dashboard_rewards_daily_reward))
        waitFor(str(R.string.modals_reward_part_3_daily_reward))
        assertTrue(UserMessagingPlatform.consentObtained)
        waitForWallet(5)
    }

    @Test
    fun followingASocialPageOpensItAndPaysOnce() {
        signUpToDashboard("social@example.com")
        // The page's address comes with the social links, which load on their own.
        pressUntilStarted(str(R.string.dashboard_rewards_like_inst)) { it.dataString == "https://instagram.example.com/walkapp" }
        waitFor(hasText(str(R.string.modals_reward_part_3_follow_instagram), substring = true), 30_000)
        waitForWallet(15)
        assertTrue(claim("InstagramVisitReward").contains("Reward already claimed"))
    }

    @Test
    fun theSurveyWallOpensFromItsCard() {
        signUpToDashboard("surveys@example.com")
        tap(str(R.string.surveywall_bonus))
        rule.waitForIdle()
        assertTrue(startedActivities().any { it.action == "com.inbrain.sdk.action.SURVEY_WALL" })
    }

    @Test
    fun connectingGoogleAddsItsPoints() {
        signUpToDashboard("google.link@example.com")
        press(str(R.string.dashboard_rewards_connect_google))
        chooseGoogleAccount("g-link", withEmail = false)
        waitFor(str(R.string.modals_reward_part_3_connect_google))
        waitForWallet(25)
    }

    @Test
    fun connectingFacebookAddsItsPoints() {
        signUpToDashboard("facebook.link@example.com")
        press(str(R.string.dashboard_rewards_connect_fb))
        logInToFacebook("fb-link")
        waitFor(str(R.string.modals_reward_part_3_connect_facebook))
        waitForWallet(25)
    }

    /** The user walked 5,100 steps today before opening the app (synced from another device): the 5k milestone's popup pays its points. */
    @Test
    fun aReachedMilestoneShowsItsPopup() {
        val email = "milestone.popup@example.com"
        val other = signUpElsewhere(email)
        graphql("""mutation { setDailySteps(endDate: "${backend.now()}", timezone: "${TimeZone.getDefault().id}", trackedAmount: 5100) { _id } }""", other)
        signInToDashboard(email)
        waitFor(str(R.string.modals_steps_completed))
        tap(str(R.string.modals_reward_part_1_get))
        waitForWallet(51 + 10)
    }

    @Test
    fun playToEarnOpensTheOfferwall() {
        signUpToDashboard("play@example.com")
        // The offerwall opens once Privonor's init has run (on resume, after the user id is stored).
        pressUntilStarted(str(R.string.play_to_earn_title)) { it.action == "io.privonor.sdk.action.OFFERWALL" }
    }

    /** The user walked six days in a row before (the stand-in's clock moved a day each time) and opens the app on the seventh. */
    @Test
    fun aSevenDayStreakShowsItsPopupAndPaysTheBonus() {
        val email = "streak@example.com"
        val refresh = Regex("\"refreshToken\":\"([^\"]+)\"").find(graphql("mutation { updateToNewTokens { refreshToken } }", signUpElsewhere(email)))!!.groupValues[1]
        repeat(7) { day ->
            if (day > 0) backend.advanceClock(Duration.ofDays(1))
            val access = Regex("\"accessToken\":\"([^\"]+)\"").find(graphql("mutation { refreshTokens { accessToken } }", refresh))!!.groupValues[1]
            graphql("""mutation { updateStreak(input: {timezone: "${TimeZone.getDefault().id}"}) { currentDay } }""", access)
        }
        signInToDashboard(email)
        waitFor(str(R.string.modals_7day_streak_title))
        tap(str(R.string.modals_7day_streak_button_1))
        waitFor(str(R.string.modals_reward_part_3_streak_bonus))
        waitForWallet(50)
        assertTrue(graphql("mutation { claimStreak { amount } }", token()).contains("The week streak is not complete"))
    }

    @Test
    fun thePartnerAppCampaignOpensThePartnerApp() {
        signUpToDashboard("partner@example.com")
        tap(str(R.string.appoftheday_feature_name))
        waitFor("Install the partner app and get points.")
        tap(str(R.string.general_button_continue))
        assertTrue(startedActivities().any { it.dataString == "https://partner.example.com/app" })
    }

    @Test
    fun aPointsLinkCreditsItsPointsOnce() {
        openLink("https://selnetor.page.link/pointinvite?points=100&linkId=welcome-100")
        signUpToDashboard("points.link@example.com")
        waitFor(str(R.string.general_button_go_to_shop))
        waitForWallet(100)
        assertTrue(graphql("""mutation { claimPointsLink(id: "welcome-100") }""", token()).contains("This link was already used"))
    }

    @Test
    fun anInviteLinkRewardsTheNewUserAndTheInviter() {
        val inviter = signUpElsewhere("inviter@example.com")
        openLink("https://selnetor.page.link/invite?inviterId=${myId(inviter)}&campaignId=ic-1")
        signUpToDashboard("invited@example.com")
        waitFor(str(R.string.modals_reward_part_1_invite_link).trim())
        waitForWallet(50)
        assertEquals(100, wallet(inviter))
    }
}
