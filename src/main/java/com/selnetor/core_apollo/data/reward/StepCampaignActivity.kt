package com.selnetor.core_apollo.data.reward

import java.util.Date

/**
 * Sealed, so a when over Active and Inactive is exhaustive without an else branch.
 */
sealed interface StepCampaignActivity {

    data class Active(
        val id: Any,
        val title: String,
        val subTitle: String,
        val reward: Double,
        val stepsDivider: Double,
        val companyLogoUrl: String,
        val backgroundImageUrl: String,
        val lastTransaction: Transaction?
    ) : StepCampaignActivity {

        data class Transaction(
            val amount: Double,
            val createdAt: Date,
            val actionDate: Date,
            val stepCampaignPoint: Double?
        )
    }

    object Inactive : StepCampaignActivity
}
