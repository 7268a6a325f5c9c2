/*
 * Turns a step campaign activity and today's step count into the UI state for the 2,500-step
 * reward card, returning null unless the activity is Active. Steps already rewarded today are
 * subtracted, then clamped and divided by the campaign's step divider to get progress.
 */
package com.selnetor.feature_rewards.domain

import android.text.format.DateUtils
import com.selnetor.core_apollo.data.reward.StepCampaignActivity
import com.selnetor.core_utils.utils.StringsProvider

fun StepCampaignActivity.mapToTwoAndHalfKStepsRewardState(stringsProvider: StringsProvider, stepsToday: Int): TwoAndHalfKStepsRewardState? {
    if (this !is StepCampaignActivity.Active) return null
    return run {
        val todaysPoints = this.lastTransaction?.stepCampaignPoint?.toInt() ?: 0
        // False when there is no last transaction or it has no creation time, so then no steps are
        // subtracted.
        val isToday = this.lastTransaction?.createdAt?.let { DateUtils.isToday(it.time) } ?: false

        // Steps already rewarded today are not counted again
        val currentStepsForThisCampaign =
            if (isToday) stepsToday - todaysPoints
            else stepsToday

        // Example: 3,000 steps today with 1,000 rewarded today gives 2,000, kept within 0..2500;
        // with a divider of 2,500 the progress is 0.8 and the card is not claimable.
        val processSteps = currentStepsForThisCampaign.coerceAtLeast(minimumValue = 0).coerceAtMost(maximumValue = 2500)
        val calculatedProgress = (processSteps.toFloat() / this.stepsDivider.toFloat()).coerceAtMost(maximumValue = 1f)

        TwoAndHalfKStepsRewardState(
            id = this.id.toString(),
            progress = calculatedProgress,
            title = this.title,
            subtitle = this.subTitle,
            brandImageUrl = this.companyLogoUrl,
            rewardPoints = this.reward.toInt(),
            stepsProgress = stringsProvider.getTwoAndHalfKStepsProgressString(
                currentSteps = processSteps,
                maxSteps = this.stepsDivider.toInt()
            ),
            maxRange = this.stepsDivider.toInt(),
            readyForClaim = stepsToday < TWO_AND_HALF_STEPS_DAILY_LIMIT && processSteps >= this.stepsDivider
        )
    }
}

/**
 * At or above this many steps today the card is never ready to claim, whatever its progress.
 */
private const val TWO_AND_HALF_STEPS_DAILY_LIMIT = 40_000
