/*
 * Builds a Bundle of string values through toString, skipping null pairs; a later duplicate key
 * overwrites an earlier one.
 */
package com.selnetor.core_utils.utils

import android.os.Bundle

fun prepareParamsBundle(vararg parameters: Pair<String, Any>?): Bundle {
    val params = Bundle()
    parameters.forEach { if (it != null) params.putString(it.first, it.second.toString()) }

    return params
}
