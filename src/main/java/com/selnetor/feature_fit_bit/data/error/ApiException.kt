/*
 * Closed set of API failure kinds that carry only a message, so a when expression can cover every
 * case.
 */
package com.selnetor.feature_fit_bit.data.error

sealed class ApiException(message: String) : Exception(message) {

    class AuthorizationException(message: String) : ApiException(message)

    class AuthenticationFailedException(message: String) : ApiException(message)

    class AccessTokenExpiredException(message: String) : ApiException(message)

    class BadRequestParametersException(message: String) : ApiException(message)
}
