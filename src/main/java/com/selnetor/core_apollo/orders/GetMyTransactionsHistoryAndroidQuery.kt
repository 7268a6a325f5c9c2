/*
 * Defines a GraphQL query that fetches one page of the caller's transaction history for a
 * timezone, with optional pagination and filter, along with the typed result it decodes into. The
 * Apollo client uses id, document and name to identify the operation, serializeVariables to write
 * the three variables through the generated variables adapter, and adapter to parse the JSON
 * response into Data. rootField links the selection set to the schema's Query type for
 * normalized-cache reads and writes. The nested data classes follow the query's field nesting,
 * from getMyTransactionHistory down to banners and couponCode.
 */
package com.selnetor.core_apollo.orders

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.orders.adapter.GetMyTransactionsHistoryAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.orders.adapter.GetMyTransactionsHistoryAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.orders.selections.GetMyTransactionsHistoryAndroidQuerySelections
import com.selnetor.core_apollo.type.PaginationInput
import com.selnetor.core_apollo.type.TransactionFilterInput

import java.util.Date

/**
 * Pagination and filter default to Optional.Absent, which leaves the variable out of the request,
 * whereas Optional.Present(null) sends an explicit null. Timezone is always sent because the
 * document declares it as String!.
 */
data class GetMyTransactionsHistoryAndroidQuery(
  val pagination: Optional<PaginationInput?> = Optional.Absent,
  val filter: Optional<TransactionFilterInput?> = Optional.Absent,
  val timezone: String
) : Query<GetMyTransactionsHistoryAndroidQuery.Data> {
  /**
   * Returns the fixed hash constant, which a client can send in place of the full document when
   * persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      GetMyTransactionsHistoryAndroidQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMyTransactionsHistoryAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    // The field is named "data" and typed as the schema Query, so the root selections describe the
    // whole response object.
    return CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Query.type
    ).selections(GetMyTransactionsHistoryAndroidQuerySelections.__root).build()
  }

  data class Data(
    val getMyTransactionHistory: GetMyTransactionHistory
  ) : Query.Data

  /**
   * Page and total are nullable and may be missing, but hasNext is always present, so paging loops
   * should rely on hasNext.
   */
  data class GetMyTransactionHistory(
    val page: Int?,
    val hasNext: Boolean,
    val total: Int?,
    val results: List<Result>
  )

  data class Result(
    val transactions: List<Transaction>
  )

  data class Transaction(
    val source: Source
  )

  data class Source(
    val sourceEntity: SourceEntity?
  )

  /**
   * The __typename value shows which concrete type arrived, and onOrder is filled only when that
   * type matches the "... on Order" fragment; otherwise it is null.
   */
  data class SourceEntity(
    val __typename: String,
    val onOrder: OnOrder?
  )

  data class OnOrder(
    val createdAt: Date,
    val offerId: String,
    val offerSnapshot: OfferSnapshot,
    val couponCode: CouponCode?
  )

  /**
   * The deprecated title and banners remain because the document still selects them, and titleV2
   * is the field to prefer. Elements of banners can be null.
   */
  data class OfferSnapshot(
    val price: Double,
    @Deprecated(message = "Use titleV2")
    val title: String?,
    val titleV2: String?,
     @Deprecated(message = "Use bannerUrls instead") 
    val banners: List<Banner?>
  )

  data class Banner(
    val url: String
  )

  data class CouponCode(
    val code: String?,
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "9f076a65096058972e1ef7e993c7c5d04d3ba43602123426c6dfd016bec390a4"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetMyTransactionsHistoryAndroid(
     *   $pagination: PaginationInput
     *   $filter: TransactionFilterInput
     *   $timezone: String!
     * ) {
     *   getMyTransactionHistory(
     *     pagination: $pagination
     *     filter: $filter
     *     timezone: $timezone
     *   ) {
     *     page
     *     hasNext
     *     total
     *     results {
     *       transactions {
     *         source {
     *           sourceEntity {
     *             __typename
     *             ... on Order {
     *               createdAt
     *               offerId
     *               offerSnapshot {
     *                 price
     *                 title
     *                 titleV2
     *                 banners {
     *                   url
     *                 }
     *               }
     *               couponCode {
     *                 code
     *                 url
     *               }
     *             }
     *           }
     *         }
     *       }
     *     }
     *   }
     * }
     */
    const val OPERATION_DOCUMENT: String =
        "query GetMyTransactionsHistoryAndroid(${'$'}pagination: PaginationInput, ${'$'}filter: TransactionFilterInput, ${'$'}timezone: String!) { getMyTransactionHistory(pagination: ${'$'}pagination, filter: ${'$'}filter, timezone: ${'$'}timezone) { page hasNext total results { transactions { source { sourceEntity { __typename ... on Order { createdAt offerId offerSnapshot { price title titleV2 banners { url } } couponCode { code url } } } } } } } }"

    /**
     * Must match the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetMyTransactionsHistoryAndroid"
  }
}
