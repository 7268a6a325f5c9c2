/*
 * Describes a GraphQL mutation with no variables that calls toggleNotifyMe and reads back the
 * notifyMe flag the server returns. The client sends the text from document() and identifies it by
 * the companion name and id. It decodes the reply with the adapter from adapter(), using
 * selections rooted at the Mutation type in rootField(). Because no variables are sent, every
 * instance produces the same request. The returned flag is whatever the server reports after the
 * call.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.SubscribeUserToPushCampaignMutation_ResponseAdapter
import com.selnetor.core_apollo.rewards.selections.SubscribeUserToPushCampaignMutationSelections

public class SubscribeUserToPushCampaignMutation : Mutation<SubscribeUserToPushCampaignMutation.Data> {
  /**
   * With no fields, every instance equals any other of this class, matching the class-based
   * hashCode.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = SubscribeUserToPushCampaignMutation_ResponseAdapter.Data
      .obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selnetor.core_apollo.type.Mutation.type
      )
      
      .selections(SubscribeUserToPushCampaignMutationSelections.__root)
      .build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public data class Data(
    public val toggleNotifyMe: ToggleNotifyMe?,
  ) : Mutation.Data

  public data class ToggleNotifyMe(
    public val notifyMe: Boolean?,
  )

  public companion object {
    public const val OPERATION_ID: String = "c2ec1944998e147fb20de1ed0ed07a0848449c1b5747d68bcf455792628f7958"

    public val OPERATION_DOCUMENT: String
      get() = "mutation SubscribeUserToPushCampaign { toggleNotifyMe { notifyMe } }"

    public const val OPERATION_NAME: String = "SubscribeUserToPushCampaign"
  }
}
