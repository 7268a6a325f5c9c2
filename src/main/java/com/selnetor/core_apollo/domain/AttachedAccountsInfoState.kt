package com.selnetor.core_apollo.domain

interface AttachedAccountsInfoState {


    val facebookAccountId: String?
    val googleAccountId: String?
    val email: String?

    fun isFacebookAttached() = facebookAccountId != null

    fun isGoogleAttached() = googleAccountId != null

    fun isEmailAttached() = email != null

    // True when at least two of the three accounts are attached
    fun emailFBandGoogleAreAttached() = listOf(
        isFacebookAttached(), isGoogleAttached(), isEmailAttached()
    ).count { it } > 1

    /**
     * Email is not checked here, so an account with only email attached returns false.
     */
    fun atLeastOneAttached() = isGoogleAttached() || isFacebookAttached()

}
