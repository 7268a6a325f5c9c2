package com.selnetor.feature_rewards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.ump.UserMessagingPlatform
import com.inbrain.sdk.InBrain
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.utils.InviteLinkHelper
import com.selnetor.core_utils.utils.PointsLinkHelper
import com.selnetor.feature_rewards.domain.RewardsViewModelImpl
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.FitbitStandIn

/**
 * The rewards card on the dashboard from MainActivity against the backend and ad stand-ins (J33-J44): each reward
 * the backend offers is claimed once through the app and lands in the wallet; popups, links and invites credit points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RewardsTest : AppTest() {

    /**
     * The user has not answered the ad consent form yet (UMP stand-in); surveys are on offer (InBrain stand-in).
     * No link from an earlier test is pending (the link helpers are objects Robolectric keeps between tests).
     */
    override fun beforeStart() {
        PointsLinkHelper.clearLinkState()
        InviteLinkHelper.clearLinkState()
        UserMessagingPlatform.consentObtained = false
        InBrain.surveysAvailable = true
        RewardsViewModelImpl.shouldShowPopupOnEveryMilestoneAchieved = true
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
        runCatching { rule.waitUntil(20_000) { wallet(token) == points } }
        assertEquals(points, wallet(token))
    }

    /** The user's step source reports [steps] for today, as the app would send them. */
    private fun walk(steps: Int) =
        graphql("""mutation { setDailySteps(endDate: "${backend.now()}", timezone: "${TimeZone.getDefault().id}", trackedAmount: $steps) { _id } }""", token())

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

    /** Fitbit's sign-in page can't run here: the stand-in signs the user in at the page the app opened and redirects back. */
    private fun signInToFitbit() {
        var page: Intent? = null
        rule.waitUntil(10_000) {
            generateSequence { shadowOf(rule.activity).nextStartedActivity }.lastOrNull { it.data?.host?.contains("fitbit.com") == true }?.let { page = it }
            page != null
        }
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(fitbit.signIn(page!!.dataString!!, "com.selnetor://redirect")))
        InstrumentationRegistry.getInstrumentation().run {
            rule.runOnUiThread { callActivityOnPause(rule.activity); callActivityOnNewIntent(rule.activity, redirect); callActivityOnResume(rule.activity) }
        }
    }

    private fun startedActivities() = generateSequence { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity }.toList()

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
    fun aReachedMilestoneShowsItsPopupAndIsClaimedOnce() {
        fitbit.steps[LocalDate.now()] = 5_000
        signUpToDashboard("milestone@example.com")
        signInToFitbit()
        waitFor("5 000")
        rule.activityRule.scenario.recreate() // the user comes back: the rewards card reloads with the day's steps
        waitFor(str(R.string.modals_steps_completed))
        tap(str(R.string.modals_reward_part_1_get))
        waitFor(str(R.string.modals_title_congrats))
        waitForWallet(50 + 10)
        assertTrue(claim("FiveKReward").contains("Reward already claimed"))
    }

    @Test
    fun theStepCampaignPaysForEach2500Steps() {
        signUpToDashboard("campaign@example.com")
        walk(2_500)
        waitFor("2500 of 2500")
        tap("Walk with us")
        waitFor(str(R.string.dashboard_rewards_steps_2_5_bonus))
        waitForWallet(25 + 5)
        val again = graphql("""mutation { ClaimStepCampaignReward(input: {userId: "${myId()}", stepCampaignId: "sc-1", timezone: "${TimeZone.getDefault().id}"}) { amount } }""", token())
        assertTrue(again.contains("Not enough steps"))
    }

    @Test
    fun followingASocialPageOpensItAndPaysOnce() {
        signUpToDashboard("social@example.com")
        tap(str(R.string.dashboard_rewards_like_inst))
        waitFor(hasText(str(R.string.modals_reward_part_3_follow_instagram), substring = true), 30_000)
        assertTrue(startedActivities().any { it.dataString == "https://instagram.example.com/walkapp" })
        waitForWallet(15)
        assertTrue(claim("InstagramVisitReward").contains("Reward already claimed"))
    }

    private fun googleIdToken(sub: String) =
        "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$sub","email":"$sub@example.com"}""".toByteArray()) + "."

    @Test
    fun connectingGoogleEarnsPointsOnce() {
        signUpToDashboard("google.link@example.com")
        tap(str(R.string.dashboard_rewards_connect_google))
        val account = GoogleSignInAccount.zab("""{"id":"g-link","tokenId":"${googleIdToken("g-link")}","expirationTime":"4102444800","obfuscatedIdentifier":"g-link","grantedScopes":[]}""")
        val activity = shadowOf(rule.activity)
        activity.receiveResult(generateSequence { activity.nextStartedActivityForResult }.last().intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitFor(str(R.string.modals_reward_part_3_connect_google))
        waitForWallet(25)
    }

    @Test
    fun aSevenDayStreakShowsItsPopupAndPaysTheBonus() {
        signUpToDashboard("streak@example.com")
        repeat(6) {
            backend.advanceClock(Duration.ofDays(1))
            graphql("""mutation { updateStreak(input: {timezone: "${TimeZone.getDefault().id}"}) { currentDay } }""", token())
        }
        rule.activityRule.scenario.recreate() // the user comes back: the rewards card reloads and checks the streak
        waitFor(str(R.string.modals_7day_streak_title))
        tap(str(R.string.modals_7day_streak_button_1))
        waitFor(str(R.string.modals_reward_part_3_streak_bonus))
        waitForWallet(50)
        assertTrue(graphql("mutation { claimStreak { amount } }", token()).contains("The week streak is not complete"))
    }

    @Test
    fun theSurveyWallOpensFromItsCard() {
        signUpToDashboard("surveys@example.com")
        tap(str(R.string.surveywall_bonus))
        rule.waitForIdle()
        assertTrue(startedActivities().any { it.action == "com.inbrain.sdk.action.SURVEY_WALL" })
    }

    @Test
    fun playToEarnOpensTheOfferwall() {
        signUpToDashboard("play@example.com")
        tap(str(R.string.play_to_earn_title))
        rule.waitForIdle()
        assertTrue(startedActivities().any { it.action == "io.privonor.sdk.action.OFFERWALL" })
    }

    @Test
    fun thePartnerAppCampaignOpensThePartnerAndPaysOnce() {
        signUpToDashboard("partner@example.com")
        tap(str(R.string.appoftheday_feature_name))
        waitFor("Install the partner app and get points.")
        tap(str(R.string.general_button_continue))
        assertTrue(startedActivities().any { it.dataString == "https://partner.example.com/app" })
        // the partner reports the install: the backend credits the campaign's reward once
        claim("PartnersAppCampaignReward")
        assertEquals(30, wallet())
        assertTrue(claim("PartnersAppCampaignReward").contains("Reward already claimed"))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        tap(str(R.string.appoftheday_feature_name))
        waitFor(str(R.string.modals_reward_part_3_partner_app_reward))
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

    companion object {
        lateinit var fitbit: FitbitStandIn

        @BeforeClass
        @JvmStatic
        fun startFitbit() {
            // Each hour's quota starts afresh, as in DashboardTest.
            fitbit = FitbitStandIn(clock = object : Clock() {
                override fun instant() = Instant.now().truncatedTo(ChronoUnit.HOURS)
                override fun getZone() = ZoneId.systemDefault()
                override fun withZone(zone: ZoneId) = this
            }).start()
            System.setProperty("selnetor.fitbit.url", fitbit.url)
        }

        @AfterClass
        @JvmStatic
        fun stopFitbit() = fitbit.stop()
    }
}
