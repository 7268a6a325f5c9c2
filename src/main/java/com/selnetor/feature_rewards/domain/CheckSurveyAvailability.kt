package com.selnetor.feature_rewards.domain

/**
 * Checks whether a survey is currently available.
 *
 * @return `true` if the survey is available, `false` otherwise.
 */
internal suspend fun RewardsViewModelImpl.checkSurveyAvailability(): Boolean =
    checkIfSurveyIsAvailable()
