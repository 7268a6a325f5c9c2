/*
 * Runs suspend calls that return a Result and turns any thrown exception, except coroutine
 * cancellation, into a Result.Failure. Each BaseInteractor keeps a map from exception simple class
 * names to handlers. A handler converts the caught exception into the Throwable stored in the
 * failure. The default handlers fire app-wide callbacks held in one shared HandlerOptions, which
 * modifyHandlerOptions fills. The top-level extensions sort exceptions by their cause and by their
 * status code.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent
import java.net.UnknownHostException
import java.util.TimeZone

abstract class BaseInteractor(addDefaultHandlersOnInit: Boolean = true) {

    protected val apiClient: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    /**
     * Captured once per instance, so a later change to the default time zone is not seen here.
     */
    protected val timezone: TimeZone = TimeZone.getDefault()

    /**
     * Lookup is by exact simple class name, so a subclass of a registered type gets no handler
     * unless its own name is present.
     */
    protected val errorHandlers: HashMap<String, (Exception) -> Throwable> = HashMap()

    init {
        if (addDefaultHandlersOnInit) {
            errorHandlers[BackendException::class.java.simpleName] =
                defaultOnUnauthorizedExceptionHandler as (Exception) -> Throwable
            errorHandlers[ApolloNetworkException::class.java.simpleName] =
                defaultOnNoInternetConnectionErrorHandler as (Exception) -> Throwable
            errorHandlers[ApolloException::class.java.simpleName] =
                defaultOnApolloExceptionHandler as (Exception) -> Throwable
            errorHandlers[Exception::class.java.simpleName] = defaultOnExceptionHandler
        }
    }

    protected inline fun <reified T : Exception> addErrorHandler(noinline onError: (T) -> Throwable) {
        // The cast is unchecked; the map only calls this handler with exceptions whose simple name
        // equals T's. A second registration for the same type replaces the first.
        errorHandlers[T::class.java.simpleName] = onError as (Exception) -> Throwable
    }

    protected suspend fun <T> tryCatch(block: suspend () -> Result<T>): Result<T> {
        return tryCatch(errorHandlers, block)
    }

    companion object {
        /**
         * One instance shared by every interactor, so callbacks set once apply to all of them.
         */
        internal val handlerOptions = HandlerOptions()

        val defaultOnNoInternetConnectionErrorHandler: (ApolloNetworkException) -> Throwable = { exception: ApolloNetworkException ->
            if (exception.isCausedByUnknownHostException()) handlerOptions.noInternetConnectionHandler?.invoke()
            exception
        }
        /**
         * When checks run in order, so a 401 fires only the unauthorized callback even if other
         * checks would also match.
         */
        val defaultOnUnauthorizedExceptionHandler: (BackendException) -> Throwable = { exception: BackendException ->
            when {
                exception.isUnauthorizedException() -> handlerOptions.unauthorizedExceptionHandler?.invoke()
                exception.isServerException() -> handlerOptions.serverExceptionHandler?.invoke()
                exception.noRegionCodeException() -> handlerOptions.noRegionCodeHandler?.invoke()
                else -> {}
            }
            if (exception.noRegionCodeException()) Throwable()
            else exception
        }
        val defaultOnApolloExceptionHandler: (ApolloException) -> Throwable = { exception: ApolloException ->
            BackendException(errorMessage = exception.message)
        }
        val defaultOnExceptionHandler: (Exception) -> Throwable = { exception: Exception ->
            BackendException(errorMessage = exception.message)
        }

        fun modifyHandlerOptions(applyOptions: HandlerOptions.() -> Unit) {
            handlerOptions.applyOptions()
        }

        suspend inline fun <T, reified R: Exception> tryCatch(
            handler: (R) -> Throwable,
            block: suspend () -> Result<T>
        ): Result<T> {
            return try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // R is reified, so subclasses of R also match here, unlike the name-based
                // overload.
                if (e is R) Result.Failure(handler(e))
                else Result.Failure(e)
            }
        }

        suspend fun <T> tryCatch(
            handlers: HashMap<String, (Exception) -> Throwable>,
            block: suspend () -> Result<T>
        ): Result<T> {
            return try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Every caught exception is reported, including ones a handler later maps.
                CrashlyticsReporter.report(e, e.message)
                // Handlers are matched by the exception's simple class name
                handlers.entries.forEach { (className, handler) ->
                    if (e::class.simpleName == className) return if (e.isCausedByUnknownHostException()) {
                        Result.Failure(handler(ApolloNetworkException(null, e.cause)))
                    } else {
                        Result.Failure(handler(e))
                    }
                }
                // With no name match the exception is returned unchanged. For example, an
                // IllegalStateException skips the Exception handler.
                Result.Failure(e)
            }
        }

        /**
         * Tries block up to times times and waits delayBy ms after each failure, the last one
         * included. If no attempt succeeds, onSuccess is never called and nothing else reports it.
         * Exceptions thrown by block propagate.
         */
        suspend inline fun <T> doUntilSuccess(block: () -> Result<T>, times: Int = 3, delayBy: Long = 1000, onSuccess: (T) -> Unit) {
            for (i in 0 until times) {
                when (val result = block()) {
                    is Result.Success -> {
                        onSuccess(result.value)
                        return
                    }
                    else -> delay(delayBy)
                }
            }
        }
    }

    class HandlerOptions {
        var noInternetConnectionHandler: (() -> Unit)? = null
        var unauthorizedExceptionHandler: (() -> Unit)? = null
        var serverExceptionHandler: (() -> Unit)? = null
        var noRegionCodeHandler: (() -> Unit)? = null

        fun clearAllOptions() {
            noInternetConnectionHandler = null
            unauthorizedExceptionHandler = null
            serverExceptionHandler = null
            noRegionCodeHandler = null
        }
    }
}

fun Exception.maybeNoInternetConnectionApolloException(): Boolean {
    return this is ApolloNetworkException && isCausedByUnknownHostException()
}

fun Exception.isCausedByUnknownHostException(): Boolean {
    // Only the direct cause is checked, not deeper causes.
    return this.cause is UnknownHostException
}

fun BackendException.isUnauthorizedException(): Boolean {
    val HTTP_UNAUTHORIZED = "401"
    return this.statusCode == HTTP_UNAUTHORIZED
}

fun BackendException.isServerException(): Boolean {
    // The range includes both ends. A null or non-numeric status code gives null, which is outside
    // the range, so the result is false.
    val serverCodeRange = 500..505
    return statusCode?.toIntOrNull() in serverCodeRange
}

fun BackendException.noRegionCodeException(): Boolean {
    var noRegionCodeField = false
    if (statusCode?.toIntOrNull() == 400 &&
        errorFields.hasErrors()
    ) {
        // True only for status 400 with errors reported and a non-blank noCountry field.
        noRegionCodeField = !errorFields.noCountry.isNullOrBlank()
    }
    return noRegionCodeField
}
