/*
 * Signs a user in through the GraphQL API, either with a token from an external provider or with
 * an e-mailed code, and asks the server to send such codes. Each public call runs an Apollo
 * mutation inside the base class's tryCatch and converts the response with toResult. Login
 * responses are mapped into a CredentialsAndUserProfile holding the access and refresh tokens plus
 * the domain user. Code requests are throttled per address through a map of send times kept in
 * GeneralDataStorage, which sendLoginEmailVerification both reads and writes.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.CredentialsAndUserProfile
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_apollo.login.LoginWithEmailMutation
import com.selnetor.core_apollo.login.LoginWithMutation
import com.selnetor.core_apollo.login.SendLoginEmailVerificationMutation
import com.selnetor.core_apollo.type.LoginInput
import com.selnetor.core_apollo.utils.toDomain
import com.selnetor.core_apollo.utils.toProviderServer
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result

class LoginInteractor(private val generalStorage: GeneralDataStorage) : BaseInteractor() {

    /**
     * The provider is converted to its server enum before being sent with the token, and the
     * tokens and user are taken from the loginWith payload.
     */
    suspend fun loginWith(token: String, provider: Provider): Result<CredentialsAndUserProfile> {
        return tryCatch {
            apiClient
                .mutation(com.selnetor.core_apollo.login.LoginWithMutation(
                    LoginInput(token, provider.toProviderServer())
                ))
                .toResult()
                .mapValue {
                    CredentialsAndUserProfile(
                        Credentials(
                            token = it.loginWith.accessToken,
                            refreshToken = it.loginWith.refreshToken,
                        ),
                        it.loginWith.user.toDomain()
                    )
                }
        }
    }

    // True when a login e-mail was sent to this address less than DELAY_BETWEEN_LOGIN_ATTEMPTS ago
    private suspend fun emailAlreadySent(email: String) =
        (System.currentTimeMillis() - (generalStorage.getUserLoginAttemptsMap()[email] ?: 0L)) < DELAY_BETWEEN_LOGIN_ATTEMPTS

    /**
     * Within the 30-second window no request is made and Success(true) is returned. For example, a
     * code sent at t and requested again at t+10 s gives 10000 < 30000, so it is skipped, while at
     * t+31 s a new mutation goes out. An address with no stored time counts from 0 and so passes
     * the check.
     */
    suspend fun sendLoginEmailVerification(email: String): Result<Boolean> {
        return tryCatch {
            if (emailAlreadySent(email))
                Result.Success(true)
            else {
                apiClient
                    .mutation(com.selnetor.core_apollo.login.SendLoginEmailVerificationMutation(email))
                    .toResult()
                    .mapValue {
                        // The send time is stored only when the server reports success, so a
                        // failed send can be retried at once. Entries for other addresses are
                        // kept.
                        it.sendLoginEmailVerification.also { success ->
                            if (success) {
                                val attempts = generalStorage.getUserLoginAttemptsMap().toMutableMap()
                                attempts[email] = System.currentTimeMillis()
                                generalStorage.setUserLoginAttemptsMap(attempts)
                            }
                        }
                    }
            }
        }
    }

    /**
     * The numeric code is sent as a Double, so 4821 becomes 4821.0.
     */
    suspend fun loginWithEmail(email: String, code: Int): Result<CredentialsAndUserProfile> {
        return tryCatch {
            apiClient
                .mutation(com.selnetor.core_apollo.login.LoginWithEmailMutation(code.toDouble(), email))
                .toResult()
                .mapValue {
                    CredentialsAndUserProfile(
                        Credentials(
                            token = it.loginWithEmail.accessToken,
                            refreshToken = it.loginWithEmail.refreshToken,
                        ),
                        it.loginWithEmail.user.toDomain()
                    )
                }
        }
    }

    companion object {
        /**
         * This is 30000 milliseconds, compared against the milliseconds elapsed since the stored
         * send time.
         */
        private const val DELAY_BETWEEN_LOGIN_ATTEMPTS = 30 * 1_000
    }
}
