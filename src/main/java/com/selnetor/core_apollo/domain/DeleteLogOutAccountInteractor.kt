/*
 * Sends the delete-account mutation through apiClient inside tryCatch and returns its Result
 * without remapping its cases.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.account.DeleteAccountAndroidMutation
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class DeleteLogOutAccountInteractor : BaseInteractor() {

    suspend fun deleteAndLogOutAccount(): Result<*> = tryCatch {
        apiClient
            .mutation(DeleteAccountAndroidMutation())
            .toResult()
    }
}
