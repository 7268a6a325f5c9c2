/*
 * Hooks a ViewModel needs for defaultShowErrorMessage: its pending job and message setter.
 */
package com.selnetor.core_utils.utils

import kotlinx.coroutines.Job

interface ErrorFlowVMForImpl {
    var showErrorJob: Job?
    fun updateErrorMessage(message: String?)
}
