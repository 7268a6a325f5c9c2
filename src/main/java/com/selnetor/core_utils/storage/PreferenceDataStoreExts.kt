/*
 * Extension helpers for a Preferences DataStore that read one key as a live flow or a one-time
 * snapshot, and that write, remove or wipe entries through edit transactions. Only the flow reader
 * turns an IOException into empty preferences.
 */
package com.selnetor.core_utils.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit

import com.selnetor.core_utils.crashlytics.CrashlyticsReporter

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

fun <T> DataStore<Preferences>.getPreference(key: Preferences.Key<T>): Flow<T?> = this
    .data
    .catch {
        // Read failures are reported and treated as empty preferences; other errors propagate
        if (it is IOException) {
            CrashlyticsReporter.report(it, it.message)
            emit(emptyPreferences())
        } else {
            throw it
        }
    }.map {
        // A missing key or a failed read both give null here.
        it[key]
    }


suspend fun <T> DataStore<Preferences>.getFirstPreference(key: Preferences.Key<T>): T? {
    // Suspends for the current snapshot only; read IOExceptions reach the caller.
    return data.first()[key]
}
suspend fun <T> DataStore<Preferences>.putPreference(key: Preferences.Key<T>, value: T) {
    // edit applies the change atomically and suspends until it is persisted.
    edit { preferences ->
        preferences[key] = value
    }
}

suspend fun <T> DataStore<Preferences>.removePreference(key: Preferences.Key<T>) {
    edit { preferences ->
        preferences.remove(key)
    }
}

suspend fun  <T> DataStore<Preferences>.clearAllPreference() {
    // Clears every key in this store.
    edit { it.clear() }
}
