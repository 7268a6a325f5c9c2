/*
 * Runs the profile screens end to end. `walkerOnProfile` creates a user through GraphQL calls on
 * the backend, gives them steps and an order there, then signs in through the UI and opens the
 * profile tab. Each test starts from that state and waits for text that comes from those backend
 * records. The steps are recorded against `backend.now()`, not the device clock, so they land on
 * the backend's current day.
 */
package com.selnetor.feature_profile

import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performTouchInput
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.core_utils.date_time.formatDatePeriod
import java.util.Calendar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Profile and its history screens from MainActivity against the backend stand-in: a walker with
 * steps and an order on the stand-in signs in and opens the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ProfileTest : AppTest() {
    /** [email] walks 5,000 steps today (50 points) and buys the 20-point coffee elsewhere, then signs in here. */
    private fun walkerOnProfile(email: String) {
        // The user exists on the backend before the app sees it; the returned token authorises the
        // two setup calls below.
        val token = signUpElsewhere(email)
        graphql("""mutation { setDailySteps(endDate: "${backend.now()}", timezone: "UTC", trackedAmount: 5000) { _id } }""", token)
        // Buys offer `of-2` with the user's own token, so the order and its point cost belong to
        // this user.
        val order = graphql("""mutation { purchase_offer(input: {offerId: "of-2", profile: {firstName: "Ann", lastName: "Walker", address: {postalCode: "1", city: "Oslo", street: "Main 1"}}}) { _id } }""", token)
        // If the GraphQL answer reports errors, `check` fails with the whole response as its
        // message, so a failed purchase stops the test here instead of showing up later as a
        // missing number.
        check(!order.contains("errors")) { order }
        signInToDashboard(email)
        tap(str(R.string.bottom_menu_profile))
    }

    @Test
    fun profileShowsBackendNumbers() {
        walkerOnProfile("profile.walker@example.com")
        // Waits for 50 earned, 20 spent, 30 (their difference), and the steps shown as "5 000"
        // with a space separator, so a plain "5000" would not match here.
        for (n in listOf("30", "50", "20", "5 000")) waitFor(hasText(n))
    }

    @Test
    fun streakInfoOpens() {
        walkerOnProfile("streak.walker@example.com")
        waitFor(str(R.string.profile_streak_title))
        // The title text has no click action, so this selects the clickable node that sits beside
        // it; `onNode` fails unless exactly one node matches.
        rule.onNode(hasClickAction() and hasAnySibling(hasText(str(R.string.profile_streak_title)))).performClick()
        waitFor(str(R.string.info_streak_title))
    }

    @Test
    fun stepHistoryByWeekAndMonth() {
        walkerOnProfile("history.walker@example.com")
        // The chart in the card's middle takes its own taps: the user taps the card's title row.
        waitFor(hasText("5 000"))
        // Several nodes can carry the steps label; the first is clicked at half its width and 5%
        // of its height.
        rule.onAllNodes(hasText(str(R.string.profile_steps)) and hasClickAction()).onFirst().performTouchInput { click(percentOffset(0.5f, 0.05f)) }
        waitFor(str(R.string.profile_stepshistory_week))
        waitFor(hasText("5 000"))
        tap(str(R.string.profile_stepshistory_month))
        // Start of the current month in the default time zone, for example the 1st at
        // 00:00:00.000.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // The period runs from that start to the same instant one month later, and
        // `formatDatePeriod` builds the header the month tab is expected to show.
        waitFor(formatDatePeriod(month.timeInMillis, (month.clone() as Calendar).apply { add(Calendar.MONTH, 1) }.timeInMillis))
        waitFor(hasText("5 000"))
    }

    @Test
    fun pointsHistoryLeadsToTheOrder() {
        walkerOnProfile("points.walker@example.com")
        tap(str(R.string.profile_points))
        // Here the step count goes into the string resource unformatted, unlike the grouped "5
        // 000" on the profile.
        waitFor(str(R.string.dashboard_rewards_steps, "5000"))
        tap(str(R.string.profile_history_activity_log2))
        // The offer bought in the setup appears in the activity log under its title.
        waitFor("Free coffee")
    }
}
