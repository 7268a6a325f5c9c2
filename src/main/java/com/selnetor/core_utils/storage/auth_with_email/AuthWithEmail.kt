/*
 * Contract for storing an email, digit code and flow across the email-auth steps.
 */
package com.selnetor.core_utils.storage.auth_with_email

interface AuthWithEmail {

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun invalidateAfterAuthPassed()

    suspend fun setEmail(email: String)
    suspend fun setDigitCode(code: String)
    suspend fun setAuthConfiguration(authConfiguration: AuthConfiguration)

    suspend fun getEmail(): String?
    suspend fun getDigitCode(): String?
    suspend fun getAuthConfiguration(): AuthConfiguration?
}
