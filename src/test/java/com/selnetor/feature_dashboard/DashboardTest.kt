package com.selnetor.feature_dashboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.ump.UserMessagingPlatform
import com.selnetor.AppTest
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.workmanager.CleanDailyStepsDatabaseWorker
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.storage.CredentialsStorage
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.backend.FitbitStandIn

/**
 * The dashboard from MainActivity against the backend and Fitbit stand-ins: steps a step source
 * reports reach the dashboard, come back as points, and are fetched again on a pull; step sources connect from the
 * dashboard's prompt.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DashboardTest : AppTest() {
    /**
     * Android's own clock (DateUtils.isToday) reads Robolectric's, which starts in 1970: set to now, the step sync
     * sees today's sync date as today and sends today's steps, as on a phone.
     */
    override fun beforeStart() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        UserMessagingPlatform.consentObtained = false // not answered yet, unless a test says so
    }

    /** Waits until the app has started an activity that [match]es (e.g. a web page or a store page) and gives it back. */
    private fun startedActivity(match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        rule.waitUntil(10_000) {
            generateSequence { shadowOf(rule.activity).nextStartedActivity }.filter(match).lastOrNull()?.let { found = it }
            found != null
        }
        return found!!
    }

    private fun token() = runBlocking { GlobalContext.get().get<CredentialsStorage>().getCredentials()!!.token!! }

    private fun storePage(pkg: String) = startedActivity { it.dataString?.endsWith("id=$pkg") == true }

    /** Fitbit's sign-in page can't run here: the stand-in signs the user in at the page the app opened and redirects back. */
    private fun signInToFitbit() {
        val page = startedActivity { it.data?.host?.contains("fitbit.com") == true }
        returnToApp(Intent(Intent.ACTION_VIEW, Uri.parse(fitbit.signIn(page.dataString!!, "com.selnetor://redirect"))))
    }

    private fun route() = rule.activity.navController?.currentDestination?.route

    private fun waitForRoute(prefix: String) = try {
        rule.waitUntil(10_000) { route()?.startsWith(prefix) == true }
    } catch (e: Throwable) {
        throw AssertionError("Not on $prefix but ${route()}:\n" + rule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    /** From the dashboard's prompt to the integration screen, where the step-source menu opens. */
    private fun openStepSourceMenu() {
        tap(str(R.string.general_button_connect_stepsource))
        val menu = SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(str(R.string.settings_integration_not_connected)))
        waitFor(menu)
        rule.onNode(menu).performScrollTo().performClick()
    }


    @Test
    fun stepsFromFitbitShowOnDashboardAndAsPoints() {
        fitbit.steps[LocalDate.now()] = 6543
        signUpToDashboard("fitbit.walker@example.com")
        signInToFitbit()
        waitFor("6 543")
        // The backend pays a point per 100 steps; today's points come back by the daily-data subscription.
        waitFor(hasText("65"), 40_000)
    }

    /**
     * The step campaign's card pays its points for 2,500 of the day's steps, after a rewarded video. The user
     * answered the ad consent earlier. The dashboard preloads the video of each open reward when the step count
     * changes, and a press made before that waits for it: the user walks on a little and presses the card again.
     */
    @Test
    fun stepCampaignPaysForTheSyncedSteps() {
        UserMessagingPlatform.consentObtained = true
        var walked = 2600
        fitbit.steps[LocalDate.now()] = walked
        signUpToDashboard("campaign.walker@example.com")
        signInToFitbit()
        waitFor("2 600")
        waitFor(hasText("26"), 40_000) // the backend has today's steps: the campaign is open
        val card = hasText("Walk with us", substring = true, ignoreCase = true) and hasClickAction()
        rule.waitUntil(90_000) {
            if (walked < 2690) {
                walked += 10
                fitbit.steps[LocalDate.now()] = walked
                rule.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
                waitFor(hasText("2 %03d".format(walked - 2000)), 15_000)
            }
            if (rule.onAllNodes(card).fetchSemanticsNodes().isNotEmpty()) rule.onAllNodes(card).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForIdle()
            "\"walletBalance\":31" in graphql("{ me { walletBalance } }", token())
        }
    }

    /** The account last synced three days ago (on the stand-in's clock): the week's days come from Fitbit to the backend, a point per 100 steps each. */
    @Test
    fun pastDaysAreBackfilled() {
        val today = LocalDate.now()
        fitbit.steps[today.minusDays(2)] = 3200
        fitbit.steps[today.minusDays(1)] = 4100
        fitbit.steps[today] = 1500
        val email = "backfill.walker@example.com"
        backend.advanceClock(Duration.ofDays(-3))
        signUpElsewhere(email)
        backend.advanceClock(Duration.ofDays(3))
        signInToDashboard(email)
        signInToFitbit()
        rule.waitUntil(40_000) { rule.waitForIdle(); "\"walletBalance\":88" in graphql("{ me { walletBalance } }", token()) }
    }

    @Test
    fun bannerOpensShop() {
        signUpToDashboard("banner.walker@example.com")
        // The images without text that open something; the store banner, shown once its image address has loaded, is
        // the dashboard's last and at least 192 dp tall (the streak indicator before it is small).
        val banner = SemanticsMatcher("image banner") {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsProperties.Role !in it.config &&
                it.size.height >= 192 * it.layoutInfo.density.density
        }
        waitFor(banner)
        rule.onAllNodes(banner).onLast().performScrollTo().performClick()
        waitForRoute(ShopDirections.shop.destination)
    }

    @Test
    fun stepSourcePromptConnectsFitbit() {
        fitbit.steps[LocalDate.now()] = 4321
        signUpToDashboard("prompt.walker@example.com")
        startedActivity { it.data?.host?.contains("fitbit.com") == true }
        openStepSourceMenu()
        tap("FitBit")
        signInToFitbit()
        waitFor("4 321")
    }

    /** Fitbit, connected before the dashboard opens, has no steps today: the dashboard tells why and opens Fitbit's store page. */
    @Test
    fun noStepsExplainWhyForTheSource() {
        fitbit.steps[LocalDate.now()] = 0
        signUpToDashboard("nosteps.walker@example.com") { signInToFitbit() }
        // The dashboard hears the day's 0 at the source's next poll.
        waitFor(hasText(str(R.string.general_button_no_steps), ignoreCase = true), 40_000)
        tap(str(R.string.general_button_no_steps))
        waitFor(str(R.string.why_i_cant_see_my_steps_fit_bit_title))
        tap(str(R.string.general_button_open_fitbit))
        storePage("com.fitbit.FitbitMobile")
    }

    @Test
    fun pullToRefreshFetchesNewSteps() {
        fitbit.steps[LocalDate.now()] = 1000
        signUpToDashboard("refresh.walker@example.com")
        signInToFitbit()
        waitFor("1 000")
        fitbit.steps[LocalDate.now()] = 2500
        rule.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitFor(hasText("2 500"), 15_000)
    }

    @Test
    fun cleanUpWorkerIsScheduled() {
        signUpToDashboard("cleanup.walker@example.com")
        rule.waitUntil(10_000) {
            WorkManager.getInstance(rule.activity).getWorkInfosForUniqueWork(CleanDailyStepsDatabaseWorker.NAME).get()
                .any { it.state == WorkInfo.State.ENQUEUED }
        }
    }

    /**
     * From Fitbit to Google Fit in the integration screen: Google's consent screen can't run here, it answers the
     * app's request 42; then Google Fit is the app's step source.
     */
    @Test
    fun googleFitConsentReplacesFitbit() {
        fitbit.steps[LocalDate.now()] = 1111
        signUpToDashboard("googlefit.walker@example.com")
        signInToFitbit()
        waitFor("1 111")
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        tap(str(R.string.bottom_menu_profile))
        waitFor(hasContentDescription(str(R.string.settings)))
        rule.onNode(hasContentDescription(str(R.string.settings))).performClick()
        tap(str(R.string.settings_account_integration))
        val menu = SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("FitBit"))
        waitFor(menu)
        rule.onNode(menu).performScrollTo().performClick()
        tap("Google Fit")
        tap(str(R.string.general_button_continue)) // the switch from Fitbit, confirmed
        val activity = shadowOf(rule.activity)
        var consent: ShadowActivity.IntentForResult? = null
        rule.waitUntil(10_000) { rule.waitForIdle(); consent = generateSequence { activity.nextStartedActivityForResult }.firstOrNull { it.requestCode == 42 }; consent != null }
        activity.receiveResult(consent!!.intent, Activity.RESULT_OK, Intent())
        val steps = GlobalContext.get().get<StepsDataRepository>()
        rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { steps.getActiveStepSource() } == StepSourceEnum.GoogleFit }
    }

    @Test
    fun healthConnectMissingOffersInstall() {
        signUpToDashboard("hc.walker@example.com")
        openStepSourceMenu()
        tap("Health Connect")
        waitFor(str(R.string.health_connect_body))
        tap(str(R.string.general_button_continue))
        storePage("com.google.android.apps.healthdata")
    }

    companion object {
        lateinit var fitbit: FitbitStandIn

        @BeforeClass
        @JvmStatic
        fun startFitbit() {
            // Each hour's quota starts afresh, so the app waits about 24 s between polls.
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
