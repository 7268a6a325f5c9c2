/*
 * Turns a failure into a shown error message: a Result.Failure unwraps to its Throwable, and a
 * BackendException is also passed to the Crashlytics reporter.
 */
package com.selnetor.core_utils.utils

import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.crashlytics.reportIfClientErrorResponse
import com.selnetor.core_utils.exceptions.BackendException

fun ErrorFlowVM.processErrorMessage(
    result: Result.Failure<*>,
    showErrorMessage: Boolean = true
) = processErrorMessage(result.error, showErrorMessage)

fun ErrorFlowVM.processErrorMessage(
    error: Throwable,
    showErrorMessage: Boolean = true
) {
    val errorMessage = when (error) {
        is BackendException -> {
            CrashlyticsReporter.reportIfClientErrorResponse(error)
            error.errorMessage
        }
        else -> error.message
    }
    // A null message, or showErrorMessage false, shows nothing, though the report above has
    // already run.
    errorMessage?.takeIf { showErrorMessage }?.let(::showErrorMessage)
}
