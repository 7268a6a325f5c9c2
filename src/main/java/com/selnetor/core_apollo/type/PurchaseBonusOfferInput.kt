/*
 * Holds the single offerId that the bonus-offer purchase input carries.
 */
package com.selnetor.core_apollo.type

public data class PurchaseBonusOfferInput(
  public val offerId: String,
)
