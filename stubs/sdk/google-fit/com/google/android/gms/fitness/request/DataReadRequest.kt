// Stand-in for Google Fit (com.google.android.gms:play-services-fitness). The real SDK is not
// served by any reachable registry, so this plain replacement has only the members the app calls.
// Step counts come from an in-memory feed (HistoryClient.steps, per local day) that tests fill;
// results are real com.google.android.gms.tasks.Task objects.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSource
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    internal val dataSource: DataSource,
    internal val startMillis: Long,
    internal val endMillis: Long,
    internal val bucketMillis: Long?,
) {

    class Builder {
        private var dataSource: DataSource? = null
        private var startMillis = 0L
        private var endMillis = 0L
        private var bucketMillis: Long? = null

        fun aggregate(dataSource: DataSource): Builder = apply { this.dataSource = dataSource }

        /** The stand-in has no server; its feed is all there is. */
        fun enableServerQueries(): Builder = this

        fun bucketByTime(duration: Int, timeUnit: TimeUnit): Builder = apply {
            require(duration > 0) { "Bucket duration must be positive" }
            bucketMillis = timeUnit.toMillis(duration.toLong())
        }

        fun setTimeRange(start: Long, end: Long, timeUnit: TimeUnit): Builder = apply {
            startMillis = timeUnit.toMillis(start)
            endMillis = timeUnit.toMillis(end)
        }

        fun build(): DataReadRequest =
            DataReadRequest(checkNotNull(dataSource) { "No data source to aggregate" }, startMillis, endMillis, bucketMillis)
    }
}
