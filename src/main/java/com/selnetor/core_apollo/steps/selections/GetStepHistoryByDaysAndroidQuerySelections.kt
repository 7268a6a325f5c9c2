/*
 * Describes, as Apollo compiled selections, the response shape of the getStepHistoryByDays query.
 * The root field takes an input argument and returns a non-null list of non-null Step objects,
 * each read through the private field list. Because __root refers to that private list, the
 * private list must be declared first so Kotlin initializes it beforehand.
 */
package com.selnetor.core_apollo.steps.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.Step

@Suppress("RemoveRedundantQualifierName")
object GetStepHistoryByDaysAndroidQuerySelections {
  /**
   * Per-Step fields: _id, startDate and endDate are non-null, while trackedAmount and distance may
   * be null.
   */
  private val __getStepHistoryByDays: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "_id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "trackedAmount",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "distance",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = DateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "endDate",
          type = DateTime.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getStepHistoryByDays",
          type = Step.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
      )).selections(__getStepHistoryByDays).build()
  )
}
