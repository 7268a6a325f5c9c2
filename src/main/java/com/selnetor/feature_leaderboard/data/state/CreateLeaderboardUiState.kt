/*
 * Holds the state of the create-leaderboard screens: the current page, the names, the start date
 * with its selectable range, and the error, message and loading flags. startDateFormatted and
 * hasValidationError are recomputed on every read, while isYourNameChanged is set once at
 * construction, so a change should be made with copy() rather than by assigning the var fields.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date

data class CreateLeaderboardUiState(
    var currentPage: CreateLeaderboardFlowPage,
    var yourName: String,
    var leaderboardName: String,
    var savedYourName: String,
    val duration: Int = LeaderboardConfigManager.lengthInDays,
    val isFieldShaking: Boolean = false,
    val fieldError: String? = null,
    val message: String? = null,
    var startDate: Date? = null,
    var minDateSelectable: Calendar,
    var maxDateSelectable: Calendar,
    var isLoading: Boolean = false
) {
    val startDateFormatted: String?
        get() {
            return startDate?.let { date ->
                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                // The Date is converted through the device's default time zone, so the LONG
                // localized text shows the local calendar day; a null startDate gives null.
                date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().format(formatter)
            }
        }

    // Evaluated once, when the state is created
    val isYourNameChanged: Boolean = savedYourName != yourName

    val hasValidationError: Boolean
        get() {
            return fieldError != null
        }

    companion object {
        // Earliest selectable start date is tomorrow
        private val minSelectable: Calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        /**
         * The latest selectable date is lengthInDays after today; if lengthInDays is 7, the range
         * runs from tomorrow to today plus 7.
         */
        private val maxSelectable: Calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, LeaderboardConfigManager.lengthInDays)
        }

        /**
         * Both Calendars are computed once, when the companion is first loaded, and are shared
         * mutable objects, so the range stays fixed to that moment.
         */
        val initialState: CreateLeaderboardUiState = CreateLeaderboardUiState(
            currentPage = CreateLeaderboardFlowPage.YourName,
            yourName = "",
            leaderboardName = "",
            savedYourName = "",
            startDate = minSelectable.time,
            minDateSelectable = minSelectable,
            maxDateSelectable = maxSelectable
        )
    }
}
