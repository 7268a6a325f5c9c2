/*
 * A partner-app download campaign is either Available with its details or Unavailable with no
 * data.
 */
package com.selnetor.core_apollo.data.reward

sealed interface ActivePartnerAppCampaign {

    data class Available(
        val title: String,
        val description: String,
        val imageUrl: String,
        val deepLink: String,
        val reward: Int,
        val maximumDownloads: Int,
        val downloadsCount: Int,
        val logoUrl: String,
        val isClaimed: Boolean
    ) : ActivePartnerAppCampaign {

        /**
         * Computed once at construction from the two counts, e.g. 100 maximum and 40 downloads
         * gives 60; it can go negative if downloads exceed the maximum.
         */
        val remainingDownloads: Int = maximumDownloads - downloadsCount

    }

    /**
     * A single shared instance, so callers can compare by identity or use `is`.
     */
    object Unavailable : ActivePartnerAppCampaign
}
