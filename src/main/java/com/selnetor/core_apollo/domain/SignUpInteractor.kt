/*
 * Checks whether a provider token can be used to sign up, signs up with a provider token or with
 * an email and code, and sends email verification with a local per-address throttle. Each public
 * method runs its body in tryCatch, sends a query or mutation through apiClient and converts the
 * response with toResult. Only Success is turned into domain values; Failure and Nothing are
 * passed on. The throttle state is a map from email to last send time in GeneralDataStorage, read
 * by emailAlreadySent and written only after the server confirms a send.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.CredentialsAndUserProfile
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_apollo.sign_up.CanSignUpWithQuery
import com.selnetor.core_apollo.sign_up.SendSignUpEmailVerificationMutation
import com.selnetor.core_apollo.sign_up.SignUpWithEmailMutation
import com.selnetor.core_apollo.sign_up.SignUpWithMutation
import com.selnetor.core_apollo.type.LoginInput
import com.selnetor.core_apollo.type.SignUpEmailInput
import com.selnetor.core_apollo.type.SignupInput
import com.selnetor.core_apollo.utils.toDomain
import com.selnetor.core_apollo.utils.toProviderServer
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result

class SignUpInteractor(private val generalStorage: GeneralDataStorage) : BaseInteractor() {

    /**
     * The provider is converted to its server form before the login input is built, and only the
     * canSignUpWith flag of a successful reply is returned.
     */
    suspend fun canSignUpWith(
        token: String,
        provider: Provider
    ): Result<Boolean> = tryCatch {
        val loginInput = LoginInput(token, provider.toProviderServer())
        val response = apiClient.query(CanSignUpWithQuery(loginInput))
        when (val result = response.toResult()) {
            is Result.Success -> Result.Success(result.value.canSignUpWith)
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }

    suspend fun signUpWith(
        token: String,
        provider: Provider,
        country: String
    ): Result<CredentialsAndUserProfile> = tryCatch {
        val signupInput = SignupInput(token, provider.toProviderServer(), country)
        val response = apiClient.mutation(SignUpWithMutation(signupInput))
        when (val result = response.toResult()) {
            is Result.Success -> {
                // Pairs the access and refresh tokens from the reply with the user mapped to the
                // domain model; nothing is saved to storage here.
                val credentialsAndProfile = CredentialsAndUserProfile(
                    Credentials(
                        result.value.signUpWith.accessToken,
                        result.value.signUpWith.refreshToken
                    ),
                    result.value.signUpWith.user.toDomain()
                )

                Result.Success(credentialsAndProfile)
            }
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }

    /**
     * Returns true when the last recorded send for this email was less than
     * DELAY_BETWEEN_SIGN_UP_ATTEMPTS ago. An unknown email falls back to 0L, so the difference is
     * the whole current time and the answer is false. Example: last send at 1_000_000, now
     * 1_020_000, difference 20_000 < 30_000, so true.
     */
    private suspend fun emailAlreadySent(email: String): Boolean {
        val currentTime = System.currentTimeMillis()

        val userSignUpAttemptsMap = generalStorage.getUserSignUpAttemptsMap()
        val lastAttemptTime = userSignUpAttemptsMap[email] ?: 0L

        return currentTime - lastAttemptTime < DELAY_BETWEEN_SIGN_UP_ATTEMPTS
    }

    suspend fun sendSignUpEmailVerification(email: String): Result<Boolean> = tryCatch {
        // Inside the window no request is made and Success(true) is returned as if a send had
        // happened.
        if (emailAlreadySent(email)) {
            return@tryCatch Result.Success(true)
        }

        when (val result = apiClient.mutation(SendSignUpEmailVerificationMutation(email)).toResult()) {
            is Result.Success -> {
                // The send time is recorded only when the server replies true, so a false reply
                // leaves the throttle unchanged and the next call goes straight to the server.
                result.value.sendSignUpEmailVerification.takeIf { it }?.let {
                    val userSignUpAttemptsMap =
                        generalStorage.getUserSignUpAttemptsMap().toMutableMap()
                    userSignUpAttemptsMap[email] = System.currentTimeMillis()
                    generalStorage.setUserSignUpAttemptsMap(userSignUpAttemptsMap)
                }
                Result.Success(result.value.sendSignUpEmailVerification)
            }

            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }

    suspend fun signUpWithEmail(
        email: String,
        code: Int,
        country: String
    ): Result<CredentialsAndUserProfile> = tryCatch {
        // The input takes the code as a Double, so 4821 is sent as 4821.0.
        val signupInput = SignUpEmailInput(email, code.toDouble(), country)
        val response = apiClient.mutation(SignUpWithEmailMutation(signupInput))
        when (val result = response.toResult()) {
            is Result.Success -> {
                val credentialsAndProfile = CredentialsAndUserProfile(
                    Credentials(
                        result.value.signUpWithEmail.accessToken,
                        result.value.signUpWithEmail.refreshToken
                    ),
                    result.value.signUpWithEmail.user.toDomain()
                )

                Result.Success(credentialsAndProfile)
            }

            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }

    companion object {
        /**
         * Milliseconds, compared against differences of System.currentTimeMillis values.
         */
        private const val DELAY_BETWEEN_SIGN_UP_ATTEMPTS = 30 * 1000 // 30 sec
    }

}
