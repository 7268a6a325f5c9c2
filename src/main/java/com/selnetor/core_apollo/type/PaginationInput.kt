/*
 * Paging parameters: next and previous strings and numeric page and limit, each omitted while
 * Absent.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class PaginationInput(
  val next: Optional<String?> = Optional.Absent,
  val previous: Optional<String?> = Optional.Absent,
  val page: Optional<Double?> = Optional.Absent,
  val limit: Optional<Double?> = Optional.Absent,
)
