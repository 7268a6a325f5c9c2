/*
 * Pairs a required offer id with a complete, non-optional profile input.
 */
package com.selnetor.core_apollo.type

data class PurchaseOfferInput(
  val offerId: String,
  val profile: UpdateProfileInput
)
