/*
 * Wraps SimpleDateFormat.parse so that unparseable text yields null instead of throwing.
 */
package com.selnetor.feature_migration.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

fun SimpleDateFormat.parseOrNull(source: String): Date? {
    return try {
        this.parse(source)
    } catch (e: ParseException) {
        // Only ParseException is caught; any other exception still propagates.
        null
    }
}
