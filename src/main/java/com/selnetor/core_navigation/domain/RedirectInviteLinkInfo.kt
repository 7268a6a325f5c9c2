/*
 * Carries two integer point values and a flag for whether invite campaigns apply.
 */
package com.selnetor.core_navigation.domain

data class RedirectInviteLinkInfo(
    val pointValue: Int,
    val acceptPointValue: Int,
    val isInviteCampaigns: Boolean,
)
