/*
 * Carries a backend status code, message and per-field errors as an Apollo exception.
 */
package com.selnetor.core_utils.exceptions

import com.apollographql.apollo3.exception.ApolloException

data class BackendException(
    val statusCode: String? = null,
    val errorMessage: String? = null,
    val errorFields: ErrorFields = ErrorFields()
) : ApolloException(errorMessage.toString())
