/*
 * Describes what the ClaimStepCampaignReward mutation selects, as a tree of compiled fields: a
 * required Transaction with its amount, two timestamps and a source whose only field is an
 * optional stepCampaignPoint. The private lists nest into __root, which is the only public entry.
 */
package com.selnetor.core_apollo.step_campaign.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.Source
import com.selnetor.core_apollo.type.Transaction

public object ClaimStepCampaignRewardAndroidMutationSelections {
  /**
   * stepCampaignPoint is nullable, so a transaction source may come back without a step campaign
   * point.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stepCampaignPoint",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * This list must sit below __source, because object properties initialize from top to bottom. If
   * it moved above, selections() would receive a list that is not yet set.
   */
  private val __ClaimStepCampaignReward: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "actionDate",
      type = DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    )
    .selections(__source)
    .build()
  )

  /**
   * The single root field takes its input argument from the operation variable named input. That
   * variable's value is resolved at run time, not stored here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ClaimStepCampaignReward",
      type = Transaction.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ClaimStepCampaignReward)
    .build()
  )
}
