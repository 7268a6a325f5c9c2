/*
 * Holds the invite-friends screen state for a leaderboard: the raw start and end dates as
 * yyyy-MM-dd strings, a deeplink, configured limits, and the copy message required by
 * CopyFlowState. The two formatted properties are recomputed on every read. Each turns its raw
 * date into a localized long-style date in the device zone, and logs and falls back to an empty
 * string on any failure.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.utils.CopyFlowState
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import timber.log.Timber

data class LeaderboardInviteFriendsUiState(
    val leaderboardName: String,
    val startDate: String?,
    val endDate: String?,
    val deeplink: String,
    val lengthInDays: Int,
    val maxParticipants: Int,
    override val copyMessage: String?
): CopyFlowState {

    val startDateFormatted: String
        get() {
            // Parsing uses the default time zone, and converting back with systemDefault keeps the
            // same calendar day.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return try {
                val date = inputFormat.parse(startDate)

                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()?.format(formatter) ?: ""
            } catch (e: Exception) {
                // An empty date, as in initialState, fails to parse and ends here, so the result
                // is an empty string.
                Timber.e(e)
                ""
            }
        }

    val endDateFormatted: String
        get() {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return try {
                val date = inputFormat.parse(endDate)

                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()?.format(formatter) ?: ""
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        }

    companion object {

        /**
         * The limits are read from LeaderboardConfigManager once, when the companion is
         * initialized.
         */
        val initialState = LeaderboardInviteFriendsUiState(
            leaderboardName = "",
            startDate = "",
            endDate = "",
            deeplink = "",
            lengthInDays = LeaderboardConfigManager.lengthInDays,
            maxParticipants = LeaderboardConfigManager.maxParticipants,
            copyMessage = null
        )

    }

}
