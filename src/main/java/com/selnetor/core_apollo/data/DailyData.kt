/*
 * Holds one day's step count together with the points earned.
 */
package com.selnetor.core_apollo.data

data class DailyData(val steps: Int, val points: Int)
