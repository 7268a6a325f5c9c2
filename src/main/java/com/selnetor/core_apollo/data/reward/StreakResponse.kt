/*
 * Carries streak state, with seven-day and one-day constants and a check for a lost day.
 */
package com.selnetor.core_apollo.data.reward

data class StreakResponse(
    val canClaimWeek: Boolean,
    val continues: Boolean,
    val currentDay: Int?,
    val exists: Boolean,
    val lostDay: Int?,
    val weekStreak: Int?
) {
    companion object {
        const val STREAK_SEVEN_DAYS = 7
        const val STREAK_ONE_DAY = 1
    }
    /**
     * Null and 0 both yield false.
     */
    fun checkStatusOfLostDay() = lostDay != null && lostDay != 0
}
