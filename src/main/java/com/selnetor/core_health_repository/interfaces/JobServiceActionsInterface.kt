/*
 * Declares what a JobScheduler-driven source must provide: binding to and unbinding from a
 * Context, each reporting a Result.
 */
package com.selnetor.core_health_repository.interfaces

import android.app.job.JobScheduler
import android.content.Context
import com.selnetor.core_utils.utils.Result

/**
 * Interface for JobService actions implementation
 */
interface JobServiceActionsInterface {
    val jobScheduler: JobScheduler

    fun bindService(context: Context): Result<Any>
    fun unbindService(): Result<Any>
}
