/*
 * Email verification calls: sending a change-of-address code, and checking a numeric sign-up code
 * against an address.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_utils.utils.Result as BaseResult

interface EmailDataRepository {
    suspend fun sendChangeEmailVerification(email: String): BaseResult<String>
    suspend fun verifySignUpCode(email: String, code: Int): BaseResult<Boolean>
}
