/*
 * Pairs a category name with the list of destinations grouped under it.
 */
package com.selnetor.feature_settings.data

data class CategoryHolder(
    val categoryName: String,
    val list: List<Destination>
)
