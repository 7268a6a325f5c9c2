/*
 * Implements the authentication repository by passing sign-up, login, email-verification and
 * social-account link calls to interactors and re-wrapping their results. Every successful sign-up
 * or login goes through finishTokenAuthentication before success is returned. That step runs on
 * the IO dispatcher. It stores the credentials, profile and region code, then polls until storage
 * reports the new token. Only then does it reload the profile and last sync date and update the
 * token status.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_utils.utils.TokenVerificationManager
import com.selnetor.core_apollo.data.CredentialsAndUserProfile
import com.selnetor.core_apollo.data.Provider
import com.selnetor.core_apollo.domain.FacebookAuthInteractor
import com.selnetor.core_apollo.domain.GoogleAuthInteractor
import com.selnetor.core_apollo.domain.LoginInteractor
import com.selnetor.core_apollo.domain.SignUpInteractor
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The interactors perform the remote calls. The storages and the profile repository hold the local
 * session state written after a successful authentication.
 */
class AuthDataRepositoryImpl(
    private val credentialsStorage: CredentialsStorage,
    private val generalStorage: GeneralDataStorage,
    private val facebookAuthInteractor: FacebookAuthInteractor,
    private val googleAuthInteractor: GoogleAuthInteractor,
    private val signUpInteractor: SignUpInteractor,
    private val loginInteractor: LoginInteractor,
    private val userProfileDataRepository: UserProfileDataRepository
) : AuthDataRepository {

    /**
     * On Success the returned credentials and profile are applied locally and only Unit reaches
     * the caller. Nothing and Failure are built anew because their value type differs from the
     * interactor's result.
     */
    override suspend fun signUpWith(token: String, provider: Provider, country: String): Result<Any> {
        return when (val result = signUpInteractor.signUpWith(token, provider, country)) {
            is Result.Success -> {
                // This call is awaited, so the caller sees success only after the session is
                // stored and the profile and sync date reload has run.
                finishTokenAuthentication(result.value)
                Result.Success(Unit)
            }
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun signUpWithEmail(email: String, code: Int, country: String): Result<Any> {
        return when (val result = signUpInteractor.signUpWithEmail(email, code, country)) {
            is Result.Success -> {
                finishTokenAuthentication(result.value)
                Result.Success(Unit)
            }
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * A successful login returns the profile's countryCodeOrName, the same value that
     * finishTokenAuthentication writes as the user region code.
     */
    override suspend fun loginWith(token: String, provider: Provider): Result<String> {
        return when (val result = loginInteractor.loginWith(token, provider)) {
            is Result.Success -> {
                finishTokenAuthentication(result.value)
                Result.Success(result.value.userProfile.countryCodeOrName)
            }
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun loginWithEmail(email: String, code: Int): Result<String> {
        return when (val result = loginInteractor.loginWithEmail(email, code)) {
            is Result.Success -> {
                finishTokenAuthentication(result.value)
                Result.Success(result.value.userProfile.countryCodeOrName)
            }
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * The pre-check only re-wraps the interactor result and stores nothing locally.
     */
    override suspend fun canSignUpWith(token: String, provider: Provider): Result<Boolean> {
        return when (val result = signUpInteractor.canSignUpWith(token, provider)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun sendSignUpEmailVerification(email: String): Result<Boolean> {
        return when (val result = signUpInteractor.sendSignUpEmailVerification(email)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun sendLoginEmailVerification(email: String): Result<Boolean> {
        return when (val result = loginInteractor.sendLoginEmailVerification(email)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * Attach and detach results are returned unchanged and change no local storage here.
     */
    override suspend fun attachFbToAccount(accessToken: String): Result<Any> {
        return facebookAuthInteractor.attachFbToAccount(accessToken)
    }

    override suspend fun detachFbFromAccount(): Result<Any> {
        return facebookAuthInteractor.detachFbFromAccount()
    }

    override suspend fun attachGoogleToAccount(idToken: String): Result<Any> {
        return googleAuthInteractor.attachGoogleToAccount(idToken)
    }

    override suspend fun detachGoogleFromAccount(): Result<Any> {
        return googleAuthInteractor.detachGoogleFromAccount()
    }

    // On Success setting credentials and user profile locally and fetching meta data
    override suspend fun finishTokenAuthentication(data: CredentialsAndUserProfile) {
        // The storage writes must come before finishWithCredentials, which waits until storage
        // reports the token just saved.
        withContext(Dispatchers.IO) {
            credentialsStorage.saveCredentials(data.credentials)
            userProfileDataRepository.setUserProfile(data.userProfile)
            generalStorage.setUserRegionCode(data.userProfile.countryCodeOrName)

            finishWithCredentials(data.credentials)
            // A new session's token is as verified as one the splash screen checked: the subscriptions may start.
            TokenVerificationManager.updateTokenStatus()
        }
    }

    // Waits until the stored token matches the new one before fetching profile data
    private suspend fun finishWithCredentials(credentials: Credentials) {
        // The method retries every 300 ms by calling itself, with no retry limit. If storage
        // returns null credentials, the safe call yields null, the comparison fails, and it waits
        // again.
        if (credentialsStorage.getCredentials()?.token != credentials.token) {
            delay(300)
            finishWithCredentials(credentials)
            return
        }

        // The returned value is not used here. The profile fetch runs only once the stored token
        // equals the new one.
        userProfileDataRepository.getUserProfile()
        loadLastSyncDate()
    }

    private suspend fun loadLastSyncDate() {
        // Only a Success with a non-null value overwrites the stored sync date. Failure, Nothing
        // or a null value leave the previous date in place.
        val result = userProfileDataRepository.getLastSyncDate()
        if (result is Result.Success) {
            result.value?.let { generalStorage.setLastSyncDate(it) }
        }
    }
}
