/*
 * Converts between network transfer objects, Room entities, locally stored profile data and domain
 * models for step history, user profiles, step sources and leaderboards. Each mapping is a
 * top-level extension function that mostly copies fields one to one. A few values are derived
 * along the way: entity dates come from the step's start date, addresses and full names are joined
 * from optional parts, and dates are formatted or parsed with the default locale. Profile data
 * flows from UserProfileLocal to UpdateUserProfile to UpdateUserProfileRto. The functions keep no
 * shared state, and each date formatter is created inside the call that uses it.
 */
package com.selnetor.core_data_repository.data.mapper

import com.selnetor.core_apollo.data.Step
import com.selnetor.core_apollo.data.UpdateUserProfileRto
import com.selnetor.core_apollo.data.UserProfileMinimal
import com.selnetor.core_apollo.data.UserProfileWallet
import com.selnetor.core_apollo.data.leaderboard.CreatedLeaderboardRto
import com.selnetor.core_apollo.data.leaderboard.JoiningLeaderboardRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardConfigRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardDetailsRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardParticipantProfileRto
import com.selnetor.core_apollo.data.leaderboard.LeaderboardRto
import com.selnetor.core_data_repository.data.UpdateUserProfile
import com.selnetor.core_data_repository.data.leaderboard.CreatedLeaderboard
import com.selnetor.core_data_repository.data.leaderboard.JoiningLeaderboard
import com.selnetor.core_data_repository.data.leaderboard.Leaderboard
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardConfig
import com.selnetor.core_data_repository.data.leaderboard.LeaderboardDetails
import com.selnetor.core_data_repository.data.leaderboard.Participant
import com.selnetor.core_data_repository.data.leaderboard.ParticipantInfo
import com.selnetor.core_data_repository.data.leaderboard.ParticipantPartial
import com.selnetor.core_data_repository.data.leaderboard.ParticipantProfile
import com.selnetor.core_data_repository.data.leaderboard.StepDetails
import com.selnetor.core_data_repository.data.leaderboard.UserParticipantProfile
import com.selnetor.core_database.data.entities.StepSourceEnum as StepSourceEnumDB
import com.selnetor.core_database.data.entities.StepsHistoryEntity
import com.selnetor.core_languages.regions.RegionsV2
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.date_time.setDayEndTime
import com.selnetor.core_utils.date_time.setDayStartTime
import com.selnetor.core_utils.storage.general_data.UserProfileLocal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both entity dates come from step.startDate through setDayStartTime and setDayEndTime, and the
 * step's own endDate is not read, so the stored range is fixed by the start date alone.
 */
fun List<Step>.mapToRoomEntity(): List<StepsHistoryEntity> {
    return this.map { step ->
        val (startOfDay, endOfDay) = normalizeDates(step.startDate)
        StepsHistoryEntity(
            id = step.id,
            trackedAmount = step.amount,
            distance = step.distance.toDouble(),
            startDate = startOfDay,
            endDate = endOfDay
        )
    }
}

private fun normalizeDates(startDate: Date): Pair<Date, Date> {
    val startOfDay = startDate.setDayStartTime()
    val endOfDay = startDate.setDayEndTime()
    return startOfDay to endOfDay
}

/**
 * Joins an optional city and a region name into one display string. For example, city "Oslo" and a
 * code whose regionName is "Norway" give "Oslo, Norway". A blank city with a code gives just the
 * region name, and if both are missing the result is an empty string, not null.
 */
private fun mapFullAddress(
    city: String?,
    countryCode: String?
): String {
    val fullCountryName = StringBuilder()

    if (!city.isNullOrBlank()) {
        fullCountryName.append(city)
    }

    if (countryCode?.isNotEmpty() == true) {
        // The separator is added only after a city was appended, so an address with no city has no
        // leading comma.
        if (!city.isNullOrBlank()) {
            fullCountryName.append(", ")
        }

        fullCountryName.append(
            RegionsV2
                .generateByRegionCode(regionCode = countryCode)
                ?.regionName
                .orEmpty()
        )
    }

    return fullCountryName.toString()
}

/**
 * Appends the first name, then a space and the last name, skipping any part that is null or blank.
 * If both are missing the result is empty, which mapToProfileMinimal turns into null through
 * ifBlank.
 */
private fun UserProfileLocal.mapFullName(): String =
    StringBuilder()
        .also { fullName ->
            if (!firstName.isNullOrBlank()) {
                fullName.append(firstName)
            }

            if (!lastName.isNullOrBlank()) {
                fullName.append(" $lastName")
            }
        }
        .toString()

fun UserProfileLocal.mapToProfileMinimal(
    totalSteps: Int,
    totalCoinsSpent: Int
): UserProfileMinimal {
    val locale = Locale.getDefault()
    // The pattern gives day, full month name and four-digit year, and the month name follows the
    // device's default locale.
    val dateFormat = SimpleDateFormat(
        /* pattern = */ "dd MMMM yyyy",
        /* locale = */ locale
    )

    return UserProfileMinimal(
        fullName = mapFullName().ifBlank { null },
        address = mapFullAddress(
            city = city,
            countryCode = countryCode
        ),
        memberSince = createdAt?.let { dateFormat.format(it) } ?: dateFormat.format(Date()),
        avatarUrl = photo,
        totalSteps = totalSteps,
        wallet = UserProfileWallet(
            totalCoinsSpent = totalCoinsSpent
        )
    )
}

