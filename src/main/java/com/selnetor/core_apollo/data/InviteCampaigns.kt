/*
 * Holds one invite campaign's display fields and its verified invite count.
 */
package com.selnetor.core_apollo.data

data class InviteCampaigns(
    val id: String,
    val bannerUrl: String,
    val thumbnailUrl: String,
    val verifiedInvitesCount: Int,
    val title: String,
    val description: String
)
