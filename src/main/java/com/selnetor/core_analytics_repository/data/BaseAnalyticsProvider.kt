/*
 * Defines the contract each analytics backend implements, plus shared helpers. AnalyticsRepository
 * picks which abstract methods to call by matching source. Subclasses can call standardMapping to
 * turn UserProperties into string pairs. That mapping normalises the free-form step source and
 * adds step fields only for ONE_SIGNAL. OneSignalCRMTestTag models tags whose subclasses fix the
 * key and supply only the value.
 */
package com.selnetor.core_analytics_repository.data

abstract class BaseAnalyticsProvider {
    /**
     * Matched against event.sources, and used to select the ONE_SIGNAL-only calls in
     * AnalyticsRepository.
     */
    abstract val source: AnalyticsSourceType
    /**
     * AnalyticsRepository refuses to register two providers that share this name.
     */
    abstract val providerName: String
    abstract fun initialize()
    abstract fun log(event: BaseAnalyticsEvent)
    abstract fun setUserId(id: String?)
    abstract fun setUserEmail(email: String?)
    abstract fun setUserLanguage()
    abstract fun pauseOneSignalNotifications()
    /**
     * Suspending, so the repository's setOneSignalTrigger must run inside a coroutine.
     */
    abstract suspend fun setOneSignalTrigger(trigger: OneSignalTriggers)
    abstract fun removeOneSignalTriggers()
    abstract fun sendOneSignalTag(tag: OneSignalCRMTestTag)
    abstract fun setUserProperties(userProperties: UserProperties)

    /**
     * Fixed set reported under step_source; analyticsValue is the string actually stored.
     */
    enum class AnalyticsStepSource(val analyticsValue: String) {
        FITBIT("fitbit"),
        GOOGLE_FIT("google_fit"),
        HEALTH_CONNECT("health_connect"),
        UNRECOGNIZED("unrecognized")
    }

    /**
     * Subclasses pass only the key and override value with their own nullable property, so readers
     * see that value rather than the empty-string default.
     */
    abstract class OneSignalCRMTestTag(
        val key: String,
        open val value: String? = ""
    ) {
        data class CRMTestFlag(
            override val value: String?
        ) : OneSignalCRMTestTag(FIREBASE_KEY_CRM_TEST_FLAG) {
            companion object {
                const val FIREBASE_KEY_CRM_TEST_FLAG = "crmTestFlag"
            }
        }

        data class LatestClaimTime(
            override val value: String?
        ) : OneSignalCRMTestTag("latestClaimTime")

        data class LatestFavoriteTime(
            override val value: String?
        ) : OneSignalCRMTestTag("latestFavoriteTime")

        data class LatestRewardViewTime(
            override val value: String?
        ) : OneSignalCRMTestTag("latestRewardViewTime")
    }

    /**
     * Returns a new map on each call. Numbers and flags are stored through toString, so a balance
     * of 250 becomes "250".
     */
    fun standardMapping(userProperties: UserProperties, source: AnalyticsSourceType): HashMap<String, String> {
        val mappedValues = hashMapOf<String, String>()
        with(userProperties) {
            mappedValues[SELNETOR_USER_ID_KEY] = userId
            mappedValues[INVITED_KEY] = invitedUser.toString()
            mappedValues[CURRENT_WALLET_BALANCE_KEY] = currentWalletBalance.toString()
            mappedValues[TOTAL_EARNED_POINTS_KEY] = totalEarnedPoints.toString()
            mappedValues[SPENT_POINTS_KEY] = spentPoints.toString()
            mappedValues[STEP_SOURCE_KEY] = standardizedStepSourceName(stepSource).analyticsValue
            mappedValues[CURRENT_MARKET_KEY] = market
            mappedValues[CURRENT_STREAK_KEY] = currentStreak.toString()
            // Creation time in seconds, or "null" when unknown
            mappedValues[ACCOUNT_CREATION_TIMESTAMP_KEY] = (createdAt?.time?.div(1000)).toString()
            // Only ONE_SIGNAL gets the two daily-step keys; every other source gets just the nine
            // common keys.
            when (source) {
                AnalyticsSourceType.ONE_SIGNAL -> {
                    mappedValues[LATEST_DAILY_STEPS_KEY] = latestDailySteps.toString()
                    mappedValues[LATEST_DAILY_STEPS_SYNC_TIMESTAMP_KEY] = latestDailyStepsTime.toString()
                }

                else -> {}
            }
        }

        return mappedValues
    }

    /**
     * Uses a case-insensitive substring match tested in order, so the first match wins. "Google
     * Fit" gives GOOGLE_FIT, and "Fitbit Connect" gives FITBIT because fitbit is tested first. An
     * empty string gives UNRECOGNIZED.
     */
    private fun standardizedStepSourceName(stepSource: String): AnalyticsStepSource {
        val loweredStepSource = stepSource.lowercase()
        return when {
            loweredStepSource.contains("fitbit") -> AnalyticsStepSource.FITBIT
            loweredStepSource.contains("google") ->  AnalyticsStepSource.GOOGLE_FIT
            loweredStepSource.contains("connect") -> AnalyticsStepSource.HEALTH_CONNECT
            else -> AnalyticsStepSource.UNRECOGNIZED
        }
    }

    /**
     * Shared key strings; the camelCase ones equal the keys of the OneSignalCRMTestTag subclasses.
     */
    companion object {
        const val SELNETOR_USER_ID_KEY = "user_id"
        const val INVITED_KEY = "invited"
        const val CURRENT_WALLET_BALANCE_KEY = "current_wallet_balance"
        const val TOTAL_GOALS_REACHED_KEY = "total_goals_reached"
        const val TOTAL_EARNED_POINTS_KEY = "total_earned_points"
        const val SPENT_POINTS_KEY = "spent_points"
        const val STEP_SOURCE_KEY = "step_source"
        const val CURRENT_MARKET_KEY = "market"
        const val CURRENT_STEP_GOAL_KEY = "step_goal"
        const val LATEST_DAILY_STEPS_KEY = "latest_daily_steps"
        const val LATEST_DAILY_STEPS_SYNC_TIMESTAMP_KEY = "latest_daily_steps_time"
        const val LATEST_GOAL_REACHED_TIME_KEY = "latest_goal_reached_time"
        const val NUMBER_OF_OFFERS_CLAIMED_KEY = "number_offers_claimed"
        const val LATEST_REWARD_VIEW_TIME = "latestRewardViewTime"
        const val LATEST_FAVORITE_TIME = "latestFavoriteTime"
        const val LATEST_CLAIM_TIME = "latestClaimTime"
        const val CRM_TEST_FLAG = "crmTestFlag"
        const val CURRENT_STREAK_KEY = "current_streak"
        const val LONGEST_STREAK_KEY = "longest_streak"
        const val ACCOUNT_CREATION_TIMESTAMP_KEY = "created_at"
    }
}
