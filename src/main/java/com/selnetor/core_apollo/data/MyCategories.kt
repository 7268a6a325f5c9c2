/*
 * Wraps a single list of category strings as one result set.
 */
package com.selnetor.core_apollo.data

data class MyCategories(
    val results: List<String>
)
