/*
 * Describes the shape of the daily-data-changed subscription as compiled fields. The root is a
 * non-null DailyData field that takes a timezone argument, with non-null Float fields steps and
 * points beneath it.
 */
package com.selnetor.core_apollo.daily_data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.DailyData
import com.selnetor.core_apollo.type.GraphQLFloat

object DailyDataChangedSubscriptionAndroidSubscriptionSelections {
  private val __onDailyDataChanged: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "steps",
        type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "points",
        type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * The timezone argument is not a literal: CompiledVariable binds it by name to the operation's
   * timezone variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "onDailyDataChanged",
        type = DailyData.type.notNull()
    )
    .arguments(listOf(
        CompiledArgument.Builder("timezone", CompiledVariable("timezone")).build()
    ))
    .selections(__onDailyDataChanged)
    .build()
  )
}
