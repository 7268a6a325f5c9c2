/*
 * Describes a GraphQL query that sends a RewardStatisticsInput and gets back two lists of
 * SourceType values, one for one-time rewards and one for daily rewards. The input is a
 * constructor field, so serializeVariables passes this object to the variables adapter, which
 * writes it as the $input variable declared in the document. As a data class, two queries with
 * equal input are equal. The response adapter and the rootField selections decode the
 * getRewardStatistics object into Data.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.GetRewardsStatusAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.rewards.adapter.GetRewardsStatusAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.rewards.selections.GetRewardsStatusAndroidQuerySelections
import com.selnetor.core_apollo.type.RewardStatisticsInput
import com.selnetor.core_apollo.type.SourceType
import java.io.IOException

public data class GetRewardsStatusAndroidQuery(
  public val input: RewardStatisticsInput,
) : Query<GetRewardsStatusAndroidQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Errors raised while writing the JSON are not caught here and reach the caller as IOException.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetRewardsStatusAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetRewardsStatusAndroidQuery_ResponseAdapter.Data
      .obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selnetor.core_apollo.type.Query.type
      )
      
      .selections(GetRewardsStatusAndroidQuerySelections.__root)
      .build()

  public data class Data(
    public val getRewardStatistics: GetRewardStatistics,
  ) : Query.Data

  public data class GetRewardStatistics(
    public val oneTimeRewards: List<SourceType>,
    public val dailyRewards: List<SourceType>,
  )

  public companion object {
    public const val OPERATION_ID: String = "cef7e06ac0f9b243fdace0b551f51d847a4e6bfbe27dd9a569dfe02034a6286e"

    /**
     * ${'$'} puts a literal dollar sign into the text, giving $input without Kotlin treating it as
     * a string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetRewardsStatusAndroid(${'$'}input: RewardStatisticsInput!) { getRewardStatistics(input: ${'$'}input) { oneTimeRewards dailyRewards } }"

    public const val OPERATION_NAME: String = "GetRewardsStatusAndroid"
  }
}
