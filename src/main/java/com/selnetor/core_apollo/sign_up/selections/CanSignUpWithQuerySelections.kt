/*
 * Describes, for the Apollo runtime, the one field the canSignUpWith query selects: a non-null
 * Boolean with no nested selections.
 */
package com.selnetor.core_apollo.sign_up.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean

object CanSignUpWithQuerySelections {
  /**
   * The input argument is bound to the operation variable named input, so its value comes from
   * each call rather than being fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "canSignUpWith",
      type =
          GraphQLBoolean.type.notNull()
    )
      .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
              ).build()
            )
          )
      .build()
  )
}
