/*
 * Describes a GraphQL subscription, built on the Apollo Kotlin runtime, that streams bonus and
 * campaign state for a given country, platform and timezone. The outer class holds the three
 * variables and gives Apollo the query text, name, id, a response adapter and a variable writer.
 * The nested data classes mirror the selection set in OPERATION_DOCUMENT field for field, and the
 * parsed payload arrives as Data wrapping OnBonusChanged. A field added to or removed from the
 * document needs the same change in these classes.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.SubscribeOnBonusChangedSubscription_ResponseAdapter
import com.selnetor.core_apollo.rewards.adapter.SubscribeOnBonusChangedSubscription_VariablesAdapter
import com.selnetor.core_apollo.rewards.selections.SubscribeOnBonusChangedSubscriptionSelections
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus
import com.selnetor.core_apollo.type.RewardStatus
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.StepCampaignStatus
import java.util.Date

/**
 * The three properties are the subscription's required String variables, and serializeVariables
 * writes them out through the generated variables adapter.
 */
data class SubscribeOnBonusChangedSubscription(
    val country: String,
    val platform: String,
    val timezone: String
) : Subscription<SubscribeOnBonusChangedSubscription.Data> {

    companion object {
        const val OPERATION_ID: String = "a71baf911cf294ac5168058678ac0fb63d153180232df117c10a0a6f70c7eb23"

        /**
         * The getter rebuilds the string on each call, and each ${'$'} emits a literal dollar sign
         * so that $country and the other variables are not read as Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "subscription SubscribeOnBonusChanged(${'$'}country: String!, ${'$'}platform: String!, ${'$'}timezone: String!) { onBonusChanged(country: ${'$'}country, platform: ${'$'}platform, timezone: ${'$'}timezone) { bonusList { rewardAmount state type rank objectId additionalPopupText } claimedDailyRewards totalDailyRewards activePartnerAppCampaign { _id title description deepLink status reward maximumDownloads downloadsCount isClaimed appImage { url } appLogo { url } } activeStepCampaign { _id country title subTitle status reward stepsDivider companyLogo { url } backgroundImage { url } lastTransaction { amount source { stepCampaignPoint } createdAt actionDate } } } }"

        const val OPERATION_NAME: String = "SubscribeOnBonusChanged"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the generated Data adapter so that the payload is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = SubscribeOnBonusChangedSubscription_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SubscribeOnBonusChangedSubscription_VariablesAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = this)
    }

    /**
     * Builds the root of the field tree, named data and typed as the schema's Subscription type,
     * with the generated selections attached so Apollo can walk the response shape.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.selnetor.core_apollo.type.Subscription.type
        ).selections(
            selections = SubscribeOnBonusChangedSubscriptionSelections.__root
        ).build()
    }

    data class Data(
        val onBonusChanged: OnBonusChanged
    ) : Subscription.Data

    /**
     * bonusList and both reward totals are always present, while each campaign field is nullable
     * and may be null in a payload.
     */
    data class OnBonusChanged(
        val bonusList: List<BonusList>,
        val claimedDailyRewards: Double,
        val totalDailyRewards: Double,
        val activePartnerAppCampaign: ActivePartnerAppCampaign?,
        val activeStepCampaign: ActiveStepCampaign?
    )

    /**
     * state and type use the schema's enum types, and rank, objectId and additionalPopupText may
     * each be null.
     */
    data class BonusList(
        val rewardAmount: Double,
        val state: RewardStatus,
        val type: SourceType,
        val rank: Double?,
        val objectId: String?,
        val additionalPopupText: String?
    )

    /**
     * appImage and appLogo carry deprecation notes, but the document still selects them and they
     * stay non-null here.
     */
    data class ActivePartnerAppCampaign(
        val _id: String,
        val title: String,
        val description: String,
        val deepLink: String,
        val status: PartnerAppCampaignStatus,
        val reward: Double,
        val maximumDownloads: Double,
        val downloadsCount: Double,
        val isClaimed: Boolean,
        @Deprecated(message = "Use appImageUrl instead")
        val appImage: AppImage,
        @Deprecated(message = "Use appLogoUrl instead")
        val appLogo: AppLogo
    )

    data class AppImage(
        val url: String
    )

    data class AppLogo(
        val url: String
    )

    data class ActiveStepCampaign(
        val _id: String,
        val country: String,
        val title: String,
        val subTitle: String,
        val status: StepCampaignStatus,
        val reward: Double,
        val stepsDivider: Double,
        @Deprecated(message = "Use companyLogoUrl instead")
        val companyLogo: CompanyLogo,
        @Deprecated(message = "Not being used anywhere")
        val backgroundImage: BackgroundImage,
        val lastTransaction: LastTransaction?
    )

    data class CompanyLogo(
        val url: String
    )

    data class BackgroundImage(
        val url: String
    )

    /**
     * createdAt and actionDate are typed as Date, so a custom scalar adapter in
     * CustomScalarAdapters must convert them from the JSON value.
     */
    data class LastTransaction(
        val amount: Double,
        val source: Source,
        val createdAt: Date,
        val actionDate: Date
    )

    /**
     * stepCampaignPoint is the only field selected from source, and it may be null.
     */
    data class Source(
        val stepCampaignPoint: Double?
    )
}
