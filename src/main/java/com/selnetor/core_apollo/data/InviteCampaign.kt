/*
 * Describes an invite campaign: its texts, image IDs and URLs, and a country.
 */
package com.selnetor.core_apollo.data

data class InviteCampaign(
    val title: String,
    val description: String,
    val thumbnailId: String,
    val bannerId: String,
    val thumbnailUrl: String,
    val bannerUrl: String,
    val country: String
)
