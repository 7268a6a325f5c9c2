/*
 * Keeps one AccessToken as JSON under a single key in EncryptedSharedPreferences. Keys are
 * encrypted with AES256-SIV and values with AES256-GCM, under a master key from the Android
 * keystore. The value property decodes on every get and encodes and writes on every set; setting
 * null makes later reads return null. All callers share one instance through the companion's get.
 */
package com.selnetor.feature_fit_bit.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.selnetor.feature_fit_bit.data.credentials.AccessToken

class CredentialsStorage(context: Context) {

    private val preferences: SharedPreferences = EncryptedSharedPreferences.create(
        FILE_NAME,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    var value: AccessToken?
        get() = getCredentials(preferences)
        set(value) = setCredentials(preferences, value)

    private fun getCredentials(prefs: SharedPreferences): AccessToken? {
        // When the key is missing, this returns null without calling the decoder.
        return prefs.getString(KEY_CREDENTIALS, null)?.let(::decode)
    }

    private fun setCredentials(prefs: SharedPreferences, value: AccessToken?) {
        // apply writes to disk in the background but updates memory at once, so a get that follows
        // sees the new value.
        prefs.edit()
            .putString(KEY_CREDENTIALS, value?.let(::encode))
            .apply()
    }

    companion object {
        private const val KEY_CREDENTIALS = "credentials"

        private const val FILE_NAME = "com.selnetor.feature_fit_bit"

        /**
         * KotlinJsonAdapterFactory lets Moshi map AccessToken through Kotlin reflection.
         */
        private val ADAPTER: JsonAdapter<AccessToken> =
            Moshi.Builder()
               .add(KotlinJsonAdapterFactory())
               .build()
               .adapter(AccessToken::class.java)

        @Volatile
        private var instance: CredentialsStorage? = null

        /**
         * Double-checked locking creates only one instance. Only the first caller's Context is
         * used, and later contexts are ignored.
         */
        fun get(context: Context): CredentialsStorage {
            return instance ?: synchronized(this) {
                instance ?: CredentialsStorage(context).also { instance = it }
            }
        }

        private fun encode(accessToken: AccessToken): String {
            return ADAPTER.toJson(accessToken)
        }

        private fun decode(json: String): AccessToken? {
            return ADAPTER.fromJson(json)
        }
    }
}
