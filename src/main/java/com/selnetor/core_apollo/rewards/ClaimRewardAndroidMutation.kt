/*
 * Defines the ClaimRewardAndroid mutation, which sends one ClaimRewardInput variable and reads
 * back the claimed amount and the source's type. Apollo takes the operation's identifier, text and
 * name from the companion constants. It writes input through the variables adapter and parses the
 * reply through the response adapter into Data, ClaimReward and Source. Because this is a data
 * class, two mutations with equal input are equal.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.ClaimRewardAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.rewards.adapter.ClaimRewardAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.rewards.selections.ClaimRewardAndroidMutationSelections
import com.selnetor.core_apollo.type.ClaimRewardInput
import com.selnetor.core_apollo.type.SourceType

@Suppress("RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public data class ClaimRewardAndroidMutation(
  public val input: ClaimRewardInput
) : Mutation<ClaimRewardAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this mutation's input as the input variable
   * named in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ClaimRewardAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ClaimRewardAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  ).selections(ClaimRewardAndroidMutationSelections.__root).build()

  public data class Data(
    public val claimReward: ClaimReward
  ) : Mutation.Data

  /**
   * Both fields are non-nullable, so a reply missing either one cannot be represented here.
   */
  public data class ClaimReward(
    public val amount: Double,
    public val source: Source
  )

  public data class Source(
    public val type: SourceType
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e692ec205b428f3c6ea8e403fe5d27eb003088e79c40a8c3723e1fa2b80364ac"

    /**
     * ${'$'} puts a literal dollar sign into the text, since a bare $input would be read as a
     * Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ClaimRewardAndroid(${'$'}input: ClaimRewardInput!) { claimReward(input: ${'$'}input) { amount source { type } } }"

    public const val OPERATION_NAME: String = "ClaimRewardAndroid"
  }
}
