/*
 * Links a Google account to the current account using an ID token, or unlinks it. Each GraphQL
 * mutation runs inside tryCatch, and its toResult output is returned without mapping.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.auth.google.AttachGoogleToAccountAndroidMutation
import com.selnetor.core_apollo.auth.google.DetachGoogleFromAccountAndroidMutation
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.InviteLinkInteractor

class GoogleAuthInteractor : BaseInteractor(true), InviteLinkInteractor {

    suspend fun attachGoogleToAccount(idToken: String) = tryCatch {
        val mutation = AttachGoogleToAccountAndroidMutation(idToken)
        apiClient.mutation(mutation).toResult()
    }

    /**
     * The mutation takes no arguments, so nothing identifying the Google link is sent.
     */
    suspend fun detachGoogleFromAccount() = tryCatch {
        val mutation = DetachGoogleFromAccountAndroidMutation()
        apiClient.mutation(mutation).toResult()
    }

}
