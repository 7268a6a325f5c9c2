/*
 * Converts the active partner-app campaign from both the bonus-data query and the bonus-changed
 * subscription into the same domain type. Each mapper returns Unavailable for a missing campaign
 * or any status other than Published. Otherwise it copies the fields, takes the image and logo
 * URLs from nested objects, and converts the numeric fields with toInt(). The two functions have
 * identical bodies, so a change to one should be made to the other.
 */
@file:JvmName("ActivePartnerAppCampaignKt")

package com.selnetor.core_apollo.data.reward

import com.selnetor.core_apollo.rewards.GetBonusDataQuery
import com.selnetor.core_apollo.rewards.SubscribeOnBonusChangedSubscription
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus

fun GetBonusDataQuery.ActivePartnerAppCampaign?.toDomain(): ActivePartnerAppCampaign {
    return when {
        // The null check comes first; after it, Kotlin smart-casts this to non-null for the status
        // and field reads below.
        this == null -> ActivePartnerAppCampaign.Unavailable
        status == PartnerAppCampaignStatus.Published -> ActivePartnerAppCampaign.Available(
            title = this.title,
            description = this.description,
            imageUrl = appImage.url,
            deepLink = deepLink,
            reward = reward.toInt(),
            maximumDownloads = maximumDownloads.toInt(),
            downloadsCount = downloadsCount.toInt(),
            logoUrl = appLogo.url,
            isClaimed = isClaimed
        )
        else -> ActivePartnerAppCampaign.Unavailable
    }
}

/**
 * Same mapping applied to the subscription's generated type, so pushed updates and query results
 * yield equal domain values.
 */
fun SubscribeOnBonusChangedSubscription.ActivePartnerAppCampaign?.toDomain(): ActivePartnerAppCampaign {
    return when {
        this == null -> ActivePartnerAppCampaign.Unavailable
        status == PartnerAppCampaignStatus.Published -> ActivePartnerAppCampaign.Available(
            title = this.title,
            description = this.description,
            imageUrl = appImage.url,
            deepLink = deepLink,
            reward = reward.toInt(),
            maximumDownloads = maximumDownloads.toInt(),
            downloadsCount = downloadsCount.toInt(),
            logoUrl = appLogo.url,
            isClaimed = isClaimed
        )
        else -> ActivePartnerAppCampaign.Unavailable
    }
}
