/*
 * Declares the authentication contract: checking and completing sign-up or login with a provider
 * token or an emailed numeric code, sending those codes, and linking or unlinking Google and
 * Facebook on the current account. Every member suspends, so callers need a coroutine.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_apollo.data.CredentialsAndUserProfile
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_utils.utils.Result as BaseResult

interface AuthDataRepository {
    suspend fun canSignUpWith(token: String, provider: Provider): BaseResult<Boolean>
    suspend fun signUpWith(token: String, provider: Provider, country: String): BaseResult<*>
    suspend fun loginWith(token: String, provider: Provider): BaseResult<String>
    /**
     * Unlike the other members this returns no result wrapper, only completion.
     */
    suspend fun finishTokenAuthentication(data: CredentialsAndUserProfile)

    suspend fun signUpWithEmail(email: String, code: Int, country: String): BaseResult<*>
    suspend fun loginWithEmail(email: String, code: Int): BaseResult<String>

    suspend fun sendLoginEmailVerification(email: String): BaseResult<Boolean>
    suspend fun sendSignUpEmailVerification(email: String): BaseResult<Boolean>

    suspend fun attachGoogleToAccount(idToken: String): BaseResult<*>
    suspend fun detachGoogleFromAccount(): BaseResult<*>
    suspend fun attachFbToAccount(accessToken: String): BaseResult<*>
    suspend fun detachFbFromAccount(): BaseResult<*>
}
