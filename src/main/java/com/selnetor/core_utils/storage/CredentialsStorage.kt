/*
 * Keeps one Credentials object as Moshi JSON under a single string preferences key in the given
 * DataStore. Saving encodes and writes the value, then runs the registered monitor callback.
 * Reading suspends until the stored flow first emits, then decodes that value. Invalidation writes
 * null on the class's own Default-dispatcher scope, without waiting for it and without running the
 * monitor. isTokenExists is built on getCredentials, so it also waits for that first emission.
 */
package com.selnetor.core_utils.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CredentialsStorage(private val dataStore: DataStore<Preferences>) : CredentialsIsAuthorized, StorageDataInvalidator {

    companion object {
        private val KEY_CREDENTIALS = stringPreferencesKey("credentials")
    }

    private val adapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(Credentials::class.java)

    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * addMonitor replaces this callback rather than chaining it; it starts as a no-op, so saves
     * made before registration run nothing extra.
     */
    private var monitor: () -> Unit = {}

    private fun encode(credentials: Credentials): String {
        return adapter.toJson(credentials)
    }

    /**
     * A null string yields null without calling the adapter.
     */
    fun decode(json: String?): Credentials? {
        return json?.let { adapter.fromJson(json) }
    }

    suspend fun saveCredentials(value: Credentials) {
        dataStore.setCredentials(value)
        monitor()
    }

    suspend fun getCredentials(): Credentials? {
        // Suspends until the stored flow emits its first value; collection runs in its own IO
        // scope, not under the caller's job. A caller cancelled meanwhile (its screen gone) stops here.
        return suspendCancellableCoroutine { cont ->
            CoroutineScope(Dispatchers.IO).launch {
                dataStore
                    .getCredentials()
                    .collectLatest {
                        // Resume with the first stored value, then stop collecting.
                        if (this.isActive) {
                            cont.resume(decode(it))
                            cancel()
                        }
                    }
            }
        }
    }

    private fun DataStore<Preferences>.getCredentials() = getPreference(KEY_CREDENTIALS)

    /**
     * A non-null value is encoded and stored; null goes to removePreference instead, which is how
     * invalidateAllData clears the stored credentials.
     */
    private suspend fun DataStore<Preferences>.setCredentials(value: Credentials?) =
        value
            ?.let { putPreference(KEY_CREDENTIALS, encode(it)) }
            ?: removePreference(KEY_CREDENTIALS)

    override suspend fun isTokenExists(): Boolean {
        return getCredentials()?.token != null
    }

    override fun invalidateAllData() {
        // Returns before the write finishes, and the monitor is not run for this change.
        coroutineScope.launch { dataStore.setCredentials(null) }
    }

    fun addMonitor(monitor: () -> Unit) {
        this.monitor = monitor
        // The new callback runs once here on registration, then again after each saveCredentials.
        monitor()
    }
}
