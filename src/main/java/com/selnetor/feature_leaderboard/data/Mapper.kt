/*
 * Converts leaderboard models from the repository layer into UI state for the leaderboard screens:
 * completed and active lists, a join preview, a detail screen with a podium, and a participant
 * profile with a weekly step chart. Most mappers find the current user by comparing each
 * participant's userId with a nullable myUserId. They read dates through getStartDateAsDate and
 * getEndDateAsDate. The profile path runs from ParticipantProfile.mapToUiState to
 * initStepsHistory, which calls getFirstDayOfWeek, initCalendar and generateXAxisDataFromWeek. In
 * that last step a mutable Calendar is moved forward one day for each chart column. Date strings
 * are parsed as yyyy-MM-dd in the default locale.
 */
package com.selnetor.feature_leaderboard.data

import android.content.Context
import com.selnetor.core_data_repository.data.leaderboard.JoiningLeaderboard
import com.selnetor.core_data_repository.data.leaderboard.Leaderboard
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardDetails
import com.selnetor.core_data_repository.data.leaderboard.ParticipantProfile
import com.selnetor.core_data_repository.data.leaderboard.StepDetails
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.compose.other.UserActivity
import com.selnetor.core_utils.compose.other.XAxisData
import com.selnetor.core_utils.compose.other.getYAxisDataStep
import com.selnetor.core_utils.date_time.formatDatePeriod
import com.selnetor.core_utils.date_time.isBetween
import com.selnetor.core_utils.date_time.isInPast
import com.selnetor.core_utils.date_time.isTomorrow
import com.selnetor.core_utils.date_time.daysDifference
import com.selnetor.core_utils.date_time.isToday
import com.selnetor.core_utils.utils.dayName
import com.selnetor.core_utils.utils.getCurrentWeek
import com.selnetor.core_utils.utils.numOfDaysInWeek
import com.selnetor.core_utils.utils.isToday
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.feature_leaderboard.data.state.ActiveLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.CompletedLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardDetailsUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardParticipantUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardStatus
import com.selnetor.feature_leaderboard.data.state.ParticipantPartialUiState
import com.selnetor.feature_leaderboard.data.state.ParticipantProfileUiState
import com.selnetor.feature_leaderboard.data.state.ParticipantStepsHistoryState
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds one completed-list entry per leaderboard, taking the rank label from the current user's
 * participant entry.
 */
internal fun List<Leaderboard>.mapToCompletedLeaderboardsUiState(myUserId: String?): List<CompletedLeaderboardUiState> =
    this.map { leaderboard ->
        val participant = leaderboard.participants.firstOrNull { it.userId == myUserId }
        val rank = participant?.rank

        val start = leaderboard.getStartDateAsDate()?.time
        val end = leaderboard.getEndDateAsDate()?.time

        // The period text is empty unless both dates parse; formatDatePeriod gets millisecond
        // timestamps, and a null result from it also becomes an empty string.
        CompletedLeaderboardUiState(
            id = leaderboard.id,
            name = leaderboard.name,
            periodDescription = if (start != null && end != null) formatDatePeriod(start, end, false) ?: "" else "",
            rank = "#${rank}"
        )
    }


/**
 * Boards are ordered by start date; Kotlin's sortedBy treats a null date as smaller than any
 * other, so boards whose start date doesn't parse come first.
 */
internal fun List<Leaderboard>.mapToActiveLeaderboardsUiState(
    myUserId: String?,
    context: Context
): List<ActiveLeaderboardUiState> =
    this.sortedBy { it.getStartDateAsDate() }.map { leaderboard ->
        val me = leaderboard.participants.firstOrNull { it.userId == myUserId }

        val myRankInfo = me?.let { participant ->
            val rank = participant.rank

            // A rank description exists only for a positive rank; for example, rank 2 for a
            // participant named Ann gives "2. Ann (" followed by the localized leaderboard_you
            // text and ")".
            if (rank > 0) {
                "$rank. ${participant.firstName} (${context.getString(R.string.leaderboard_you)})"
            } else null
        }
        val start = leaderboard.getStartDateAsDate()
        val end = leaderboard.getEndDateAsDate()

        val subtitle = if (start != null && end != null)
            run {
                val now = Date()
                // The order of the branches decides the subtitle. A board starting tomorrow is
                // checked first. A board ending tomorrow or today gets its own text even though
                // now also lies between start and end. Only after that does the general
                // in-progress case count the days left. A past end date means completion is
                // pending. Anything else, a start later than tomorrow, counts the days until
                // start.
                when {
                    start.isTomorrow() ->
                        context.getString(R.string.leaderboard_active_state1)

                    end.isTomorrow() ->
                        context.getString(R.string.leaderboard_active_state4)

                    end.isToday() ->
                        context.getString(R.string.leaderboard_active_state5)

                    now.isBetween(start, end) ->
                        context.getString(
                            R.string.leaderboard_active_state3,
                            daysDifference(now, end)
                        )

                    end.isInPast() ->
                        context.getString(R.string.leaderboard_completion_pending)

                    else ->
                        context.getString(
                            R.string.leaderboard_active_state2,
                            daysDifference(now, start)
                        )
                }
            }
        else
            null

        // Counts the participants beyond the three avatars shown; for example, 5 participants give
        // "+2", and 3 or fewer give null.
        val extra = leaderboard.participants.size.let {
            if (it > 3) "+${it - 3}" else null
        }
        ActiveLeaderboardUiState(
            id = leaderboard.id,
            name = leaderboard.name,
            subtitle = subtitle ?: "",
            rankDescription = myRankInfo,
            numberOfAdditionalParticipants = extra,
            participantAvatarUrlsWithNames = leaderboard.participants.sortedBy { it.rank }
                .take(3).map { it.firstName to it.avatarUrl }
        )
    }

