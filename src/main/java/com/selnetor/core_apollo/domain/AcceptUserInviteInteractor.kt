/*
 * Accepts a user invite by sending a GraphQL mutation through apiClient and converting the
 * response with toResult. A success first passes the transaction amount to setupLinkResponse, then
 * returns the mutation data. Failures keep their error, and Nothing stays Nothing. The whole body
 * runs inside tryCatch.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.invitations.AcceptUserInviteAndroidMutation
import com.selnetor.core_apollo.type.AcceptInviteInput
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.InviteLinkInteractor
import com.selnetor.core_utils.utils.Result

class AcceptUserInviteInteractor :  BaseInteractor(), InviteLinkInteractor {
    suspend fun acceptUserInvite(
        inviterId: String?,
        linkId: String?,
        campaignId: String?,
        signUp: Boolean? = true
    ): Result<*> = tryCatch {
        // Null arguments become absent fields, so they are left out of the input rather than sent
        // as null.
        val input = AcceptInviteInput(
            Optional.presentIfNotNull(inviterId),
            linkId = Optional.presentIfNotNull(linkId),
            campaignId = Optional.presentIfNotNull(campaignId),
            signUp = Optional.presentIfNotNull(signUp)
        )
        when (val result = apiClient
            .mutation(AcceptUserInviteAndroidMutation(input))
            .toResult()) {
            is Result.Success -> {
                // Passes null when the transaction or its amount is missing.
                setupLinkResponse(result.value.acceptUserInvite.transaction?.amount?.toInt())
                Result.Success(result.value)
            }
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }
}
