/*
 * Holds the buyer's required first and last name plus an address.
 */
package com.selnetor.core_apollo.type

data class OfferPurchaseProfileInput(
  val firstName: String,
  val lastName: String,
  val address: UpdateAddressInput,
)
