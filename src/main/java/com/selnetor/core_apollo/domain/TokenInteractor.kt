/*
 * Gets a new access and refresh token pair through one of two server mutations and returns it as
 * Credentials. Each method sends its mutation on the inherited apiClient inside tryCatch, converts
 * the response with toResult, and passes Failure and Nothing through unchanged.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.token.RefreshTokensMutation
import com.selnetor.core_apollo.token.UpdateToNewTokensMutation
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.utils.Result

class TokenInteractor : BaseInteractor() {

    suspend fun updateToNewTokens(): Result<Credentials> {
        return tryCatch {
            val response = apiClient.mutation(UpdateToNewTokensMutation())
            // On success the access token and then the refresh token are copied into Credentials
            // in that positional order.
            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(
                    Credentials(
                        result.value.updateToNewTokens.accessToken,
                        result.value.updateToNewTokens.refreshToken
                    )
                )
                is Result.Failure -> Result.Failure(result.error)
                is Result.Nothing -> Result.Nothing()
            }
        }
    }

    suspend fun refreshTokens(): Result<Credentials> {
        return tryCatch {
            // Only this call passes false as the second argument to apiClient.mutation;
            // updateToNewTokens leaves it out.
            val response = apiClient.mutation(RefreshTokensMutation(), false)
            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(
                    Credentials(
                        result.value.refreshTokens.accessToken,
                        result.value.refreshTokens.refreshToken
                    )
                )
                is Result.Failure -> Result.Failure(result.error)
                is Result.Nothing -> Result.Nothing()
            }
        }
    }
}
