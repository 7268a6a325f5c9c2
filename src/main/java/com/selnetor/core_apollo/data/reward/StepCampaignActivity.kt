/*
 * Turns the active step campaign from either the bonus-data query or the bonus-changed
 * subscription into one StepCampaignActivity model, so callers handle a single type. Each source
 * has its own pair of extensions. The campaign mapper builds Active, or falls back to Inactive,
 * and calls its private transaction mapper only when a last transaction exists. The two pairs copy
 * the same fields in the same way, so a change made to one pair does not reach the other unless it
 * is edited too.
 */
package com.selnetor.core_apollo.data.reward

import com.selnetor.core_apollo.rewards.GetBonusDataQuery
import com.selnetor.core_apollo.rewards.SubscribeOnBonusChangedSubscription
import java.util.Date

sealed interface StepCampaignActivity {

    /**
     * id is typed Any, so the source's _id is stored without any conversion.
     */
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

    /**
     * Carries no data. Both campaign mappers return it when their receiver is null.
     */
    object Inactive : StepCampaignActivity
}

/**
 * Maps the query's campaign. A null campaign becomes Inactive rather than an error. The server
 * field stepsDivider is passed on unchanged.
 */
fun GetBonusDataQuery.ActiveStepCampaign?.toActiveStepCampaign() =
    if (this != null) {
        // The labelled receivers read the campaign's fields. companyLogo and backgroundImage are
        // dereferenced without null checks, and each is reduced to its url string.
        StepCampaignActivity.Active(
            id = this@toActiveStepCampaign._id,
            title = this@toActiveStepCampaign.title,
            subTitle = this@toActiveStepCampaign.subTitle,
            reward = this@toActiveStepCampaign.reward,
            stepsDivider = this@toActiveStepCampaign.stepsDivider,
            companyLogoUrl = this@toActiveStepCampaign.companyLogo.url,
            backgroundImageUrl = this@toActiveStepCampaign.backgroundImage.url,
            lastTransaction = this@toActiveStepCampaign.lastTransaction?.toLastTransaction()
        )
    } else {
        StepCampaignActivity.Inactive
    }

/**
 * Does the same mapping as the query version but for the subscription's own generated type. Kotlin
 * chooses between the two overloads by receiver type.
 */
fun SubscribeOnBonusChangedSubscription.ActiveStepCampaign?.toActiveStepCampaign() =
    if (this != null) {
        StepCampaignActivity.Active(
            id = this@toActiveStepCampaign._id,
            title = this@toActiveStepCampaign.title,
            subTitle = this@toActiveStepCampaign.subTitle,
            reward = this@toActiveStepCampaign.reward,
            stepsDivider = this@toActiveStepCampaign.stepsDivider,
            companyLogoUrl = this@toActiveStepCampaign.companyLogo.url,
            backgroundImageUrl = this@toActiveStepCampaign.backgroundImage.url,
            lastTransaction = this@toActiveStepCampaign.lastTransaction?.toLastTransaction()
        )
    } else {
        StepCampaignActivity.Inactive
    }

/**
 * stepCampaignPoint comes from source.stepCampaignPoint. This is only called when lastTransaction is
 * present, so Active keeps null otherwise.
 */
private fun GetBonusDataQuery.LastTransaction.toLastTransaction() =
    StepCampaignActivity.Active.Transaction(
        amount = this@toLastTransaction.amount,
        createdAt = this@toLastTransaction.createdAt,
        actionDate = this@toLastTransaction.actionDate,
        stepCampaignPoint = this@toLastTransaction.source.stepCampaignPoint
    )

/**
 * Subscription counterpart of the query's transaction mapper, copying the same four fields.
 */
private fun SubscribeOnBonusChangedSubscription.LastTransaction.toLastTransaction() =
    StepCampaignActivity.Active.Transaction(
        amount = this@toLastTransaction.amount,
        createdAt = this@toLastTransaction.createdAt,
        actionDate = this@toLastTransaction.actionDate,
        stepCampaignPoint = this@toLastTransaction.source.stepCampaignPoint
    )
