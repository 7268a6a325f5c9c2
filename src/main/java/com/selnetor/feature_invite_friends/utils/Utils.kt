/*
 * String helpers that build invite URLs from a region, an inviter id and a campaign id. The
 * campaign formatter keeps only parts that are non-empty and not "null"; for example, region "GB",
 * userId "" and campaignId "c1" give a path ending "gb/invite?campaignId=c1&".
 */
package com.selnetor.feature_invite_friends.utils

/**
 * Matches only the exact text "null", not an empty string, and a real null receiver cannot reach
 * this non-null extension.
 */
fun String.isNullString() = "null" == this

fun String.isNotNullString() = !isNullString()

/**
 * The region is lowercased, but userId goes into the URL unchecked, so an empty or "null" id still
 * appears in the query.
 */
fun formatToClassicInviteUrl(region: String, userId: String) =
    "https://steplerapp.com/${region.lowercase()}/invite?inviterId=$userId"

// Parts that are empty or the literal "null" are left out of the URL.
fun formatToCampaignInviteUrl(region: String, userId: String, campaignId: String) =
    "https://steplerapp.com/" + "${if (region.isNotEmpty() && region.isNotNullString()) region.lowercase() + "/" else ""}" +
            "${if (userId.isNotEmpty() && userId.isNotNullString()) "invite?inviterId=$userId&" else ""}" +
            "${if (campaignId.isNotEmpty() && campaignId.isNotNullString()) "${if (userId.isNotEmpty() && userId.isNotNullString()) "" else "invite?"}campaignId=$campaignId&" else ""}"
