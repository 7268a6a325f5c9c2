/*
 * Wraps an Apollo GraphQL client so queries and mutations suspend until they get a response or an
 * error, with token checks and retries around each call. execRequest suspends the caller and
 * passes its continuation to awaitTry as two callbacks. awaitTry runs in an IO coroutine: it
 * checks the stored token expiry, executes the call up to retryCount times, refreshes tokens once
 * on a 401, and otherwise reports the error. When the server or timeout retries run out, it
 * signals retryFailed and waits for retryLastCall. Subscriptions skip all of this.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import com.selnetor.core_utils.date_time.isInPast
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.decodeToken
import com.selnetor.core_utils.utils.toDate
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow

class ApiClient(
    private val apolloClient: ApolloClient,
    private val tokenInteractor: TokenInteractor,
    private val credentialsStorage: CredentialsStorage,
) {

    /**
     * Public and rendezvous (the Channel default), so trySend only delivers when an observer is
     * receiving at that moment; otherwise the signal is lost.
     */
    val retryFailed = Channel<Unit>()
    /**
     * Also rendezvous: a retryLastCall signal lands only if some awaitTry is suspended in receive,
     * and each signal resumes just one waiting call.
     */
    private val retryLast = Channel<Unit>()
    private val retryWhenInternetIsDisconnected = Channel<Unit>()

    /**
     * isRetryClaimReward is only ever invoked after an unknown-host failure, once the caller has
     * already received the error.
     */
    suspend fun <T : Mutation.Data> mutation(
        mutation: Mutation<T>,
        autoRefreshToken: Boolean = true,
        retryCount: Int = 3,
        isRetryClaimReward: (suspend () -> Unit)? = null,
    ): ApolloResponse<T> = apolloClient.mutation(mutation).execRequest(
        autoRefreshToken = autoRefreshToken,
        retryCount = retryCount,
        isRetryClaimReward = isRetryClaimReward,
    )

    suspend fun <T : Mutation.Data> mutationWithoutRetry(mutation: Mutation<T>): ApolloResponse<T> {
        // One attempt in the retry loop; the 401 refresh and the wait on retryLast after a server
        // or timeout error still apply.
        return mutation(mutation, retryCount = 1)
    }

    suspend fun <T : Query.Data> query(query: Query<T>): ApolloResponse<T> =
        apolloClient.query(query).execRequest()

    fun <T : Subscription.Data> subscription(subscription: Subscription<T>): ApolloCall<T> {
        // Returned unexecuted, so no expiry check, refresh or retry applies to subscriptions.
        return apolloClient.subscription(subscription)
    }

    // lets callers retry the call that failed with a server or timeout error
    fun retryLastCall() {
        // Non-blocking; with no awaitTry waiting on retryLast the signal is dropped, not queued.
        retryLast.trySend(Unit).isSuccess
    }

    // lets callers rerun the retry action after a call failed because the host was unreachable
    fun retryLastCallWhenInternetIsDisconnected() {
        retryWhenInternetIsDisconnected.trySend(Unit).isSuccess
    }

    // this function handles every request
    // it retries request every second if there is a server exception or a timeout exception
    // if code of exception is 401, this function refresh token and retry request
    private fun <T : Operation.Data> awaitTry(
        call: ApolloCall<T>,
        isRetryClaimReward: (suspend () -> Unit)? = null,
        autoRefreshToken: Boolean = true,
        retryCount: Int = 3,
        resultCallback: (ApolloResponse<T>) -> Unit,
        errorCallback: (Throwable) -> Unit,
    ) {
        // A fresh scope with no parent, so this coroutine is not tied to the caller's lifetime.
        CoroutineScope(Dispatchers.IO).async {
            // Passes autoRefreshToken = false, so the rerun skips the expiry checks and sends a
            // 401 straight to errorCallback, allowing at most one refresh per request.
            fun retryWithoutRefresh() {
                awaitTry(
                    call = call,
                    isRetryClaimReward = isRetryClaimReward,
                    autoRefreshToken = false,
                    retryCount = retryCount,
                    resultCallback = resultCallback,
                    errorCallback = errorCallback
                )
            }

            if (autoRefreshToken) {
                val credentials = credentialsStorage.getCredentials()
                if (credentials != null) {
                    credentials.refreshToken?.let {
                        val expExp = decodeToken(it)?.exp
                        // An expired or undecodable refresh token fails the request with a 401
                        // before any network call; a null refresh token skips this check.
                        if (expExp == null || expExp.toDate().isInPast()) {
                            errorCallback(BackendException("401"))
                            return@async
                        }
                    }
                    credentials.token?.let {
                        val exp = decodeToken(it)?.exp
                        if (exp == null || exp.toDate().isInPast()) {
                            // Success and failure both rerun the call; after a failed refresh it
                            // runs with the old token.
                            refreshTokens(
                                resultCallback = { retryWithoutRefresh() },
                                errorCallback = { retryWithoutRefresh() },
                            )
                            // The retry above runs the call; running it here too would send it twice.
                            return@async
                        }
                    }
                }
            }

            var error: Throwable? = null
            // For example, with retryCount 3, two timeouts and then a success give two one-second
            // delays before resultCallback; any other error stops the loop at once.
            for (i in 0 until retryCount) {
                val response: ApolloResponse<T>
                try {
                    response = call.execute()
                } catch (e: Throwable) {
                    error = e
                    if (e.isServerException() || isTimeoutError(e.message)) {
                        delay(APOLLO_DELAY_BETWEEN_RETRY)
                        continue
                    } else {
                        break
                    }
                }
                resultCallback(response)
                return@async
            }

            error?.let {
                // A failed refresh reports the refresh error, not the original 401.
                if (it.isUnauthorizedException()) {
                    if (autoRefreshToken) {
                        refreshTokens(
                            resultCallback = { retryWithoutRefresh() },
                            errorCallback = { e ->
                                errorCallback(e)
                            },
                        )
                    } else {
                        errorCallback(it)
                    }
                    return@async
                }

                // Reached only when the last attempt failed with a server or timeout error.
                if (it.isServerException() || isTimeoutError(it.message)) {
                    retryFailed.trySend(Unit).isSuccess
                    // The caller stays suspended until one signal arrives, which starts another
                    // awaitTry with the same callbacks.
                    retryLast.receive()
                    awaitTry(
                        call = call,
                        isRetryClaimReward = isRetryClaimReward,
                        autoRefreshToken = autoRefreshToken,
                        retryCount = retryCount,
                        resultCallback = resultCallback,
                        errorCallback = errorCallback
                    )
                    return@async
                }

                // The caller gets the error first; for an unreachable host this coroutine then
                // waits for one signal and runs isRetryClaimReward once, without rerunning the
                // call itself.
                errorCallback(it)

                // Only an UnknownHostException set as the cause counts; a direct
                // UnknownHostException does not.
                if (it.cause is UnknownHostException) {
                    if (isRetryClaimReward != null) {
                        retryWhenInternetIsDisconnected.receive()
                        isRetryClaimReward.invoke()
                    }
                }
            }
        }
    }

    fun Throwable.isUnauthorizedException(): Boolean {
        // Compares the status as a string, so only exactly "401" matches.
        return this is BackendException && statusCode == "401"
    }

    fun Throwable.isServerException(): Boolean {
        // A null or non-numeric status gives null from toIntOrNull, which is not in the range, so
        // the result is false.
        return this is BackendException &&
                statusCode?.toIntOrNull() in 500..505
    }

    private fun isTimeoutError(message: String?): Boolean {
        // Exact message match; any other wording of a timeout is treated as a plain error.
        return message == "Command timed out"
    }

    suspend fun <T : Operation.Data> ApolloCall<T>.execRequest(
        isRetryClaimReward: (suspend () -> Unit)? = null,
        autoRefreshToken: Boolean = true,
        retryCount: Int = MAX_APOLLO_RETRY,
    ): ApolloResponse<T> = suspendCoroutine {
        // The caller resumes through whichever callback awaitTry calls. A continuation resumes
        // only once, so each path calls at most one callback.
        awaitTry(
            call = this,
            isRetryClaimReward = isRetryClaimReward,
            autoRefreshToken = autoRefreshToken,
            retryCount = retryCount,
            resultCallback = { result -> it.resume(result) },
            errorCallback = { error -> it.resumeWithException(error) },
        )
    }

    private suspend fun refreshTokens(
        resultCallback: suspend () -> Unit,
        errorCallback: (Throwable) -> Unit,
    ) {
        // Credentials are saved before resultCallback runs, so later expiry checks read the new
        // tokens.
        val refreshTokensResult = tokenInteractor.refreshTokens()

        if (refreshTokensResult is Result.Success) {
            credentialsStorage.saveCredentials(refreshTokensResult.value)
            resultCallback()
        }

        if (refreshTokensResult is Result.Failure) {
            errorCallback(refreshTokensResult.error)
        }
    }

    companion object {
        /**
         * One second between attempts; MAX_APOLLO_RETRY is the attempt count for query and
         * execRequest defaults.
         */
        private const val APOLLO_DELAY_BETWEEN_RETRY = 1000L
        private const val MAX_APOLLO_RETRY = 3
    }
}
