/*
 * Describes the getRewardStatistics query, which returns two lists of SourceType values,
 * oneTimeRewards and dailyRewards. The query's argument is bound to the input variable.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.RewardStatistics
import com.selnetor.core_apollo.type.SourceType

object GetRewardsStatusAndroidQuerySelections {
  /**
   * Both fields are lists of SourceType values, so neither takes sub-selections. The
   * notNull().list().notNull() chain makes the list and each element non-null, while an empty list
   * is still valid.
   */
  private val __getRewardStatistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oneTimeRewards",
      type = SourceType.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "dailyRewards",
      type = SourceType.type.notNull().list().notNull()
    ).build()
  )
  
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getRewardStatistics",
      type = RewardStatistics.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("input",
      CompiledVariable("input")
      ).build()
    ))
    .selections(__getRewardStatistics).build()
  )
}
