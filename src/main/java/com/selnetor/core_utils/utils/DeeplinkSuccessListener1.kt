/*
 * Adapts a Kotlin lambda to a Play services OnSuccessListener, passing each task result straight
 * through.
 */
package com.selnetor.core_utils.utils

import com.google.android.gms.tasks.OnSuccessListener

class DeeplinkSuccessListener1(private val function: (Any?) -> Unit) :
    OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = function(result)
}
