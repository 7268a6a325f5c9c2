/*
 * Three string keys for offer details: offer id, coin balance and bonus flag.
 */
package com.selnetor.core_navigation.directions

object OfferDetailsKeys {
    const val OFFER_ID = "offerId"
    const val COINS_BALANCE = "coinsBalance"
    const val OFFER_IS_BONUS = "isBonus"
}
