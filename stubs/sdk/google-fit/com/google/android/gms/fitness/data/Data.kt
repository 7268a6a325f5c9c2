// Stand-in for Google Fit (com.google.android.gms:play-services-fitness). The real SDK is not
// served by any reachable registry, so this plain replacement has only the members the app calls.
// Step counts come from an in-memory feed (HistoryClient.steps, per local day) that tests fill;
// results are real com.google.android.gms.tasks.Task objects.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataType private constructor(private val name: String) {

    override fun toString(): String = name

    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta")

        @JvmField
        val TYPE_STEP_COUNT_CUMULATIVE = DataType("com.google.step_count.cumulative")
    }
}

class Field private constructor(private val name: String) {

    override fun toString(): String = name

    companion object {
        @JvmField
        val FIELD_STEPS = Field("steps")
    }
}

class Value internal constructor(private val intValue: Int) {
    fun asInt(): Int = intValue
}

class Device internal constructor(val manufacturer: String, val model: String)

class DataSource internal constructor(
    val appPackageName: String?,
    internal val dataType: DataType?,
    internal val type: Int,
    internal val streamName: String?,
    val device: Device?,
) {

    class Builder {
        private var appPackageName: String? = null
        private var dataType: DataType? = null
        private var type = TYPE_RAW
        private var streamName: String? = null

        fun setAppPackageName(packageName: String): Builder = apply { appPackageName = packageName }

        fun setDataType(dataType: DataType): Builder = apply { this.dataType = dataType }

        fun setType(type: Int): Builder = apply { this.type = type }

        fun setStreamName(streamName: String): Builder = apply { this.streamName = streamName }

        /**
         * Builds even when no data type was set, leaving dataType null, unlike Google Fit, whose
         * builder throws an IllegalStateException in that case; this stub has no setter for the
         * device, so it is always null.
         */
        fun build(): DataSource = DataSource(appPackageName, dataType, type, streamName, device = null)
    }

    companion object {
        const val TYPE_RAW = 0
        const val TYPE_DERIVED = 1
    }
}

/** Step count over [startMillis, endMillis). */
class DataPoint internal constructor(
    val dataSource: DataSource,
    val originalDataSource: DataSource,
    internal val startMillis: Long,
    internal val endMillis: Long,
    private val steps: Int,
) {

    fun getValue(field: Field): Value {
        require(field == Field.FIELD_STEPS) { "$field is not a field of ${dataSource.dataType}" }
        return Value(steps)
    }

    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startMillis, TimeUnit.MILLISECONDS)
}

class DataSet internal constructor(val dataPoints: List<DataPoint>)

class Bucket internal constructor(val dataSets: List<DataSet>)

class Subscription internal constructor()
