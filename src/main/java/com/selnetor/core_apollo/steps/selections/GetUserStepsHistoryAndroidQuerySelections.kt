/*
 * Describes the getUserStepsHistory query result as a single nullable float field with no
 * sub-selections.
 */
package com.selnetor.core_apollo.steps.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.selnetor.core_apollo.type.GraphQLFloat

@Suppress("RemoveRedundantQualifierName")
object GetUserStepsHistoryAndroidQuerySelections {
  /**
   * The field's input argument is bound to the operation variable named timezone, so the operation
   * must declare a variable with that name.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getUserStepsHistory",
          type = GraphQLFloat.type
      ).arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("timezone")).build()
      )).build()
  )
}
