/*
 * Records single steps from the step detector sensor, storing one entry per event. bindService
 * schedules a periodic job. When the job starts, onStartJob registers this object with the sensor
 * manager. Each onSensorChanged call then persists a one-step StepsData through dbClient until
 * unbindService cancels the job by JOB_ID.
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
 * Collects single steps from the native step detector sensor inside a periodically scheduled job
 * and persists them through the db client.
 */
class StepDetectorServiceSource(
    override val sourceType: SourceType<*> = SourceType.StepDetector(StepDetectorServiceSource::class.java)
    , override val dbClient: MockDbConnector = MockDbConnector(),
    override val JOB_ID: Int = 5483
) : AbstractServiceBasedHealthSource<MockDbConnector>() {
    /**
     * Assigned only in the Context constructor, which the lazy jobScheduler depends on; without it
     * that property throws on first use.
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
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)

        // On a device without a step detector nothing is registered, while the job still returns
        // true; a sampling rate of 0 requests the fastest delivery.
        sensor?.also { stepDetector ->
            sensorManager.registerListener(
                this,
                stepDetector,
                0,
            )
        }

        return true
    }

    /**
     * Example of the createdAt math: an event at 400,000,000,000 ns, elapsedRealtimeNanos
     * 500,000,000,000 and now 1,000,000 ms give 1,000,000 + (−100,000,000,000 / 1,000,000) =
     * 900,000 ms.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (sensorEvent == null) {
            return
        }

        // Only whether the first value is null matters, since the stored amount is fixed at 1; an
        // empty values array stores nothing.
        val steps = sensorEvent.values.firstOrNull()

        // Each detector event stands for a single step
        steps?.apply {
            // Converts the event timestamp, nanoseconds since boot, to wall-clock milliseconds.
            dbClient.persistData(
                StepsData(
                    sourceName = sourceType.sourceName,
                    createdAt = System.currentTimeMillis() +
                        (sensorEvent.timestamp - SystemClock.elapsedRealtimeNanos()) / 1_000_000L,
                    stepsAmount = 1
                )
            )
        }
    }

    /**
     * A missing sourceType field hit by !!, or an exception from the scheduler, becomes Failure; a
     * non-success code from schedule becomes ServiceNotStartedException.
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
     * Cancelling an id that has no pending job has no effect, so success is returned regardless.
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
