/*
 * Builds a Bearer authorization header from the stored credentials token, or returns an empty map
 * when no token is stored.
 */
package com.selnetor.core_apollo.data

import android.content.Context
import com.selnetor.core_utils.storage.CredentialsStorage

fun getSubscriptionHeaders(context: Context): Map<String, String> {
    return CredentialsStorage.get(context).value?.token?.let { mapOf("authorization" to "Bearer $it") }
            ?: emptyMap()
}
