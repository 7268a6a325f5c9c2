/*
 * Holds three optional social profile URLs; any of them may be null.
 */
package com.selnetor.core_apollo.data

data class SocialMedia(
    val facebookUrl: String?,
    val tiktokUrl: String?,
    val instagramUrl: String?
)
