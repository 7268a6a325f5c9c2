/*
 * Describes one GraphQL query that fetches the current user's points transaction history, page by
 * page, for a given timezone. Apollo calls serializeVariables to write pagination and timezone,
 * sends the query text or its ID, then decodes the JSON reply through the response adapter into
 * the nested Data classes. Those classes follow the shape of the selection set: pages of results,
 * each with a date and its transactions, and each transaction with an amount and a source.
 */
package com.selnetor.core_apollo.points

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.points.adapter.GetPointsHistoryAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.points.adapter.GetPointsHistoryAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.points.selections.GetPointsHistoryAndroidQuerySelections
import com.selnetor.core_apollo.type.PaginationInput
import com.selnetor.core_apollo.type.SourceType
import java.io.IOException
import java.util.Date

/**
 * Leaving pagination as Optional.Absent drops the variable from the request, which is not the same
 * as sending null; timezone is always sent because the document declares it String!.
 */
data class GetPointsHistoryAndroidQuery(
  val pagination: Optional<PaginationInput?> = Optional.Absent,
  val timezone: String
) : Query<GetPointsHistoryAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  @Throws(IOException::class)
  override fun serializeVariables(jsonWriter: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetPointsHistoryAndroidQuery_VariablesAdapter.toJson(jsonWriter, customScalarAdapters, this)

  override fun adapter(): Adapter<GetPointsHistoryAndroidQuery.Data> =
      GetPointsHistoryAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree from the schema's Query type and the generated selections, so any
   * field-level processing follows the same shape as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Query.type
  ).selections(GetPointsHistoryAndroidQuerySelections.__root).build()

  data class Data(
    val getMyTransactionHistory: GetMyTransactionHistory
  ) : Query.Data

  data class GetMyTransactionHistory(
    val hasNext: Boolean,
    val total: Int?,
    val page: Int?,
    val results: List<Result>
  )

  data class Result(
    val transactions: List<Transaction>,
    val date: Date
  )

  data class Transaction(
    val amount: Double,
    val source: Source
  )

  data class Source(
    val id: String?,
    val sourceEntity: SourceEntity?,
    val type: SourceType
  )

  /**
   * __typename gives the concrete type. onStep holds the Step fragment fields and onOrder the
   * Order ones; for any other type both are null.
   */
  data class SourceEntity(
    val __typename: String,
    val onStep: OnStep?,
    val onOrder: OnOrder?
  )

  data class OnStep(
    val trackedAmount: Double?
  )

  data class OnOrder(
    val offerSnapshot: OfferSnapshot
  )

  data class OfferSnapshot(
    val bonus: Bonus?
  )

  data class Bonus(
    val transactionTitle: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "c8d58545aa3ed5cdc732614014d6343efd88a5e6b14c3963fc115332b83ab4a7"

    /**
     * Each ${'$'} puts a literal dollar sign in the text, so $pagination and $timezone reach the
     * server instead of being read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPointsHistoryAndroid(${'$'}pagination: PaginationInput, ${'$'}timezone: String!) { getMyTransactionHistory(pagination: ${'$'}pagination, timezone: ${'$'}timezone) { hasNext total page results { transactions { amount source { id sourceEntity { __typename ... on Step { trackedAmount } ... on Order { offerSnapshot { bonus { transactionTitle } } } } type } } date } } }"

    const val OPERATION_NAME: String = "GetPointsHistoryAndroid"
  }
}
