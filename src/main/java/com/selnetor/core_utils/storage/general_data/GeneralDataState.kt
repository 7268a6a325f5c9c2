/*
 * Holds one immutable snapshot of general user data; every property has a default, so
 * GeneralDataState() is an empty starting state, and changes are made with copy().
 */
package com.selnetor.core_utils.storage.general_data

/**
 * Nullable flags and counts keep null apart from false or zero, so a value never set can be told
 * from one set to false or zero.
 */
data class GeneralDataState(
	val regionCode: String? = null,
	val stepSourceEnumName: String? = null,
	val userID: String? = null,
	val lastSyncDate: Long = 0L,
	val latestDailySteps: Int = 0,
	val googleAccountId: String? = null,
	val facebookAccountId: String? = null,
	val userProfile: UserProfileLocal? = null,
	val isSubscribedToPushCampaign: Boolean? = null,
	val walletBalance: Int? = null,
	val currentStreakDayNumber: Int? = null,
	val invitedUser: Boolean? = null,
	val isFirstDashboardViewed: Boolean? = null,
	val isFirstDailyRewardClaimed: Boolean? = null,
	val isFirstOfferViewed: Boolean? = null,
	val loginAttemptedEmails: Map<String, Long> = mapOf(),
	val signUpAttemptedEmails: Map<String, Long> = mapOf(),
)
