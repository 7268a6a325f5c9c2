/*
 * Parses the string as an Int and formats it with the grouping of the context's primary locale; on
 * any failure it reports the exception and returns "-".
 */
package com.selnetor.feature_profile.util

import android.content.Context
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import java.text.NumberFormat

fun String.formatNumber(context: Context): String {
    return try {
        NumberFormat.getInstance(
            context.resources.configuration.locales[0]
        ).format(this.toInt())
    } catch (e: Exception) {
        CrashlyticsReporter.report(e, e.message)
        "-"
    }
}
