/*
 * Adapts a Google Fit client to the shared step-source contract, handing sign-in, sign-out,
 * authorization checks and step queries to the client and permission checks to a separate manager.
 * Both step queries turn the client's callbacks into suspending calls that return a Deferred
 * holding the callback's result.
 */
package com.selnetor.feature_google_fit.domain

import android.app.Activity
import com.selnetor.core_base_step_source.BaseStepSource
import com.selnetor.core_base_step_source.SourceType
import com.selnetor.core_base_step_source.StepsData
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_google_fit.data.GoogleFitClient
import com.selnetor.feature_google_fit.utils.GooglePermissionManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class GoogleFitSource(
    private val client: GoogleFitClient,
    override val sourceType: SourceType<*> = SourceType.GoogleFit,
    private val googlePermissionManager: GooglePermissionManager
) : BaseStepSource() {

    /**
     * Used only to wrap callback results in Deferreds on the IO dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // Subscribes to Google Fit only when no subscription exists yet
    override suspend fun login(activity: Activity, onSuccess: () -> Unit) {
        if (client.isSubscribed()) {
            onSuccess()
        } else {
            // If subscribe returns false, onSuccess is not called and the caller gets no other
            // signal.
            if (client.subscribe()) onSuccess()
        }
    }

    override fun logout() = client.googleFitLogout()

    override suspend fun isAuthorized(): Boolean = client.isAuthorized()

    override suspend fun getDailyStepsAsync(): Deferred<Result<StepsData>> {
        // Suspends until the client calls the callback, then returns a Deferred that completes
        // with that same result, so awaiting it makes no further client call.
        return suspendCoroutine { continuation ->
            client.getDailySteps { continuation.resume(scope.async { it }) }
        }
    }

    override suspend fun getStepsForDateRangeAsync(
        startDate: Long,
        endDate: Long,
        activity: Activity
    ): Deferred<Result<List<StepsData>>> {
        // Start and end dates go to the client unchanged.
        return suspendCoroutine { continuation ->
            client.getStepsAmountInDateRangeAsync(
                activity = activity,
                startDate = startDate,
                endDate = endDate,
                callback = { continuation.resume(scope.async { it }) }
            )
        }
    }

    /**
     * Asks only the permission manager, apart from client.isAuthorized above.
     */
    fun isGoogleFitPermissionGranted(): Boolean = googlePermissionManager.hasGoogleFitPermission()

    fun requestGoogleFitPermission(activity: Activity) {
        googlePermissionManager.googleFitSignIn(activity)
    }
}
