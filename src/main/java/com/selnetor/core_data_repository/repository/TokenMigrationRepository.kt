/*
 * Reports its outcome through two callbacks, one for refreshed credentials and one for a finished
 * logout.
 */
package com.selnetor.core_data_repository.repository

interface TokenMigrationRepository {
    suspend fun checkTokensAndUpdateCredentials(credentialsRefreshed: () -> Unit, logOutDone: () -> Unit)
}
