/*
 * Lets a view model report pagination loading and request further pages.
 */
package com.selnetor.core_apollo.data

import kotlinx.coroutines.flow.StateFlow

interface PaginatableVM {

    val isPaginationLoading: StateFlow<Boolean>

    fun hasItemsToPaginate(): Boolean

    fun paginateNewItems()

}
