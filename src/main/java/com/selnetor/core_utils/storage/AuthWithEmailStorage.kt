/*
 * Keeps email sign-in progress (email, digit code, auth configuration) as one JSON-encoded
 * AuthWithEmailState under a DataStore preference key, through the Storage base class. Getters
 * read the current progress and return null when there is none. Setters hand
 * suspendTransformProgress a copy with one field changed. Invalidation replaces the state with a
 * fresh default.
 */
package com.selnetor.core_utils.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.selnetor.core_utils.storage.auth_with_email.AuthConfiguration
import com.selnetor.core_utils.storage.auth_with_email.AuthWithEmail
import com.selnetor.core_utils.storage.auth_with_email.AuthWithEmailState

class AuthWithEmailStorage(
    override val dataStore: DataStore<Preferences>,
    override val preferencesStateKey: Preferences.Key<String>
) : Storage<AuthWithEmailState>(), AuthWithEmail {

    /**
     * KotlinJsonAdapterFactory lets Moshi map the Kotlin class by reflection, using its
     * constructor defaults for missing JSON fields.
     */
    override val stateAdapter: JsonAdapter<AuthWithEmailState> = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(AuthWithEmailState::class.java)

    /**
     * Property initializers and init blocks run in declaration order, so stateAdapter is already
     * set when callOnInit runs; moving this block above it would leave the adapter null.
     */
    init {
        callOnInit()
    }

    override fun getDefaultNewInstance(): AuthWithEmailState = AuthWithEmailState()

    override suspend fun getEmail(): String? {
        val progress = getProgress()
        return progress?.email
    }

    override suspend fun getDigitCode(): String? {
        val progress = getProgress()
        return progress?.code
    }

    override suspend fun getAuthConfiguration(): AuthConfiguration? {
        val progress = getProgress()
        return progress?.authConfiguration
    }

    override suspend fun setEmail(email: String) {
        suspendTransformProgress {
            copy(email = email)
        }
    }

    override suspend fun setDigitCode(code: String) {
        suspendTransformProgress {
            copy(code = code)
        }
    }

    override suspend fun setAuthConfiguration(authConfiguration: AuthConfiguration) {
        suspendTransformProgress {
            copy(authConfiguration = authConfiguration)
        }
    }

    /**
     * Clears the email, code and configuration together once sign-in has passed.
     */
    override fun invalidateAfterAuthPassed() {
        invalidateAllData()
    }

    /**
     * Writes a new default state through the non-suspending setProgress instead of transforming
     * the current one.
     */
    override fun invalidateAllData() {
        setProgress(getDefaultNewInstance())
    }
}
