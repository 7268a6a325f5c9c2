/*
 * Walks the ContextWrapper chain through baseContext until it finds an Activity, returning null if
 * there is none.
 */
package com.selnetor.feature_facebook_auth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
