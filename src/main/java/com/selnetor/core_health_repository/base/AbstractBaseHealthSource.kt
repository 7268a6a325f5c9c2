package com.selnetor.core_health_repository.base

import android.app.job.JobParameters
import android.app.job.JobService
import com.selnetor.core_health_repository.data.SourceType

/**
 * Base of every health source. It is a JobService, so the sensor-based sources can run as the
 * scheduled job that their sourceType names.
 */
abstract class AbstractBaseHealthSource : JobService() {

    /**
     * Sources are registered and removed by sourceType.sourceName.
     */
    abstract val sourceType: SourceType<*>

    abstract val isAuthenticationRequired: Boolean

    abstract fun getRequiredPermissions(): List<String>?

    /**
     * The job is not rescheduled when the system stops it early; periodic jobs run again anyway.
     */
    override fun onStopJob(params: JobParameters?): Boolean = false
}
