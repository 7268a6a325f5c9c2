/*
 * Holds paging state; more items remain unless hasNext is false or page is null.
 */
package com.selnetor.core_apollo.data

data class Pagination(
    val page: Int? = 1,
    val total: Int = 0,
    val hasNext: Boolean? = null
) {
    fun hasItemsToPaginate() = hasNext != false && page != null
}
