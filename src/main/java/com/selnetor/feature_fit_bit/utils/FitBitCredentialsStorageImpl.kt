/*
 * Persists the access token as a JSON string under a single SharedPreferences key, converting it
 * with a Moshi adapter on every read and write. Nothing is cached, so each read of value parses
 * the stored JSON again.
 */
package com.selnetor.feature_fit_bit.utils

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.selnetor.feature_fit_bit.data.credentials.AccessToken

class FitBitCredentialsStorageImpl(
    private val sharedPrefs: SharedPreferences
) : FitBitCredentialsStorage {

    /**
     * KotlinJsonAdapterFactory lets Moshi build the adapter by reflection over AccessToken's
     * Kotlin properties.
     */
    private val adapter: JsonAdapter<AccessToken> =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(AccessToken::class.java)

    override var value: AccessToken?
        get() = sharedPrefs.getCredentials()
        set(value) = sharedPrefs.setCredentials(value)

    private fun AccessToken.encode(): String = adapter.toJson(this)

    private fun String.decode(): AccessToken? = adapter.fromJson(this)

    private fun SharedPreferences.getCredentials(): AccessToken? =
        getString(KEY_CREDENTIALS, null)?.decode()

    /**
     * putString with null removes the key, so assigning null clears the token; apply writes to
     * disk asynchronously.
     */
    private fun SharedPreferences.setCredentials(value: AccessToken?) = edit()
        .putString(KEY_CREDENTIALS, value?.encode())
        .apply()

    companion object {
        private const val KEY_CREDENTIALS = "credentials"
    }
}
