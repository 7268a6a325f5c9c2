/*
 * Describes a GraphQL query that fetches the active invite campaigns matching a filter, in the
 * form the Apollo Kotlin client expects. The filter is written out as the operation's variables
 * through the variables adapter, and the JSON response is read through the response adapter into
 * Data. Data holds a list of campaigns, each with a thumbnail and a banner URL. rootField links
 * the selection tree to the schema's Query type so the client can match response fields to it.
 */
package com.selnetor.core_apollo.invitations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.adapter.GetActiveInviteCampaignsAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.invitations.adapter.GetActiveInviteCampaignsAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.invitations.selections.GetActiveInviteCampaignsAndroidQuerySelections
import com.selnetor.core_apollo.type.CampaignFilterInput

/**
 * Because this is a data class, two queries with equal filters compare equal.
 */
data class GetActiveInviteCampaignsAndroidQuery(
  val filter: CampaignFilterInput
) : Query<GetActiveInviteCampaignsAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetActiveInviteCampaignsAndroidQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // The variables adapter writes filter under the name the document declares, $filter.
    GetActiveInviteCampaignsAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Query.type
  ).selections(GetActiveInviteCampaignsAndroidQuerySelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "e474661bed8354707f0e8fdc26f3231fe764f14bc57253ee97fd979e10b813a6"

    const val OPERATION_NAME: String = "GetActiveInviteCampaignsAndroid"

    // ${'$'} puts a literal dollar sign in the text, since a bare $filter would be read as a
    // Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query GetActiveInviteCampaignsAndroid(${'$'}filter: CampaignFilterInput!) { getActiveInviteCampaigns(filter: ${'$'}filter) { title description verifiedInvitesCount thumbnail { url } banner { url } _id } }"
  }

  data class Data(
    val getActiveInviteCampaigns: List<GetActiveInviteCampaign>
  ) : Query.Data

  data class GetActiveInviteCampaign(
    val title: String,
    val description: String,
    val verifiedInvitesCount: Int,
    val thumbnail: Thumbnail,
    val banner: Banner,
    val _id: String
  )

  data class Thumbnail(
    val url: String
  )

  data class Banner(
    val url: String
  )
}
