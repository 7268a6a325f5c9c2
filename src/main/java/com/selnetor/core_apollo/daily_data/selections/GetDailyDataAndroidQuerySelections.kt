/*
 * Gives the compiled field tree of the daily data query: getMyDailyData returns non-null DailyData
 * and selects the non-null Float fields steps and points.
 */
package com.selnetor.core_apollo.daily_data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.DailyData
import com.selnetor.core_apollo.type.GraphQLFloat

object GetDailyDataAndroidQuerySelections {
  /**
   * These names match the RESPONSE_NAMES read by the GetMyDailyData response adapter.
   */
  private val __getMyDailyData: List<CompiledSelection> = listOf(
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
   * CompiledVariable takes timezone from the query's variables by name, so the value passed for
   * that variable becomes the argument.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getMyDailyData",
        type = DailyData.type.notNull()
    )
    .arguments(listOf(
        CompiledArgument.Builder("timezone", CompiledVariable("timezone")).build()
    ))
    .selections(__getMyDailyData)
    .build()
  )
}
