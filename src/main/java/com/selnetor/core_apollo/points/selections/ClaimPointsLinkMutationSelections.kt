/*
 * Describes the claimPointsLink mutation's selection: one non-null string field whose id argument
 * is bound to the operation variable also named id.
 */
package com.selnetor.core_apollo.points.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString

object ClaimPointsLinkMutationSelections {
  /**
   * Builds a single root field with no sub-selections, because its result is a scalar.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimPointsLink",
      type = GraphQLString.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable(
          name = "id"
        )
      )
      .build()))
    .build()
  )
}
