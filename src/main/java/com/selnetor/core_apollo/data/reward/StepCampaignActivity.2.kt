package com.selnetor.core_apollo.data.reward

import com.selnetor.core_apollo.rewards.GetBonusDataQuery
import com.selnetor.core_apollo.rewards.SubscribeOnBonusChangedSubscription

/**
 * Maps the query's campaign. A null campaign becomes Inactive rather than an error. The server
 * field stepsDivider is passed on unchanged as stepsPerMinute.
 */
fun GetBonusDataQuery.ActiveStepCampaign?.toActiveStepCampaign() =
    if (this != null) {
        StepCampaignActivity.Active(
            id = this@toActiveStepCampaign._id,
            title = this@toActiveStepCampaign.title,
            subTitle = this@toActiveStepCampaign.subTitle,
            reward = this@toActiveStepCampaign.reward,
            stepsPerMinute = this@toActiveStepCampaign.stepsDivider,
            companyLogo = this@toActiveStepCampaign.companyLogo.url,
            animationAsset = this@toActiveStepCampaign.backgroundImage.url,
            lastTransaction = this@toActiveStepCampaign.lastTransaction?.toLastTransaction()
        )
    } else {
        StepCampaignActivity.Inactive
    }

/**
 * This repeats the query mapping because the subscription's generated class is a distinct type.
 * Keep both in step when fields change.
 */
fun SubscribeOnBonusChangedSubscription.ActiveStepCampaign?.toActiveStepCampaign() =
    if (this != null) {
        StepCampaignActivity.Active(
            id = this@toActiveStepCampaign._id,
            title = this@toActiveStepCampaign.title,
            subTitle = this@toActiveStepCampaign.subTitle,
            reward = this@toActiveStepCampaign.reward,
            stepsPerMinute = this@toActiveStepCampaign.stepsDivider,
            companyLogo = this@toActiveStepCampaign.companyLogo.url,
            animationAsset = this@toActiveStepCampaign.backgroundImage.url,
            lastTransaction = this@toActiveStepCampaign.lastTransaction?.toLastTransaction()
        )
    } else {
        StepCampaignActivity.Inactive
    }

/**
 * tokenType comes from source.stepCampaignPoint. This is only called when lastTransaction is
 * present, so Active keeps null otherwise.
 */
private fun GetBonusDataQuery.LastTransaction.toLastTransaction() =
    StepCampaignActivity.Active.Transaction(
        amount = this@toLastTransaction.amount,
        createdAt = this@toLastTransaction.createdAt,
        actionDate = this@toLastTransaction.actionDate,
        tokenType = this@toLastTransaction.source.stepCampaignPoint
    )

private fun SubscribeOnBonusChangedSubscription.LastTransaction.toLastTransaction() =
    StepCampaignActivity.Active.Transaction(
        amount = this@toLastTransaction.amount,
        createdAt = this@toLastTransaction.createdAt,
        actionDate = this@toLastTransaction.actionDate,
        tokenType = this@toLastTransaction.source.stepCampaignPoint
    )
