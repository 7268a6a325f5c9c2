/*
 * Describes a GraphQL query with no variables that reads the approvedInvites figure from
 * getMyUserInviteStats. The response adapter parses the reply into Data. rootField gives the
 * selection tree rooted at the schema's Query type. The class holds no state, so equals and
 * hashCode treat every instance as the same query.
 */
package com.selnetor.core_apollo.invitations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.adapter.GetMyUserInviteStatsAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.invitations.selections.GetMyUserInviteStatsAndroidQuerySelections

class GetMyUserInviteStatsAndroidQuery() : Query<GetMyUserInviteStatsAndroidQuery.Data> {
  override fun equals(other: Any?): Boolean = other is GetMyUserInviteStatsAndroidQuery

  /**
   * This is based on the class alone, which keeps it consistent with equals: every instance
   * returns the same hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetMyUserInviteStatsAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * The body is empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Query.type
  ).selections(GetMyUserInviteStatsAndroidQuerySelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "f893bd5c4f103b062a69c292e7e858520445564e3895d1a24c355f887ae44b08"

    const val OPERATION_NAME: String = "GetMyUserInviteStatsAndroid"

    val OPERATION_DOCUMENT: String
      get() = "query GetMyUserInviteStatsAndroid { getMyUserInviteStats { approvedInvites } }"
  }

  data class Data(
    val getMyUserInviteStats: GetMyUserInviteStats
  ) : Query.Data

  data class GetMyUserInviteStats(
    val approvedInvites: Double
  )
}
