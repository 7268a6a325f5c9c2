/*
 * Describes the setDailySteps mutation response: a nullable Step from which only __typename is
 * selected, so the result carries just the object's type name.
 */
package com.selnetor.core_apollo.steps.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Step

@Suppress("RemoveRedundantQualifierName")
object SetDailyStepsAndroidMutationSelections {
  private val __setDailySteps: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Each of the three arguments, endDate, timezone and trackedAmount, is bound to an operation
   * variable of the same name, so renaming one side means renaming the other.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "setDailySteps",
          type = Step.type
      ).arguments(listOf(
          CompiledArgument.Builder("endDate", CompiledVariable("endDate")).build(),
          CompiledArgument.Builder("timezone", CompiledVariable("timezone")).build(),
          CompiledArgument.Builder("trackedAmount", CompiledVariable("trackedAmount")).build()
      )).selections(__setDailySteps).build()
  )
}
