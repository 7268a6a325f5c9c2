/*
 * Models the sign-in path: the default path, log-in with a region choice, or sign-up carrying an
 * email and code or a provider token, each of which may be null.
 */
package com.selnetor.feature_onboarding.data

sealed interface SingInManager {
    object Default : SingInManager
    object LogInWithChoosingRegion : SingInManager

    sealed class SignUpWith : SingInManager {
        data class Email(val email: String?, val code: Int?) : SignUpWith()
        data class Google(val token: String?) : SignUpWith()
        data class Facebook(val token: String?) : SignUpWith()
    }
}
