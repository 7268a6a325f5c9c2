/*
 * Checks stored credentials against the expiry claims decoded from their tokens, then keeps,
 * refreshes or discards them. checkTokensAndUpdateCredentials launches its work in a new IO scope
 * and returns without waiting. It first checks the refresh token and then re-reads storage to
 * check the access token. The helpers save each successful TokenInteractor result into
 * CredentialsStorage. At most one of the two callbacks fires.
 */
package com.selnetor.core_data_repository.impl

import android.content.Context
import com.selnetor.core_apollo.domain.TokenInteractor
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_data_repository.repository.TokenMigrationRepository
import com.selnetor.core_utils.date_time.isInPast
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.decodeToken
import com.selnetor.core_utils.utils.toDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class TokenMigrationRepositoryImpl(
    private val context: Context,
    private val credentialsStorage: CredentialsStorage,
    private val tokenInteractor: TokenInteractor,
    private val deleteAndLogoutDataRepository: DeleteAndLogoutDataRepository
) : TokenMigrationRepository {

    override suspend fun checkTokensAndUpdateCredentials(credentialsRefreshed: () -> Unit, logOutDone: () -> Unit) {
        // The launch is not joined, so the caller resumes before any check finishes; with no
        // stored credentials the block exits and neither callback fires.
        CoroutineScope(Dispatchers.IO).launch {
            val currentCredentials = credentialsStorage.getCredentials() ?: return@launch
            currentCredentials.refreshToken
                ?.let { decodeToken(it) }
                ?.exp
                ?.let {
                    // An expired refresh token ends the flow after logout, so the access token is
                    // never examined.
                    if (it.toDate().isInPast()) {
                        // Refresh token expired
                        logOut(logOutDone)
                        return@launch
                    }
                }
                ?: kotlin.run {
                    // Reached only when the chain yields null, meaning no refresh token, no
                    // decoded result or no exp; a future exp makes the let return Unit, which
                    // skips this.
                    updateTokensAndCredentials()
                }

            (credentialsStorage.getCredentials() ?: currentCredentials).token
                ?.let { decodeToken(it) }
                ?.exp
                ?.let {
                    // Here credentialsRefreshed runs on the IO thread, while logOutDone is
                    // switched to Main.
                    if (it.toDate().isInPast()) {
                        // Handle reloading token
                        refreshTokenAndUpdateCredentials {
                            credentialsRefreshed()
                        }
                    } else {
                        credentialsRefreshed()
                    }
                }
                ?: run {
                    // An access token without a readable expiry leads to logout.
                    logOut(logOutDone)
                }
        }
    }

    private suspend fun logOut(logOutDone: () -> Unit) {
        deleteAndLogoutDataRepository.logout(context)
        withContext(Dispatchers.Main) {
            logOutDone()
        }
    }

    // Resumes once the update request completes, after saving new tokens if any were received
    private suspend fun updateTokensAndCredentials(): Unit = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            val result = tokenInteractor.updateToNewTokens()
            if (result is Result.Success) {
                credentialsStorage.saveCredentials(result.value)
            }
            continuation.resume(Unit)
        }
    }

    private suspend fun refreshTokenAndUpdateCredentials(credentialsRefreshed: () -> Unit) {
        val result = tokenInteractor.refreshTokens()
        if (result is Result.Success) {
            credentialsStorage.saveCredentials(result.value)
            // On a failed refresh nothing is saved and no callback fires.
            credentialsRefreshed()
        }
    }

}
