/*
 * Pairs a list of offer entities with a separately stored total count.
 */
package com.selnetor.core_apollo.data

data class PublishedOffersResult(
    val totalOffers: Int,
    val entities: List<PublishedOffersEntity>
)
