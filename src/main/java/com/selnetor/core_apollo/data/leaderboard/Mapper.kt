/*
 * Converts Apollo-generated leaderboard query and mutation results into plain Rto data classes
 * that the rest of the app uses. Numeric counts are converted with toInt(), and missing ranks
 * become 0. Two private mapParticipantsList overloads, one for the list query type and one for the
 * detail query type, share the same logic. Each participant is joined to its user record by id to
 * fill in the first name and avatar URL.
 */
package com.selnetor.core_apollo.data.leaderboard

import com.selnetor.core_apollo.leaderboard.CreateLeaderboardMutation
import com.selnetor.core_apollo.leaderboard.GetJoiningLeaderboardDataQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardConfigForUserQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardParticipantProfileQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardQuery
import com.selnetor.core_apollo.leaderboard.GetLeaderboardsQuery

/**
 * No fields are optional here: the three limits are read directly and each is converted with
 * toInt().
 */
fun GetLeaderboardConfigForUserQuery.Data.mapToRto(): LeaderboardConfigRto {
    return LeaderboardConfigRto(
        getLeaderboardConfigForUser.maxActiveLeaderboards.toInt(),
        getLeaderboardConfigForUser.maxParticipants.toInt(),
        getLeaderboardConfigForUser.lengthInDays.toInt()
    )
}

/**
 * Has the same body as mapToCompletedLeaderboardsRto, so both give identical output for the same
 * data. Any active or completed split comes only from the query that produced it.
 */
fun GetLeaderboardsQuery.Data.mapToActiveLeaderboardsRto(): List<LeaderboardRto> {
    // filterNotNull drops null leaderboard entries, so the result can be shorter than the response
    // list.
    return this.getLeaderboards.filterNotNull().map {
        LeaderboardRto(
            it._id,
            it.name,
            it.startDate,
            it.endDate,
            it.isActive,
            it.owner,
            it.maxParticipants.toInt(),
            it.lengthInDays.toInt(),
            mapParticipantsList(it)
        )
    }
}

/**
 * Kept identical to mapToActiveLeaderboardsRto; a change to one should usually be made to both.
 */
fun GetLeaderboardsQuery.Data.mapToCompletedLeaderboardsRto(): List<LeaderboardRto> {
    return this.getLeaderboards.filterNotNull().map {
        LeaderboardRto(
            it._id,
            it.name,
            it.startDate,
            it.endDate,
            it.isActive,
            it.owner,
            it.maxParticipants.toInt(),
            it.lengthInDays.toInt(),
            mapParticipantsList(it)
        )
    }
}

/**
 * Does a linear find per participant, so n participants against m users costs up to n×m id
 * comparisons. A participant with no matching user, or a null participantUsers list, gets a null
 * first name and avatar.
 */
private fun mapParticipantsList(leaderboard: GetLeaderboardsQuery.GetLeaderboard): List<ParticipantRto> {
    return leaderboard.participants.filterNotNull().map { participant ->
        val user =
            leaderboard.participantUsers?.find { it?._id == participant.userId }
        // A missing rank becomes 0; for example, a null rank is stored as 0 rather than null.
        ParticipantRto(
            participant.userId,
            user?.profile?.firstName,
            user?.profile?.avatar?.url,
            participant.joinedAt,
            participant.totalSteps,
            participant.rank?.toInt() ?: 0,
            participant.hasClaimedReward
        )
    }
}

/**
 * Unlike the other list mappers, participants are mapped without filterNotNull, so every entry is
 * kept as is.
 */
fun GetJoiningLeaderboardDataQuery.Data.mapToRto(): JoiningLeaderboardRto {
    return this.getJoiningLeaderboardData.let { joiningLeaderboard ->
        JoiningLeaderboardRto(
            joiningLeaderboard.name,
            joiningLeaderboard.start,
            joiningLeaderboard.end,
            joiningLeaderboard.full,
            joiningLeaderboard.canJoin,
            joiningLeaderboard.isAlreadyParticipant,
            joiningLeaderboard.owner,
            joiningLeaderboard.maxParticipants.toInt(),
            joiningLeaderboard.lengthInDays.toInt(),
            joiningLeaderboard.participants.map { participant ->
                ParticipantPartialRto(
                    participant.userId,
                    participant.name,
                    participant.avatar
                )
            }
        )
    }
}

/**
 * Wraps the same LeaderboardRto shape used by the list mappers and adds the claim flag and reward
 * from the outer result.
 */
fun GetLeaderboardQuery.Data.mapToRto(): LeaderboardDetailsRto {
    return this.getLeaderboard.let {
        LeaderboardDetailsRto(
            LeaderboardRto(
                it.leaderboard._id,
                it.leaderboard.name,
                it.leaderboard.startDate,
                it.leaderboard.endDate,
                it.leaderboard.isActive,
                it.leaderboard.owner,
                it.leaderboard.maxParticipants.toInt(),
                it.leaderboard.lengthInDays.toInt(),
                mapParticipantsList(it.leaderboard)
            ),
            it.canClaimLeaderboard,
            it.leaderboardReward
        )
    }
}

/**
 * Holds the same logic as the GetLeaderboardsQuery overload, but for the detail query's generated
 * type.
 */
private fun mapParticipantsList(leaderboard: GetLeaderboardQuery.Leaderboard): List<ParticipantRto> {
    return leaderboard.participants.filterNotNull().map { participant ->
        val user =
            leaderboard.participantUsers?.find { it?._id == participant.userId }
        ParticipantRto(
            participant.userId,
            user?.profile?.firstName,
            user?.profile?.avatar?.url,
            participant.joinedAt,
            participant.totalSteps,
            participant.rank?.toInt() ?: 0,
            participant.hasClaimedReward
        )
    }
}

/**
 * Missing first name, city or country become empty strings, while a missing avatar URL stays null.
 */
fun GetLeaderboardParticipantProfileQuery.GetLeaderboardParticipantProfile.mapToRto(): LeaderboardParticipantProfileRto {
    return LeaderboardParticipantProfileRto(
        UserParticipantProfileRto(
            user.profile.firstName ?: "",
            user.profile.address?.city ?: "",
            user.profile.address?.country ?: "",
            user.profile.avatar?.url
        ),
        leaderboardCount.toInt(),
        winCount.toInt(),
        ParticipantInfoRto(
            participant.userId,
            participant.joinedAt,
            participant.totalSteps,
            participant.rank?.toInt() ?: 0,
            participant.hasClaimedReward,
            participant.stepDetails.map {
                // Creates one entry per day in the order the response gives them.
                StepDetailsRto(it.day, it.steps)
            }
        )
    )
}

/**
 * Keeps only the id, participant limit, length and end date of the newly created leaderboard.
 */
fun CreateLeaderboardMutation.Data.mapToRto(): CreatedLeaderboardRto {
    return this.createLeaderboard.let {
        CreatedLeaderboardRto(
            it._id,
            it.maxParticipants.toInt(),
            it.lengthInDays.toInt(),
            it.endDate
        )
    }
}
