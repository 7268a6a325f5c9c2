/*
 * Every field defaults to Optional.Absent, so it is left out rather than sent. Wrapped types are
 * non-null, so an explicit null cannot be set.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class OptionalUpdateProfileInput(
  val firstName: Optional<String> = Optional.Absent,
  val lastName: Optional<String> = Optional.Absent,
  val email: Optional<String> = Optional.Absent,
  val address: Optional<OptionalUpdateAddressInput> = Optional.Absent,
  val language: Optional<String> = Optional.Absent
)
