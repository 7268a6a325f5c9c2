/*
 * Holds everything a leaderboard details screen renders: title, ranked participants, the top three
 * as avatar ranks, the current user's entry, start and end dates, status, owner, config limits,
 * and loading, refresh and error flags. The period text, day counts and rank-card flag are
 * getters, so they are recomputed from the fields on each read and follow any change to the var
 * fields. The companion supplies an empty initial state seeded from LeaderboardConfigManager, a
 * yyyy-MM-dd date formatter, and a sample state built from seven participants sorted by rank.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_navigation.directions.toStrNull
import com.selnetor.core_utils.date_time.daysDifference
import com.selnetor.core_utils.date_time.formatDatePeriod
import com.selnetor.core_utils.date_time.setDayEndTime
import com.selnetor.feature_leaderboard.data.LeaderboardAvatarRank
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * startDate and endDate are nullable, and each date-based getter falls back to an empty string or
 * 0 when a date it needs is null.
 */
data class LeaderboardDetailsUiState(
    // required
    var title: String,
    var participants: List<LeaderboardParticipantUiState>,
    var firstThreeParticipants: List<LeaderboardAvatarRank>,
    var me: LeaderboardParticipantUiState?,
    var startDate: Date?,
    var endDate: Date?,
    // required but can be set null if we load new detail state
    val status: LeaderboardStatus?,
    val ownerId: String,
    // optionals
    val deeplink: String? = null,
    // config
    val maxParticipants: Int,
    val lengthInDays: Int,
    // view state
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null
) {


    /**
     * Computed once from status when the instance is built, so a null status counts as
     * refreshable; as a body property it is left out of equals, hashCode and toString.
     */
    val isRefreshable = status != LeaderboardStatus.Completed

    // hide from default copy()
    val period: String get() = if (startDate != null && endDate != null) formatDatePeriod(startDate!!.time, endDate!!.time, decreaseToDayBefore = false) else ""
    val periodWrapped: String get() = if (startDate != null && endDate != null) formatDatePeriod(startDate!!.time, endDate!!.time, true, false) else ""
    /**
     * Reads the isMe entry from participants, not from me; a rank of 6 or more gives true, and no
     * isMe entry gives false.
     */
    val showYouRankCard: Boolean get() = participants.firstOrNull { it.isMe }?.rank?.let { it > 5 } ?: false
    /**
     * Counts from the end of the current day to endDate, while daysBeforeLeaderboardStart counts
     * from the current moment.
     */
    val daysLeft get() = endDate?.let { daysDifference(Date().setDayEndTime(), it) } ?: 0
    val daysBeforeLeaderboardStart get() = if (startDate != null)  daysDifference(Date(), startDate!!) else 0

    companion object {

        /**
         * Formats with the device's default locale; a null date skips formatting and passes null
         * to toStrNull.
         */
        fun dateToString(date: Date?) = (if (date != null) {
            val pattern = "yyyy-MM-dd"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            simpleDateFormat.format(date)
        } else null).toStrNull()

        /** Default Details State **/

        val initial = LeaderboardDetailsUiState(
            title = "",
            participants = emptyList(),
            firstThreeParticipants = emptyList(),
            me = null,
            startDate = null,
            endDate = null,
            status = null,
            ownerId = "",
            maxParticipants = LeaderboardConfigManager.maxParticipants,
            lengthInDays = LeaderboardConfigManager.lengthInDays,
        )


        /** Dummy State **/

        private val dummyParticipants = arrayListOf(
            LeaderboardParticipantUiState(
                userId = "userIdA",
                name = "Participant A",
                avatar = "https://www.w3schools.com/w3images/avatar3.png",
                steps = 1230,
                rank = 4,
            ),

            LeaderboardParticipantUiState(
                userId = "userIdB",
                name = null,
                avatar = null,
                steps = 1100,
                rank = 5
            ),

            LeaderboardParticipantUiState(
                userId = "userIdC",
                name = "Participant C",
                avatar = "https://www.w3schools.com/w3images/avatar6.png",
                steps = 15321,
                rank = 1
            ),

            LeaderboardParticipantUiState(
                userId = "userIdD",
                name = "Participant D",
                avatar = "https://www.w3schools.com/w3images/avatar2.png",
                steps = 12133,
                rank = 3
            ),
            LeaderboardParticipantUiState(
                userId = "userIdE",
                name = "Participant E",
                avatar = "https://www.w3schools.com/w3images/avatar3.png",
                steps = 14001,
                rank = 2
            ),

            LeaderboardParticipantUiState(
                userId = "userIdF",
                name = "Participant F",
                avatar = "https://www.w3schools.com/w3images/avatar2.png",
                steps = 897,
                rank = 6
            ),

            LeaderboardParticipantUiState(
                userId = "userIdG",
                name = "Participant G",
                avatar = "https://www.w3schools.com/w3images/avatar6.png",
                steps = 2,
                rank = 7
            )

        ).apply {
            // Sorting by rank ascending gives the order C, E, D, A, B, F, G, so indices 0 to 2
            // hold ranks 1 to 3.
            if (this.size > 1) {
                sortBy { it.rank }
            }
        }


        /**
         * These stay declared after dummyParticipants because companion properties initialize in
         * source order, and reading the list before it is set would fail.
         */
        private val first = dummyParticipants[0]
        private val second = dummyParticipants[1]
        private val third = dummyParticipants[2]

        private val firstThreeParticipants = listOf(
            LeaderboardAvatarRank.RankOne(first.userId, first.name, first.steps, first.avatar),
            LeaderboardAvatarRank.RankTwo(second.userId, second.name, second.steps, second.avatar),
            LeaderboardAvatarRank.RankThree(third.userId, third.name, third.steps, third.avatar)
        )

        val dummyState: LeaderboardDetailsUiState = run {
            // the top participant is marked as the current user
            dummyParticipants[0] = dummyParticipants.first().copy(isMe = true)
            // Index 0 is replaced only after firstThreeParticipants was built, so only
            // participants and me see the isMe copy; because me has rank 1, showYouRankCard is
            // false for this state.
            val me = dummyParticipants.first { it.isMe }
            LeaderboardDetailsUiState(
                title = "STEPLESSS",
                participants = dummyParticipants,
                firstThreeParticipants = firstThreeParticipants,
                me = me,
                startDate = Date(1693216001000),
                endDate = Date(1693907201000),
                ownerId = "",
                status = LeaderboardStatus.Active,
                maxParticipants = 25,
                lengthInDays = 7,
            )
        }
    }
}
