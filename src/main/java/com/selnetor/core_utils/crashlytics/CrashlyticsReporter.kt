/*
 * Forwards an optional exception, an optional log message and optional key-value pairs to Firebase
 * Crashlytics through one shared instance. Each part is sent only when it is present.
 */
package com.selnetor.core_utils.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics

object CrashlyticsReporter {

    private val crashlytics: FirebaseCrashlytics = Firebase.crashlytics

    fun report(exception: Exception?, message: String?, vararg params: Pair<String?, Any?>?) {
        exception?.run { crashlytics.recordException(this) }
        message?.run(crashlytics::log)

        params.forEach {
            // Null pairs and pairs with a null key are skipped. A null value is still stored, as
            // the text "null".
            if (it?.first != null) {
                crashlytics.setCustomKey(it.first!!, it.second.toString())
            }
        }
    }
}
