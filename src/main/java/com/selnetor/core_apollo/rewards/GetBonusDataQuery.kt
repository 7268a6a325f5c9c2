/*
 * Describes one GraphQL query that fetches bonus data for a given country, platform and timezone,
 * along with the typed result that the response is parsed into. The three constructor values are
 * written out as query variables by the variables adapter. The JSON reply is read by the response
 * adapter into Data, which wraps GetBonusData with its bonus list, daily reward totals and two
 * optional campaigns. The companion constants supply the operation's id, document and name, and
 * rootField links the parsed shape to its selection set under "data".
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.GetBonusDataQuery_ResponseAdapter
import com.selnetor.core_apollo.rewards.adapter.GetBonusDataQuery_VariablesAdapter
import com.selnetor.core_apollo.rewards.selections.GetBonusDataQuerySelections
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus
import com.selnetor.core_apollo.type.RewardStatus
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.StepCampaignStatus
import java.util.Date

/**
 * Each string fills the matching non-null $ variable of the document, so none may be null; as a
 * data class, two queries with equal values compare equal.
 */
data class GetBonusDataQuery(
    val country: String,
    val platform: String,
    val timezone: String
) : Query<GetBonusDataQuery.Data> {

    companion object {
        const val OPERATION_ID: String = "75668eeffbe16fa74fa399527861c1eb1348f8d8ec8d57f53f77ae831dcfcd69"
        /**
         * The getter rebuilds the text on every read; the escaped \$ stops Kotlin string
         * templating so the GraphQL variables reach the server literally. Fields selected here
         * must line up with the data classes below, because the response adapter fills them from
         * this shape.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetBonusData(\$country: String!, \$platform: String!, \$timezone: String!) { getBonusData(country: \$country, platform: \$platform, timezone: \$timezone) { bonusList { rewardAmount state type rank objectId additionalPopupText } claimedDailyRewards totalDailyRewards activePartnerAppCampaign { _id title description deepLink status reward maximumDownloads downloadsCount isClaimed appImage { url } appLogo { url } } activeStepCampaign { _id country title subTitle status reward stepsDivider companyLogo { url } backgroundImage { url } lastTransaction { amount source { stepCampaignPoint } createdAt actionDate } } } }"
        const val OPERATION_NAME: String = "GetBonusData"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this query itself to the variables adapter, which writes country, platform and
     * timezone.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetBonusDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetBonusDataQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as the schema's Query type, carrying the selections
     * defined for this operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.selnetor.core_apollo.type.Query.type)
        .selections(GetBonusDataQuerySelections.__root)
        .build()

    data class Data(
        val getBonusData: GetBonusData
    ) : Query.Data

    /**
     * Either campaign may be null when none is active; reward counts arrive as Double.
     */
    data class GetBonusData(
        val bonusList: List<BonusList>,
        val claimedDailyRewards: Double,
        val totalDailyRewards: Double,
        val activePartnerAppCampaign: ActivePartnerAppCampaign?,
        val activeStepCampaign: ActiveStepCampaign?
    )

    /**
     * Only rank, objectId and additionalPopupText may be missing; the other three are always
     * required.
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
     * Download limits and counts are Doubles; appImage and appLogo are deprecated yet still
     * selected and non-null.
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

    /**
     * lastTransaction is null when the campaign has none; companyLogo and backgroundImage remain
     * required despite deprecation.
     */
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

    data class LastTransaction(
        val amount: Double,
        val source: Source,
        val createdAt: Date,
        val actionDate: Date
    )

    /**
     * stepCampaignPoint may be null even when a source is present.
     */
    data class Source(
        val stepCampaignPoint: Double?
    )
}
