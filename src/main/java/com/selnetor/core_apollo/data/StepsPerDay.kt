/*
 * Pairs a date with its step count for one day.
 */
package com.selnetor.core_apollo.data

import java.util.Date

data class StepsPerDay(val date: Date, val steps: Int)
