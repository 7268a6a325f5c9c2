/*
 * Input holding a timezone string plus a start and an end Date.
 */
package com.selnetor.core_apollo.type

data class GetStepHistoryInput(
  val timezone: kotlin.String,
  val startDate: java.util.Date,
  val endDate: java.util.Date,
)
