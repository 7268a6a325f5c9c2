/*
 * Holds one offer's summary for a list, with price as an Int and an untyped _id.
 */
package com.selnetor.core_apollo.data

data class PublishedOffersEntity(
    val _id: Any,
    val price: Int,
    val title: String,
    val subTitle: String?,
    val isRead: Boolean,
    val isFavorite: Boolean,
    val isSelnetorOnly: Boolean,
    val thumbnailUrl: String?,
    val logoUrl: String?,
    val bonusTitle: String?,
    val purchaseCount: Int?
)
