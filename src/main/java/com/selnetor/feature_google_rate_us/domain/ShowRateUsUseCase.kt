package com.selnetor.feature_google_rate_us.domain

import android.content.SharedPreferences
import com.selnetor.core_utils.utils.CalendarUtils
import java.util.Calendar

/**
 * A use case for determining whether the rate us pop-up should be displayed.
 *
 * @property sharedPrefs The shared preferences used to store the last showed timestamp.
 */
class ShowRateUsUseCase(private val sharedPrefs: SharedPreferences) {

    /**
     * Determines whether the rate us pop-up should be displayed.
     *
     * @return True if the rate us pop-up should be displayed, false otherwise.
     */
    fun shouldShowRateUs(): Boolean {

        // With nothing stored, the fallback is the current time, so both arguments are the same
        // instant and this returns false. The prompt can only appear after a timestamp has been
        // recorded and the day has changed.
        return !CalendarUtils.isSameDay(
            dateInMs1 = Calendar.getInstance().timeInMillis,
            dateInMs2 = sharedPrefs.getLong(
                POPUP_TIMESTAMP,
                Calendar.getInstance().timeInMillis //TODO to think if it is correct
            )
        )
    }

    /**
     * Records the current timestamp as the last time the rate us pop-up was displayed.
     */
    fun recordShowRateUs() {
        // apply() writes to disk asynchronously, but the new value is visible to the next getLong
        // on this SharedPreferences right away.
        sharedPrefs.edit().putLong(POPUP_TIMESTAMP, Calendar.getInstance().timeInMillis)
            .apply()
    }

    companion object {
        private const val POPUP_TIMESTAMP = "popup_timestamp"
    }
}
