/*
 * Contract for linking a Facebook or Google login to an account, with success signalled by a
 * callback.
 */
package com.selnetor.core_apollo.data

import android.app.Activity
import android.content.Context

interface AttachAccounts {

    fun attachFacebook(activity: Activity, onSuccess: () -> Unit)

    fun attachGoogle(context: Context, idToken: String, accountId: String, onSuccess: () -> Unit)
}
