/*
 * Base for health sources that authenticate and read steps on demand. They ask for
 * ACTIVITY_RECOGNITION only on API 29 and above and return null below that.
 */
package com.selnetor.core_health_repository.base

import android.Manifest
import android.os.Build
import com.selnetor.core_health_repository.interfaces.AuthenticationInterface
import com.selnetor.core_health_repository.interfaces.GetStepsInterface

abstract class AbstractHealthSource : AbstractBaseHealthSource(),
    AuthenticationInterface,
    GetStepsInterface {

    override fun getRequiredPermissions(): List<String>? {
        return if (Build.VERSION.SDK_INT >= 29)  listOf(Manifest.permission.ACTIVITY_RECOGNITION) else null
    }
}
