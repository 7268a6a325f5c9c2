/*
 * Closed set of step source kinds, each fixing the name, job id and request latency that
 * toSourceType stores. GoogleFit and FitBit are singletons with no class or job id. The two sensor
 * kinds carry a Class given by the caller.
 */
package com.selnetor.core_health_repository.data

sealed class SourceType<T>(
    val sourceName: String,
    val clazz: Class<T>?,
    val jobId: Int?,
    val requestLatency: Long?
) {
    object GoogleFit: SourceType<Any>(
        sourceName = "GoogleFit",
        clazz = null,
        jobId = null,
        requestLatency = 1000
    )

    object FitBit: SourceType<Any>(
        sourceName = "FitBit",
        clazz = null,
        jobId = null,
        requestLatency = null
    )

    /**
     * Both sensor kinds use a request latency of 15 * 60 * 1000L, which evaluates to 900000.
     */
    data class StepDetector<T>(
        val clazzName: Class<T>
    ): SourceType<T>(
        sourceName = "StepDetector",
        clazz = clazzName,
        jobId = 321,
        requestLatency = 15 * 60 * 1000L
    )

    data class StepCounter<T>(
        val clazzName: Class<T>
    ): SourceType<T>(
        sourceName = "StepCounter",
        clazz = clazzName,
        jobId = 123,
        requestLatency = 15 * 60 * 1000L
    )
}
