/*
 * Closed set of step source kinds, each with a name plus an optional class, job id and request
 * latency that default to null.
 */
package com.selnetor.core_base_step_source

sealed class SourceType<T : Any>(
    val sourceName: String,
    val clazz: Class<T>? = null,
    val jobId: Int? = null,
    val requestLatency: Long? = null,
) {
    /**
     * Only GoogleFit sets requestLatency, to 1000L.
     */
    object GoogleFit : SourceType<Any>(
        sourceName = "GoogleFit",
        requestLatency = 1000L
    )

    object FitBit : SourceType<Any>(
        sourceName = "FitBit"
    )

    object HealthConnect : SourceType<Any>(
        sourceName = "HealthConnect"
    )
}
