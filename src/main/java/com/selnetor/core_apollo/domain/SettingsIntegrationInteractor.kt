/*
 * Gives settings one place to link or unlink Google and Facebook sign-in on the current account,
 * passing each call straight to the matching auth interactor and returning its result unchanged.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_utils.utils.Result

class SettingsIntegrationInteractor(
    private val facebookAuthInteractor: FacebookAuthInteractor,
    private val googleAuthInteractor: GoogleAuthInteractor
) : BaseInteractor() {

    suspend fun attachGoogle(idToken: String) = googleAuthInteractor.attachGoogleToAccount(idToken)

    suspend fun attachFacebook(accessToken: String) = facebookAuthInteractor.attachFbToAccount(accessToken)

    suspend fun detachFacebookFromAccount() = facebookAuthInteractor.detachFbFromAccount()

    suspend fun detachGoogleFromAccount() = googleAuthInteractor.detachGoogleFromAccount()

}
