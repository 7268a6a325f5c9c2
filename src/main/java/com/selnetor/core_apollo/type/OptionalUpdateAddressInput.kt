/*
 * Holds address parts that all default to Absent, so only the fields set explicitly are sent;
 * Present(null) sends an explicit null instead.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class OptionalUpdateAddressInput(
  val postalCode: Optional<String?> = Optional.Absent,
  val country: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val street: Optional<String?> = Optional.Absent,
)