/**
 * Copies the join preview fields unchanged, flagging a participant as creator only when its userId
 * equals ownerUserId.
 */
internal fun JoiningLeaderboard.mapToUiState(): JoinLeaderboardUiState {
    val partialParticipants = participants.map {
        ParticipantPartialUiState(
            avatar = it.avatar,
            isCreator = ownerUserId == it.userId,
            name = it.name
        )
    }

    return JoinLeaderboardUiState(
        name = name,
        isFull = isFull,
        start = start,
        end = end,
        canJoin = canJoin,
        isAlreadyParticipant = isAlreadyParticipant,
        participants = partialParticipants
    )
}

/**
 * Builds the detail screen. A participant gets an availableReward only when it is the current user
 * and canClaimLeaderboard is set. Total steps and reward are narrowed with toInt.
 */
internal fun LeaderboardDetails.mapToUiState(myUserId: String?): LeaderboardDetailsUiState {
    val leaderboardEntity = this.leaderboard
    val participants =
        leaderboardEntity.participants.map { participant ->
            val isMe = participant.userId == myUserId
            LeaderboardParticipantUiState(
                userId = participant.userId,
                name = participant.firstName,
                steps = participant.totalSteps.toInt(),
                rank = participant.rank,
                availableReward = if (canClaimLeaderboard && isMe)
                    reward.toInt()
                else
                    null,
                isMe = isMe,
                avatar = participant.avatarUrl
            )
        }

    val sortedParticipants = participants.sortedBy { it.rank }

    // With three or more participants, each podium slot is found by exact rank 1, 2 or 3. A rank
    // nobody holds leaves that slot's fields null; for example, two participants tied at rank 1
    // and none at rank 2 give an empty RankTwo.
    val podiumAvatars = if (sortedParticipants.size >= 3) {
        val rankOneParticipant = sortedParticipants.firstOrNull { it.rank == 1 }
        val rankTwoParticipant = sortedParticipants.firstOrNull { it.rank == 2 }
        val rankThreeParticipant = sortedParticipants.firstOrNull { it.rank == 3 }
        listOf(
            LeaderboardAvatarRank.RankOne(
                userId = rankOneParticipant?.userId,
                name = rankOneParticipant?.name,
                steps = rankOneParticipant?.steps,
                imageUrl = rankOneParticipant?.avatar
            ),
            LeaderboardAvatarRank.RankTwo(
                userId = rankTwoParticipant?.userId,
                name = rankTwoParticipant?.name,
                steps = rankTwoParticipant?.steps,
                imageUrl = rankTwoParticipant?.avatar
            ),
            LeaderboardAvatarRank.RankThree(
                userId = rankThreeParticipant?.userId,
                name = rankThreeParticipant?.name,
                steps = rankThreeParticipant?.steps,
                imageUrl = rankThreeParticipant?.avatar
            )
        )
    } else {
        // With fewer than three participants, only the first participant in rank order becomes
        // RankOne; indexing [0] requires at least one participant.
        listOf(sortedParticipants[0].let { LeaderboardAvatarRank.RankOne(
            userId = it.userId,
            name = it.name,
            steps = it.steps,
            imageUrl = it.avatar
        ) })
    }

    // A start date in the future wins over the isActive flag. A start date that doesn't parse
    // falls through to the isActive check, and anything not active counts as completed.
    val status = if (leaderboardEntity.getStartDateAsDate()?.after(Date()) == true) {
        LeaderboardStatus.Upcoming
    } else if (leaderboardEntity.isActive) {
        LeaderboardStatus.Active
    } else {
        LeaderboardStatus.Completed
    }

    return LeaderboardDetailsUiState(
        title = leaderboardEntity.name,
        participants = sortedParticipants,
        firstThreeParticipants = podiumAvatars,
        me = sortedParticipants.first { it.isMe },
        startDate = leaderboardEntity.getStartDateAsDate(),
        endDate = leaderboardEntity.getEndDateAsDate(),
        status = status,
        ownerId = leaderboardEntity.owner,
        maxParticipants = leaderboardEntity.maxParticipants,
        lengthInDays = leaderboardEntity.lengthInDays
    )
}


