/*
 * Polls step-source state once a second in a coroutine and passes a report to a callback only when
 * it differs from the previous report. The context overload builds the manager, FitBit
 * authorization, Google Fit source and health repository itself, then forwards them to the main
 * overload. The returned Job must be cancelled to stop polling.
 */
package com.selnetor.core_step_sources.manager

import android.content.Context
import com.selnetor.core_health_repository.domain.HealthRepository
import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.feature_fit_bit.domain.usecase.AuthorizationUseCase
import com.selnetor.feature_google_fit.domain.GoogleFitSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

object StepSourceInfoReporter {

    /**
     * By default, each report is written as a Timber debug message.
     */
    fun loopReporting(
        context: Context,
        coroutineScope: CoroutineScope,
        onLog: (StepSourceInfoReport) -> Unit = { Timber.d(it.log) }
    ): Job = loopReporting(
        coroutineScope = coroutineScope,
        StepSourceManager.create(context),
        AuthorizationUseCase(context),
        GoogleFitSource(context),
        HealthRepository(context),
        onLog = onLog
    )

    fun loopReporting(
        coroutineScope: CoroutineScope,
        stepSourceManager: StepSourceManager,
        fitBitAuth: AuthorizationUseCase,
        googleFit: GoogleFitSource,
        healthRepo: HealthRepository,
        onLog: (StepSourceInfoReport) -> Unit
    ): Job = coroutineScope.launch {
        // Starts as null, so the first snapshot is always reported.
        var prev: StepSourceInfoReport? = null
        while (true) {
            val info = StepSourceInfoReport(
                stepSourceManager.stepSource,
                fitBitAuth.isAuthorized(),
                fitBitAuth.getToken(),

                googleFit.isOAuthorized(),
                healthRepo.sourceExists(StepSources.FitBit.sourceType),
                healthRepo.sourceExists(StepSources.GoogleFit.sourceType),
            )
            // Report only when the state has changed since the last check
            if (prev != info) {
                onLog(info)
                prev = info
            }

            // delay is a cancellation point, so cancelling the Job ends this otherwise endless
            // loop here.
            delay(1000L)
        }
    }
}
