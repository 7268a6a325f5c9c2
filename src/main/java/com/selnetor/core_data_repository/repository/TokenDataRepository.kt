/*
 * Two suspend calls for token handling, both taking and returning nothing.
 */
package com.selnetor.core_data_repository.repository

interface TokenDataRepository {
    suspend fun updateToNewTokens()
    suspend fun refreshTokens()
}
