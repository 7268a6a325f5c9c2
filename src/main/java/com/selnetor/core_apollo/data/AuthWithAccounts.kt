/*
 * Declares Facebook and Google sign-in, each reporting its result through a Boolean onSuccess
 * callback.
 */
package com.selnetor.core_apollo.data

import android.content.Context

interface AuthWithAccounts {
    fun authWithFacebook(context: Context, onSuccess: (Boolean) -> Unit)
    fun authWithGoogle(context: Context, idToken: String, onSuccess: (Boolean) -> Unit)
}
