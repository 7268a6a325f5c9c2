/*
 * Keeps the error title and message argument keys as compile-time constants.
 */
package com.selnetor.core_navigation.directions

object HoustonArgKeys {
    const val ERROR_TITLE: String = "errorTitle"
    const val ERROR_MESSAGE: String = "errorMessage"
}
