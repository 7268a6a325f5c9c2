/*
 * Attaches a Facebook login to the account and detaches it, each through one GraphQL mutation
 * whose response toResult turns into a Result inside tryCatch.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.auth.facebook.AttachFacebookToAccountAndroidMutation
import com.selnetor.core_apollo.auth.facebook.DetachFacebookFromAccountAndroidMutation
import com.selnetor.core_apollo.utils.toResult

class FacebookAuthInteractor : BaseInteractor(true) {

    /**
     * accessToken is the mutation's only variable.
     */
    suspend fun attachFbToAccount(accessToken: String) = tryCatch {
        val mutation = AttachFacebookToAccountAndroidMutation(accessToken)
        apiClient.mutation(mutation).toResult()
    }

    suspend fun detachFbFromAccount() = tryCatch {
        val mutation = DetachFacebookFromAccountAndroidMutation()
        apiClient.mutation(mutation).toResult()
    }
}
