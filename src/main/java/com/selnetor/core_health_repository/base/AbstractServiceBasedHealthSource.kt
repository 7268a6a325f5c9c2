/*
 * Base for sensor-driven health sources run as jobs. Subclasses supply a job id and a database
 * client of type T. These sources need no authentication and ask for ACTIVITY_RECOGNITION only
 * from API 29.
 */
package com.selnetor.core_health_repository.base

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.os.Build
import com.selnetor.core_health_repository.interfaces.JobServiceActionsInterface

abstract class AbstractServiceBasedHealthSource<T> : AbstractBaseHealthSource(),
    SensorEventListener,
    JobServiceActionsInterface {

    abstract val JOB_ID: Int
    abstract val dbClient: T

    override fun getRequiredPermissions(): List<String>? {
        return if (Build.VERSION.SDK_INT >= 29)  listOf(Manifest.permission.ACTIVITY_RECOGNITION) else null
    }

    override val isAuthenticationRequired: Boolean = false

    /**
     * Left empty so that subclasses only have to implement onSensorChanged.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
