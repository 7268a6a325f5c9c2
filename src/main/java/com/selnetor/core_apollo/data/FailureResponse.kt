/*
 * Wraps the list of errors from a failed response; the list may be null.
 */
package com.selnetor.core_apollo.data

data class FailureResponse(
    val errors: List<ErrorsItem>?
)
