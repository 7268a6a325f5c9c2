/*
 * Selection tree, as Apollo compiled selections, for the updateStreak mutation. __root calls
 * updateStreak with a single input argument and nests the streak response fields, which in turn
 * nest the claimableStreaks selection. The lists are declared innermost first because object
 * properties initialize in order.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.ClaimableStreak
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLInt
import com.selnetor.core_apollo.type.StreakResponse

object UpdateSteakAndroidMutationSelections {
    /**
     * Only weekStreak, a non-null Int, is read from the claimableStreaks object, which is typed as
     * a single ClaimableStreak and not as a list.
     */
    private val claimableStreaks: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "weekStreak",
        type = GraphQLInt.type.notNull()
      ).build()
    )

    /**
     * StreakResponse fields: the flags canClaimWeek, continues and exists are non-null, while
     * currentDay, lostDays and the claimableStreaks object lack notNull() and may be null.
     */
    private val updateStreak: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "canClaimWeek",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "continues",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "currentDay",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "exists",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "lostDays",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "claimableStreaks",
        type = ClaimableStreak.type
      ).selections(claimableStreaks)
      .build()
    )

    /**
     * Non-null updateStreak field whose lone input argument is bound through CompiledVariable, so
     * its value comes from the mutation's variables at execution time.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "updateStreak",
        type = StreakResponse.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(updateStreak)
      .build()
    )
}
