/*
 * Declares the total-spent-points query's single root field: a nullable float that takes no
 * arguments and matches the nullable double read by the response adapter.
 */
package com.selnetor.core_apollo.points.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.selnetor.core_apollo.type.GraphQLFloat

object GetUserTotalSpentPointsAndroidQuerySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserTotalSpentPoints",
      type = GraphQLFloat.type
    )
    .build()
  )
}
