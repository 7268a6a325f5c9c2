/*
 * Defines a GraphQL query for Apollo that takes no variables and selects the single field
 * getUserTotalSpentPoints, read as a nullable Double. The companion constants supply the id, query
 * text and name. adapter() gives Apollo the response adapter that builds Data from JSON, and
 * rootField() attaches the generated selections to the schema's Query type.
 */
package com.selnetor.core_apollo.points

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.points.adapter.GetUserTotalSpentPointsAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.points.selections.GetUserTotalSpentPointsAndroidQuerySelections

class GetUserTotalSpentPointsAndroidQuery() : Query<GetUserTotalSpentPointsAndroidQuery.Data> {
  /**
   * Equality depends only on the runtime class because the query holds no state, so any two
   * instances are equal, matching the class-based hashCode below.
   */
  override fun equals(other: Any?): Boolean = this.javaClass == other?.javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetUserTotalSpentPointsAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Query.type
  ).selections(GetUserTotalSpentPointsAndroidQuerySelections.__root).build()

  /**
   * The body is empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The field is nullable, so a response with no points value can still be held in Data.
   */
  data class Data(
    val getUserTotalSpentPoints: Double?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "9d8d3bdf15f171decf036afbb0daa53f686a02716c0e0aea742bd9efc2f27493"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserTotalSpentPointsAndroid { getUserTotalSpentPoints }"

    @Suppress("ConstPropertyName")
    const val OPERATION_NAME: String = "GetUserTotalSpentPointsAndroid"
  }
}