/**
 * Every null text field becomes an empty string. newFirstName defaults to the stored first name,
 * so a caller can replace only that field. createdAt is wrapped in Date, and a null createdAt
 * stays null.
 */
fun UserProfileLocal.mapToUpdateUserProfile(
    newFirstName: String = firstName ?: ""
): UpdateUserProfile {
    return UpdateUserProfile(
        firstName = newFirstName,
        lastName = lastName ?: "",
        email = email ?: "",
        streetAddress = streetAddress ?: "",
        postalCode = postalCode ?: "",
        city = city ?: "",
        countryCodeOrName = countryCode ?: "",
        photo = photo ?: "",
        createdAt = this.createdAt?.let(::Date)
    )
}

/**
 * createdAt is not passed to the transfer object, so it is never sent with a profile update.
 */
fun UpdateUserProfile.mapToRto(): UpdateUserProfileRto {
    return UpdateUserProfileRto(
        firstName = firstName,
        lastName = lastName,
        email = email,
        streetAddress = streetAddress,
        postalCode = postalCode,
        city = city,
        countryCodeOrName = countryCodeOrName,
        photo = photo
    )
}

/**
 * Reverses mapToRoomEntity field by field, returning the stored day-bound dates rather than the
 * original step dates.
 */
fun List<StepsHistoryEntity>.mapToStepsHistoryEntityList(): List<Step> {
    return this.map { step ->
        Step(
            id = step.id,
            amount = step.trackedAmount,
            distance = step.distance.toFloat(),
            startDate = step.startDate,
            endDate = step.endDate
        )
    }
}

/**
 * A null receiver maps to Unknown. The when has no else branch, so this compiles only while every
 * StepSourceEnum value has a case here.
 */
fun StepSourceEnum?.mapToStepSourcesDB(): StepSourceEnumDB {
    this?.let {
        return when (it) {
            StepSourceEnum.GoogleFit -> StepSourceEnumDB.GoogleFit
            StepSourceEnum.FitBit -> StepSourceEnumDB.FitBit
            StepSourceEnum.HealthConnect -> StepSourceEnumDB.HealthConnect
        }
    } ?: return StepSourceEnumDB.Unknown
}

fun List<LeaderboardRto>.mapToLeaderboardRtoList(): List<Leaderboard> {
    return this.map { it.mapToDomain() }
}

private fun LeaderboardRto.mapToDomain() = Leaderboard(
    id = id,
    name = name,
    startDate = startDate,
    endDate = endDate,
    isActive = isActive,
    owner = owner,
    maxParticipants = maxParticipants,
    lengthInDays = lengthInDays,
    participants = participants.map {
        Participant(
            userId = it.userId,
            firstName = it.firstName,
            avatarUrl = it.avatarUrl,
            joinedAt = it.joinedAt,
            totalSteps = it.totalSteps,
            rank = it.rank,
            hasClaimedReward = it.hasClaimedReward
        )
    }
)

fun JoiningLeaderboardRto.mapToDomain() = JoiningLeaderboard(
    name = name,
    start = start,
    end = end,
    isFull = isFull,
    canJoin = canJoin,
    isAlreadyParticipant = isAlreadyParticipant,
    ownerUserId = ownerUserId,
    maxParticipants = maxParticipants,
    lengthInDays = lengthInDays,
    participants = participants.map {
        // The arguments are positional, so their order must follow the ParticipantPartial
        // constructor: user id, name, avatar.
        ParticipantPartial(it.userId, it.name, it.avatar)
    }
)

fun LeaderboardDetailsRto.mapToDomain() = LeaderboardDetails(
    leaderboard = leaderboard.mapToDomain(),
    canClaimLeaderboard = canClaimLeaderboard,
    reward = reward
)

fun LeaderboardConfigRto.mapToDomain() = LeaderboardConfig(
    maxActiveLeaderboards = maxActiveLeaderboards,
    maxParticipants = maxParticipants,
    lengthInDays = lengthInDays
)

fun LeaderboardParticipantProfileRto.mapToDomain(): ParticipantProfile {
    // The formatter is created per call, so no SimpleDateFormat instance is shared between
    // callers, which that class does not support. It expects year-month-day strings, and parse
    // throws a ParseException on any day string that does not match, which fails the whole
    // mapping.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    val userProfile = UserParticipantProfile(
        firstName = user.firstName,
        address = mapFullAddress(user.city, user.countryCodeOrName),
        photo = user.photo
    )

    val info = ParticipantInfo(
        userId = participantInfo.userId,
        joinedAt = participantInfo.joinedAt,
        totalSteps = participantInfo.totalSteps,
        rank = participantInfo.rank,
        hasClaimedReward = participantInfo.hasClaimedReward,
        stepDetails = participantInfo.stepDetails.map {
            StepDetails(
                day = format.parse(it.day),
                steps = it.steps
            )
        }
    )

    return ParticipantProfile(
        user = userProfile,
        leaderboardCount = leaderboardCount,
        winCount = winCount,
        participantInfo = info
    )
}

fun CreatedLeaderboardRto.mapToDomain() = CreatedLeaderboard(
    id = id,
    maxParticipants = maxParticipants,
    lengthInDays = lengthInDays,
    endDate = endDate
)
