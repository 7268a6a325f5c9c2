/*
 * Describes a GraphQL query that takes one country argument, for the Apollo Kotlin runtime.
 * serializeVariables hands this instance to a generated variables adapter. The response adapter
 * turns the reply into Data and its nested campaign classes. rootField links the result to the
 * selections rooted at the schema's Query type. Because it is a data class, two queries with the
 * same country are equal and hash alike.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.GetActivePartnerAppCampaignAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.rewards.adapter.GetActivePartnerAppCampaignAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.rewards.selections.GetActivePartnerAppCampaignAndroidQuerySelections
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus

data class GetActivePartnerAppCampaignAndroidQuery(
  val country: String
) : Query<GetActivePartnerAppCampaignAndroidQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Passes this whole instance to the generated variables adapter, whose output has to line up
   * with the non-null $country String variable that OPERATION_DOCUMENT declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetActivePartnerAppCampaignAndroidQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetActivePartnerAppCampaignAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selnetor.core_apollo.type.Query.type
      ).selections(GetActivePartnerAppCampaignAndroidQuerySelections.__root).build()


  /**
   * The property is nullable, so a reply with no active campaign for the country yields null here
   * rather than an object.
   */
  data class Data(
    val getActivePartnerAppCampaign: GetActivePartnerAppCampaign?
  ) : Query.Data

  /**
   * The properties mirror the selection inside OPERATION_DOCUMENT, so a field added here must also
   * be added to that string and to the response adapter.
   */
  data class GetActivePartnerAppCampaign(
    val _id: String,
    val title: String,
    val description: String,
    val deepLink: String,
    val status: PartnerAppCampaignStatus,
    val reward: Double,
    val maximumDownloads: Double,
    val downloadsCount: Double,
    val isClaimed: Boolean,
    /**
     * Use appImageUrl instead
     */
    @Deprecated("Use appImageUrl instead")
    val appImage: AppImage,
    /**
     * Use appLogoUrl instead
     */
    @Deprecated("Use appLogoUrl instead")
    val appLogo: AppLogo
  )

  data class AppImage(
    val url: String
  )

  data class AppLogo(
    val url: String
  )

  companion object {
    const val OPERATION_ID: String = 
        "f58e4a6cf479e1c1e64051f94729b82d8fa06645aa80c0f7a9a850c7055bbe4c"

    const val OPERATION_NAME: String = "GetActivePartnerAppCampaignAndroid"


    /**
     * The ${'$'} escape stops Kotlin from reading $country as string interpolation, so the GraphQL
     * variable name is sent to the server literally.
     */
    val OPERATION_DOCUMENT: String =
        "query GetActivePartnerAppCampaignAndroid(${'$'}country: String!) { getActivePartnerAppCampaign(country: ${'$'}country) { _id title description deepLink status reward maximumDownloads downloadsCount isClaimed appImage { url } appLogo { url } } }"


  }
}
