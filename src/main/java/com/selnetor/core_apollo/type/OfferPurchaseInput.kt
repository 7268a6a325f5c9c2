/*
 * Carries the offer id and the buyer profile needed to request a purchase.
 */
package com.selnetor.core_apollo.type

data class OfferPurchaseInput(
  val offerId: String,
  val profile: OfferPurchaseProfileInput,
)
