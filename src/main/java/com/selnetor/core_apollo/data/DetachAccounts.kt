/*
 * Contract for unlinking Google or Facebook from the account, with success and failure callbacks.
 */
package com.selnetor.core_apollo.data

interface DetachAccounts {

    fun detachGoogleFromAccount(onSuccess: () -> Unit, onFailure: () -> Unit)

    fun detachFacebookFromAccount(onSuccess: () -> Unit, onFailure: () -> Unit)
}
