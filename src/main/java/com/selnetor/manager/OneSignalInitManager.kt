/*
 * Starts the OneSignal push SDK with an app id read from string resources, then binds or clears
 * the device's external user id.
 */
package com.selnetor.manager

import android.content.Context
import com.onesignal.OneSignal
import com.selnetor.R

class OneSignalInitManager(private val context: Context) : InitManager {
    override fun init() {
        val id = context.getString(R.string.ONE_SIGNAL_ID)

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.FATAL, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(context)
        OneSignal.setAppId(id)
    }

    fun configureOneSignal(token: String?) {
        // A null token removes any external user id set earlier.
        if (token != null) {
            OneSignal.setExternalUserId(token)
        } else {
            OneSignal.removeExternalUserId()
        }
    }
}
