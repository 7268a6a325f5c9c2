/*
 * All four fields are required and non-null, unlike OptionalUpdateProfileInput.
 */
package com.selnetor.core_apollo.type

data class UpdateProfileInput(
  val firstName: String,
  val lastName: String,
  val email: String,
  val address: UpdateAddressInput
)
