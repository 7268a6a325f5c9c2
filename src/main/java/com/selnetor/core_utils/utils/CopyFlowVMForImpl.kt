/*
 * Hooks an implementation supplies: a replaceable job slot and message setter.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.Job

interface CopyFlowVMForImpl {

    var showCopyJob: Job?

    fun updateCopyMessage(message: String?)
}
