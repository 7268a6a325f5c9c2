/*
 * Keeps one process-wide delay between Fitbit requests, recomputed from rate-limit response
 * headers and read back through getRequestDelay.
 */
package com.selnetor.feature_fit_bit.utils

import com.selnetor.core_utils.utils.toLongSafe

object FitbitRateLimitHandler {

    private const val defaultDelay = 5000L
    private var requestDelayState = defaultDelay

    const val FITBIT_RATE_LIMIT_REMAINING = "fitbit-rate-limit-remaining"
    const val FITBIT_RATE_LIMIT_RESET = "fitbit-rate-limit-reset"

    fun fitbitRateLimitHandler(rateLimitRemaining: String?, rateLimitReset: String?) {
        val remaining = rateLimitRemaining?.toLongSafe() ?: 0L
        val reset = rateLimitReset?.toLongSafe() ?: 0L

        requestDelayState = kotlin.run {
            if (remaining != 0L && reset != 0L) {
                // Integer division spreads the seconds until reset over the remaining calls: reset
                // 3600 and remaining 150 give 24, so 24000 ms; any result below 5000 ms falls back
                // to the default.
                val delay = reset / remaining * 1000
                if (delay >= defaultDelay) delay else defaultDelay
            } else defaultDelay
        }
    }

    fun getRequestDelay(): Long = requestDelayState

}
