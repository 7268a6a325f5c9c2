/*
 * Requests the invite campaigns for a given country and converts the GraphQL response with
 * toActiveInviteCampaign, all inside tryCatch.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.core_apollo.invitations.GetActiveInviteCampaignsAndroidQuery
import com.selnetor.core_apollo.type.CampaignFilterInput
import com.selnetor.core_apollo.type.CampaignStatus
import com.selnetor.core_apollo.utils.toActiveInviteCampaign
import com.selnetor.core_apollo.utils.toResult

class InviteFriendsInteractor : BaseInteractor() {

    suspend fun getActiveInviteCampaigns(country: String) = tryCatch {
        val filter = buildFilterInput(country)
        val query = GetActiveInviteCampaignsAndroidQuery(filter)
        apiClient.query(query).toResult()
            .mapValue { it.toActiveInviteCampaign() }
    }

    /**
     * Both fields are sent as present values, so every request filters on the given country
     * together with the fixed Active status, and callers cannot ask for any other status.
     */
    private fun buildFilterInput(country: String) =
        CampaignFilterInput(
            country = Optional.Present(country),
            status = Optional.Present(CampaignStatus.Active)
        )


}
