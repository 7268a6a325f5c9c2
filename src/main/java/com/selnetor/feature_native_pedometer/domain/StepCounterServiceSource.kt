/*
 * Reads the cumulative step counter sensor while a scheduled job runs and stores each reading with
 * a wall-clock time. bindService schedules the periodic job through the lazily created
 * JobScheduler. The scheduler then calls onStartJob, which registers this object as the sensor
 * listener. Each onSensorChanged call writes to dbClient until unbindService cancels the job by
 * JOB_ID.
 */
package com.selnetor.feature_native_pedometer.domain

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.SystemClock
import com.selnetor.core_health_repository.base.AbstractServiceBasedHealthSource
import com.selnetor.core_health_repository.data.SourceType
import com.selnetor.core_health_repository.data.StepsData
import com.selnetor.core_utils.exceptions.ServiceNotStartedException
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_native_pedometer.mock.MockDbConnector

/**
 * Collects step counts from the native step counter sensor inside a periodically scheduled job
 * and persists them through the db client.
 */
class StepCounterServiceSource(
    override val sourceType: SourceType<*> = SourceType.StepCounter(StepCounterServiceSource::class.java)
    , override val dbClient: MockDbConnector = MockDbConnector(),
    override val JOB_ID: Int = 6673
) : AbstractServiceBasedHealthSource<MockDbConnector>() {
    /**
     * Set only by the Context constructor; an instance built through the primary constructor
     * leaves it unset, and reading jobScheduler then throws.
     */
    private lateinit var context: Context

    override val jobScheduler by lazy {
        context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    }

    constructor(context: Context) : this() {
        this.context = context
    }

    @SuppressLint("WrongConstant")
    override fun onStartJob(jobParameters: JobParameters): Boolean {

        val sensorManager =
            getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        // Without a step counter nothing is registered, yet the job still reports itself as
        // running; a rate of 0 is the fastest sensor delay.
        sensor?.also { stepCounter ->
            sensorManager.registerListener(
                this,
                stepCounter,
                0,
            )
        }

        return true
    }

    /**
     * The value is the total number of steps since boot, truncated to Int. For example, uptime
     * 500,000 ms, now 1,000,000 ms and an event at 400,000,000,000 ns give createdAt 1,000,000 −
     * 500,000 + 400,000 = 900,000.
     */
    @SuppressLint("NewApi")
    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (sensorEvent == null) {
            return
        }

        // Sensor timestamp is nanoseconds since boot; convert it to wall-clock milliseconds
        val timeInMillis = (System.currentTimeMillis() -
                SystemClock.elapsedRealtime() +
                sensorEvent.timestamp / 1000000)

        // An empty values array gives null, and nothing is stored.
        val steps = sensorEvent.values.firstOrNull()

        steps?.apply {
            dbClient.persistData(
                StepsData(
                    sourceName = sourceType.sourceName,
                    createdAt = timeInMillis,
                    stepsAmount = steps.toInt()
                )
            )
        }
    }

    /**
     * A null clazz, jobId or requestLatency throws at its !! and comes back as Failure, as does
     * any exception from schedule; a success wraps the scheduler's int code.
     */
    override fun bindService(context: Context): Result<Any> {
        return try {
            val serviceComponent = ComponentName(context, sourceType.clazz!!)
            val builder = JobInfo.Builder(sourceType.jobId!!, serviceComponent)
            builder.setPeriodic(sourceType.requestLatency!!)
            val scheduled = jobScheduler.schedule(builder.build())

            if (scheduled == JobScheduler.RESULT_SUCCESS)
                Result.Success(scheduled)
            else
                Result.Failure(ServiceNotStartedException(sourceType.sourceName))

        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }

    /**
     * Cancelling an id with no pending job does nothing, so this returns success either way.
     */
    override fun unbindService(): Result<Any> {
        return try {
            jobScheduler.cancel(JOB_ID)
            Result.Success(true)
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }
}
