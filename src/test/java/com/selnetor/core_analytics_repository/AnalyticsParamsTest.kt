/*
 * Checks what AnalyticsInteractor hands to each provider: which providers receive an event, the
 * params they get, and how user properties map to each source's keys. Recorder providers keep what
 * reaches them, with values as strings. The mapping itself is the base provider's standardMapping,
 * called with each recorder's source.
 */
package com.selnetor.core_analytics_repository

import com.selnetor.core_analytics_repository.data.AnalyticsSourceType
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.StepsCountDecreased
import com.selnetor.core_analytics_repository.data.UserProperties
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** What an event and the user's properties carry to each analytics provider. */
class AnalyticsParamsTest {
    /** Keeps what reaches it, as a provider would send it on. */
    private class Recorder(override val source: AnalyticsSourceType, override val providerName: String = source.name) : BaseAnalyticsProvider() {
        /**
         * Each logged event as its name and its params, with values turned to strings, in order of
         * arrival.
         */
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        /**
         * Null until setUserProperties reaches this provider, then the mapping from the last call.
         */
        var properties: Map<String, String>? = null
        override fun initialize() {}
        override fun log(event: BaseAnalyticsEvent) { events += event.name to event.params.associate { it.first to it.second.toString() } }
        override fun setUserId(id: String?) {}
        override fun setUserEmail(email: String?) {}
        override fun setUserLanguage() {}
        override fun pauseOneSignalNotifications() {}
        override suspend fun setOneSignalTrigger(trigger: OneSignalTriggers) {}
        override fun removeOneSignalTriggers() {}
        override fun sendOneSignalTag(tag: OneSignalCRMTestTag) {}
        /**
         * standardMapping is given this recorder's own source, so each recorder holds the keys
         * that source would receive.
         */
        override fun setUserProperties(userProperties: UserProperties) { properties = standardMapping(userProperties, source) }
    }

    @Test
    fun anEventReachesOnlyItsProvidersWithItsOwnAndTheDefaultParams() {
        val firebase = Recorder(AnalyticsSourceType.FIREBASE)
        val adjust = Recorder(AnalyticsSourceType.ADJUST)
        // Same source as firebase and the same default providerName, FIREBASE; the test expects it
        // to receive nothing.
        val sameName = Recorder(AnalyticsSourceType.FIREBASE)
        val analytics = AnalyticsInteractor().apply {
            addAnalyticsProvider(firebase)
            addAnalyticsProvider(adjust)
            addAnalyticsProvider(sameName)
            setDefaultParams("platform" to "android", "appVersion" to "1.0")
        }
        // Adjust is registered too, but only firebase is expected to receive this event.
        analytics.log(StepsCountDecreased("fitbit", 5000, 4200))

        // Map equality ignores order. The numbers are strings because Recorder calls toString on
        // every value.
        val expected = mapOf(
            "platform" to "android", "appVersion" to "1.0",
            "steps_source" to "fitbit", "from_steps_count" to "5000", "to_steps_count" to "4200",
        )
        assertEquals(listOf("steps_count_decreased" to expected), firebase.events)
        assertEquals(emptyList<Any>(), adjust.events)
        assertEquals(emptyList<Any>(), sameName.events)
    }

    @Test
    fun userPropertiesAreSentUnderStandardKeysWithTheStepSourceNormalised() {
        // Profiles differ only in step source and creation date, so each assertion varies one
        // input.
        fun properties(stepSource: String, createdAt: Date?) = UserProperties(
            userId = "u1", currentWalletBalance = 120, totalEarnedPoints = 300, spentPoints = 180,
            stepSource = stepSource, invitedUser = true, market = "se", createdAt = createdAt,
            currentStreak = 4, latestDailySteps = 6500, latestDailyStepsTime = 1_700_000_000L,
        )
        val firebase = Recorder(AnalyticsSourceType.FIREBASE)
        val oneSignal = Recorder(AnalyticsSourceType.ONE_SIGNAL)
        val analytics = AnalyticsInteractor().apply { addAnalyticsProvider(firebase); addAnalyticsProvider(oneSignal) }

        // 1700000123456 ms is expected as 1700000123: seconds, with the milliseconds dropped.
        analytics.setUserProperties(properties("Google Fit", Date(1_700_000_123_456L)))
        assertEquals(
            mapOf(
                "user_id" to "u1", "invited" to "true", "current_wallet_balance" to "120", "total_earned_points" to "300",
                "spent_points" to "180", "step_source" to "google_fit", "market" to "se", "current_streak" to "4",
                "created_at" to "1700000123",
            ),
            firebase.properties,
        )
        // The latest daily steps and their time go to OneSignal only; Firebase's map leaves them
        // out.
        assertFalse(firebase.properties!!.containsKey("latest_daily_steps"))
        assertEquals("6500", oneSignal.properties!!["latest_daily_steps"])
        assertEquals("1700000000", oneSignal.properties!!["latest_daily_steps_time"])

        // As the expected values show, known sources come out lowercased with spaces as
        // underscores, so FITBIT becomes fitbit and Health Connect becomes health_connect, while
        // pedometer becomes unrecognized.
        for ((source, sent) in listOf("FITBIT" to "fitbit", "Health Connect" to "health_connect", "pedometer" to "unrecognized")) {
            analytics.setUserProperties(properties(source, null))
            assertEquals(sent, firebase.properties!!["step_source"])
        }
        // The last call passed a null date, which is sent as the text null rather than left out.
        assertEquals("null", firebase.properties!!["created_at"])
    }
}
