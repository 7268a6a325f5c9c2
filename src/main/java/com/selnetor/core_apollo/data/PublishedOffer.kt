package com.selnetor.core_apollo.data

import com.selnetor.core_apollo.marketplace.GetPublishedOfferAndroidQuery

/**
 * isFavorite and isSelnetorOnly are mutable and part of equals and hashCode, so mutating them
 * breaks lookups in hash-based collections.
 */
data class PublishedOffer(
    val id: String,
    val price: Double,
    val title: String,
    val shortDescription: String,
    val longDescription: String,
    var isFavorite: Boolean,
    var isSelnetorOnly: Boolean,
    val logo: GetPublishedOfferAndroidQuery.Logo?,
    val banner: List<String>,
    val terms: GetPublishedOfferAndroidQuery.Terms?,
    val purchaseCount: Int?,
    val ordersCount: Int,
    val url: String?,
    val transactionTitle: String?,
    val companyDescription: String
)