internal fun ParticipantProfile.mapToUiState(
    userId: String,
    isCreator: Boolean,
    startLeaderboardDate: String?,
    stringResource: StringResource
): ParticipantProfileUiState {

    // A null or blank start date skips all date parsing and gives an empty period with
    // ChartData.emptyState.
    val stepsHistoryState = if (startLeaderboardDate.isNullOrBlank()) {
        ParticipantStepsHistoryState(
            period = "",
            chartData = ChartData.emptyState
        )
    } else {
        initStepsHistory(
            stringProvider = stringResource,
            startLeaderboardDate = startLeaderboardDate,
            participantProfile = this
        )
    }

    return ParticipantProfileUiState(
        name = user.firstName,
        userId = userId,
        imageUrl = user.photo,
        location = user.address,
        totalLeaderboards = leaderboardCount,
        totalWins = winCount,
        stepsHistoryState = stepsHistoryState,
        isCreator = isCreator,
    )
}

/**
 * The week used for the chart begins on the weekday of the leaderboard's start date. calendar is
 * anchored at the start date and supplies the period label through getCurrentWeek. cl walks the
 * days of the current week, which become the chart columns.
 */
private fun initStepsHistory(
    stringProvider: StringResource,
    startLeaderboardDate: String,
    participantProfile: ParticipantProfile
): ParticipantStepsHistoryState {
    val firstDayOfWeek = getFirstDayOfWeek(startLeaderboardDate)
    val calendar = initCalendar(firstDayOfWeek)
    val cl = Calendar.getInstance().apply {
        set(Calendar.HOUR, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        set(Calendar.AM_PM, 0)
        this.firstDayOfWeek = firstDayOfWeek.second
        set(Calendar.DAY_OF_WEEK, this.firstDayOfWeek)
        // Moves back one day because generateXAxisDataFromWeek adds a day before reading each
        // column. For example, with a Wednesday first day, cl is set to this week's Wednesday,
        // moved back to Tuesday, and the first column is Wednesday.
        add(Calendar.DAY_OF_WEEK, -1)
    }
    val stepDataX = generateXAxisDataFromWeek(
        calWeek = calendar,
        cl = cl,
        data = participantProfile.participantInfo.stepDetails
    )

    val dataY = stepDataX.getYAxisDataStep(
        stringProvider,
        false
    )

    val weekForLabel = calendar.getCurrentWeek()

    val text = formatDatePeriod(
        start = weekForLabel.first,
        end = weekForLabel.second
    )

    val chartData = ChartData(stepDataX, dataY)

    return ParticipantStepsHistoryState(period = text, chartData = chartData)
}

/**
 * Parses the start date and returns it together with its Calendar weekday constant; a null date
 * falls back to Calendar.MONDAY.
 */
private fun getFirstDayOfWeek(startDate: String): Pair<Date?, Int> {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val date = format.parse(startDate)
    val firstDay = date?.run {
        Calendar.getInstance().apply {
            time = this@run
        }.get(Calendar.DAY_OF_WEEK)
    } ?: Calendar.MONDAY
    return date to firstDay
}

/**
 * Moves to the start date and makes that date's weekday the first day of the week, so the
 * calendar's week begins on the start date itself.
 */
private fun initCalendar(firstWeekDay: Pair<Date?, Int>): Calendar =
    Calendar.getInstance().apply {
        firstWeekDay.first?.let { this@apply.time = it }
        this@apply.firstDayOfWeek = firstWeekDay.second
        set(Calendar.DAY_OF_WEEK, this@apply.firstDayOfWeek)
    }


private fun generateXAxisDataFromWeek(
    calWeek: Calendar,
    cl: Calendar,
    data: Iterable<StepDetails>
): List<XAxisData> {

    val dfs = DateFormatSymbols()

    // Adds a trailing period to a short month name when it is an abbreviation of a longer full
    // name and has none yet; for example, "Jan" from "January" becomes "Jan.", while "May" stays
    // as it is.
    dfs.setShortMonths(dfs.shortMonths.mapIndexed { index, month ->
        if (dfs.months[index].length > month.length && !month.endsWith(".")) {
            "$month."
        } else {
            month
        }
    }.toTypedArray())

    val sdfDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    sdfDate.dateFormatSymbols = dfs

    val sdfDay = SimpleDateFormat("EEEE", Locale.getDefault())

    // Produces one column per day of the week, advancing the shared cl before each one, so cl ends
    // on the week's last day.
    return List(calWeek.numOfDaysInWeek) {
        cl.add(Calendar.DAY_OF_MONTH, 1)
        val day = sdfDay.format(cl.time)
        // Matches step entries only by full weekday name, comparing the EEEE format of the day
        // with dayName of each entry's day, and the first match wins. A day with no match gets 0
        // steps, and its date label comes from cl.
        val user = data.firstOrNull { it.day?.dayName() == day }

        XAxisData(
            label = day.take(1).uppercase(),
            isToday = cl.isToday(),
            activity = UserActivity(user?.steps?.toFloat() ?: 0f, 0f),
            fullDateLabel = sdfDate.format(user?.day ?: cl.time)
        )
    }
}

/**
 * Returns null for null, blank or the literal text "null", and otherwise parses the string as
 * yyyy-MM-dd.
 */
internal fun String?.mapStringToDate(): Date? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return if (this.isNullOrBlank() || this == "null") null else dateFormat.parse(this)
}
