package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.selnetor.core_utils.exceptions.BackendException
import java.net.UnknownHostException

fun Exception.maybeNoInternetConnectionApolloException(): Boolean {
    // True only for a network failure whose direct cause is an unknown host, which usually means
    // there is no connection.
    return this is ApolloNetworkException && isCausedByUnknownHostException()
}

fun Exception.isCausedByUnknownHostException(): Boolean {
    // Checks the immediate cause only, not causes nested deeper in the chain.
    return this.cause is UnknownHostException
}

fun BackendException.isUnauthorizedException(): Boolean {
    val HTTP_UNAUTHORIZED = "401"
    return this.statusCode == HTTP_UNAUTHORIZED
}

fun BackendException.isServerException(): Boolean {
    val serverCodeRange = 500..505
    // A null or non-numeric status gives null, which is outside 500..505, so it returns false.
    return statusCode?.toIntOrNull() in serverCodeRange
}

fun BackendException.noRegionCodeException(): Boolean {
    var noRegionCodeField = false
    // Stays false unless the status is 400, error fields exist and noCountry is non-blank.
    if (statusCode?.toIntOrNull() == 400 &&
        errorFields.hasErrors()
    ) {
        noRegionCodeField = !errorFields.noCountry.isNullOrBlank()
    }
    return noRegionCodeField
}
