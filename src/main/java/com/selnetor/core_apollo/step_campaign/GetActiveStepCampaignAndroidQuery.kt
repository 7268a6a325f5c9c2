/*
 * Describes one GraphQL query that fetches the active step campaign for a country, using Apollo
 * Kotlin's Query contract. The country property is the only variable. serializeVariables hands it
 * to the generated variables adapter. adapter() parses the JSON response into the nested Data
 * classes. id(), document() and name() expose the companion constants, and rootField() gives the
 * selection tree that matches the document text.
 */
package com.selnetor.core_apollo.step_campaign

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.step_campaign.adapter.GetActiveStepCampaignAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.step_campaign.adapter.GetActiveStepCampaignAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.step_campaign.selections.GetActiveStepCampaignAndroidQuerySelections
import com.selnetor.core_apollo.type.StepCampaignStatus
import java.util.Date

data class GetActiveStepCampaignAndroidQuery(
  val country: String,
) : Query<GetActiveStepCampaignAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The country value fills the document's $country variable, declared String!, so it is always
   * sent and never null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetActiveStepCampaignAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetActiveStepCampaignAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, with the generated selections
   * beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  ).selections(GetActiveStepCampaignAndroidQuerySelections.__root).build()

  /**
   * getActiveStepCampaign is nullable, so a null here means the response held no campaign for the
   * country.
   */
  data class Data(
    val getActiveStepCampaign: GetActiveStepCampaign?,
  ) : Query.Data

  data class GetActiveStepCampaign(
    val _id: String,
    val country: String,
    val title: String,
    val subTitle: String,
    val status: StepCampaignStatus,
    val reward: Double,
    val stepsDivider: Double,
    /**
     * Use companyLogoUrl instead
     */
    @Deprecated(message = "Use companyLogoUrl instead")
    val companyLogo: CompanyLogo,
    /**
     * Not being used anywhere
     */
    @Deprecated(message = "Not being used anywhere")
    val backgroundImage: BackgroundImage,
    val lastTransaction: LastTransaction?,
  )

  data class CompanyLogo(
    val url: String,
  )

  data class BackgroundImage(
    val url: String,
  )

  data class LastTransaction(
    val amount: Double,
    val source: Source,
    val createdAt: Date,
    val actionDate: Date,
  )

  data class Source(
    val stepCampaignPoint: Double?,
  )

  companion object {
    const val OPERATION_ID: String =
        "0872ca4717013a253fd32b00ab06f6b43a1b847c4a4967d4daf710b4a5c66615"

    /**
     * The getter builds the string on each access, and ${'$'} yields a literal dollar sign for the
     * GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetActiveStepCampaignAndroid(${'$'}country: String!) { getActiveStepCampaign(country: ${'$'}country) { _id country title subTitle status reward stepsDivider companyLogo { url } backgroundImage { url } lastTransaction { amount source { stepCampaignPoint } createdAt actionDate } } }"

    const val OPERATION_NAME: String = "GetActiveStepCampaignAndroid"
  }
}
