/*
 * Sort options for offers, each field left out of the request while Absent.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class OfferSortInput(
  val field: Optional<OfferFieldPath?> = Optional.Absent,
  val sortAscending: Optional<Boolean?> = Optional.Absent,
)
