/*
 * Sends the change-email and sign-up-code requests through apiClient, each wrapped in tryCatch and
 * narrowed with mapValue to one field.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.email.SendChangeEmailVerificationMutation
import com.selnetor.core_apollo.email.VerifySignUpCodeQuery
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class EmailInteractor : BaseInteractor(true) {

    /**
     * The mutation's data is reduced to its sendChangeEmailVerification string.
     */
    suspend fun sendChangeEmailVerification(email: String): Result<String> = tryCatch {
        apiClient.mutation(SendChangeEmailVerificationMutation(email)).toResult()
            .mapValue { it.sendChangeEmailVerification }
    }

    /**
     * Only checks the code; signing up consumes it later.
     */
    suspend fun verifySignUpCode(email: String, code: Int): Result<Boolean> = tryCatch {
        // A query, not a mutation; its data is reduced to the verifySignUpCode flag.
        apiClient.query(VerifySignUpCodeQuery(email, code)).toResult()
            .mapValue { it.verifySignUpCode }
    }
}
