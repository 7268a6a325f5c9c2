package com.selnetor.feature_dashboard

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selnetor.AppTest
import com.selnetor.core_data_repository.workmanager.CleanDailyStepsDatabaseWorker
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.ShopDirections
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.FitbitStandIn

/**
 * The dashboard from MainActivity against the backend and Fitbit stand-ins (J22-J32, J90): steps a step source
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

    @Test
    fun bannerOpensShop() {
        signUpToDashboard("banner.walker@example.com")
        // The images without text that open something; the store banner is the dashboard's last.
        val banner = SemanticsMatcher("image banner") {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsProperties.Role !in it.config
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
