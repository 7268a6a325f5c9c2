/*
 * Persists required and recommended update version codes together with the current check time.
 */
package com.selnetor

import java.util.Date

suspend fun MainActivity.updateVersions(updateRequiredToVersionCode: Long, updateRecommendedToVersionCode: Long) {
    // Integer division truncates the millisecond clock, so 12_999 ms becomes 12 s.
    versionsData.updateVersionsAndLastDate(
        updateRequiredToVersionCode,
        updateRecommendedToVersionCode,
        // last check time in epoch seconds
        Date().time / 1000
    )
}
