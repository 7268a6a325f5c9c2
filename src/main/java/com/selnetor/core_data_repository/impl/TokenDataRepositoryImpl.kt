/*
 * Gets new tokens from the token interactor, either new ones or refreshed ones, and on success
 * saves the returned token and refresh token as the stored credentials. On a failed result nothing
 * is saved, so the previous credentials stay in place, and the methods return nothing to the
 * caller.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_apollo.domain.TokenInteractor
import com.selnetor.core_data_repository.repository.TokenDataRepository
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.utils.Result

class TokenDataRepositoryImpl(
    private val tokenInteractor: TokenInteractor,
    private val credentialsStorage: CredentialsStorage
) : TokenDataRepository{

    override suspend fun updateToNewTokens(){
        val result = tokenInteractor.updateToNewTokens()
        if (result is Result.Success){
            val credentials = Credentials(result.value.token, result.value.refreshToken)
            credentialsStorage.saveCredentials(credentials)
        }
    }

    override suspend fun refreshTokens(){
        val result = tokenInteractor.refreshTokens()
        if (result is Result.Success){
            val credentials = Credentials(result.value.token, result.value.refreshToken)
            credentialsStorage.saveCredentials(credentials)
        }
    }
}
