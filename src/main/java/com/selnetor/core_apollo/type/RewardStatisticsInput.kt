/*
 * Pairs a timezone string with an action date as one input value.
 */
package com.selnetor.core_apollo.type

import java.util.Date

data class RewardStatisticsInput(val timezone: String, val actionDate: Date)
