/*
 * Holds a user's step count for this week and their total.
 */
package com.selnetor.core_apollo.data

data class UserProfileSteps(
    val stepsThisWeek: Int,
    val totalSteps: Int
)
