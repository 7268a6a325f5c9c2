/*
 * Reports a backend failure to Crashlytics with its message, sending its error fields as
 * custom-key pairs, but only for client-error status codes.
 */
package com.selnetor.core_utils.crashlytics

import com.selnetor.core_utils.exceptions.BackendException

fun CrashlyticsReporter.reportIfClientErrorResponse(exception: BackendException) {
    // Only 4xx responses are reported
    val statusCode = exception.statusCode?.toIntOrNull()
    // A missing or non-numeric status becomes null, which is never in the range. "404" is
    // reported, while "500" and "abc" are not.
    if (statusCode in 400 until 500) {
        report(
            exception,
            exception.errorMessage,
            *exception.errorFields.fields.toList().toTypedArray(),
        )
    }
}
