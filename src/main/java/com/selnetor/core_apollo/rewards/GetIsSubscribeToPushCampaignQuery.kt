/*
 * Describes a GraphQL query with no variables that reads the current user's notifyMe flag for an
 * Apollo client to run. The client sends the text from document(), names it with the companion
 * constants, and decodes the reply with the adapter from adapter(), following the selections
 * rooted at the Query type in rootField(). serializeVariables writes nothing because the document
 * declares no variables.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.GetIsSubscribeToPushCampaignQuery_ResponseAdapter
import com.selnetor.core_apollo.rewards.selections.GetIsSubscribeToPushCampaignQuerySelections

public class GetIsSubscribeToPushCampaignQuery : Query<GetIsSubscribeToPushCampaignQuery.Data> {
  /**
   * With no fields, every instance equals any other of this class, and hashCode hashes the class,
   * so two instances count as the same operation.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = GetIsSubscribeToPushCampaignQuery_ResponseAdapter.Data
      .obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selnetor.core_apollo.type.Query.type
      )
      
      .selections(GetIsSubscribeToPushCampaignQuerySelections.__root)
      .build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public data class Data(
    public val me: Me,
  ) : Query.Data

  public data class Me(
    public val notifyMe: Boolean?,
  )

  public companion object {
    public const val OPERATION_ID: String = "0ee3b9beb5e3b7e1a531e70b26ba437c34e9dc95902f8b49d2a7a06988c667a0"

    public val OPERATION_DOCUMENT: String
      get() = "query GetIsSubscribeToPushCampaign { me { notifyMe } }"

    public const val OPERATION_NAME: String = "GetIsSubscribeToPushCampaign"
  }
}
