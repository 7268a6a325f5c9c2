/*
 * When the dynamic link lookup fails, falls back to the raw intent data as the deep link, then
 * reports the exception to Crashlytics.
 */
package com.selnetor

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter

class DynamicLinkFailureHandler(
    private val activity: MainActivity,
    private val intentData: Uri?,
) : OnFailureListener{

    override fun onFailure(exception: Exception) {
        activity.handleDeepLink(intentData)

        CrashlyticsReporter.report(exception, exception.message)
    }
}
