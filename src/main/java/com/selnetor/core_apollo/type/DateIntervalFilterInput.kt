/*
 * Date range filter whose bounds default to Absent, so either end may be omitted.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class DateIntervalFilterInput(
  val from: Optional<Date?> = Optional.Absent,
  val to: Optional<Date?> = Optional.Absent,
)
