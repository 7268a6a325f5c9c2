/*
 * Defines the my-orders query as an Apollo Query. The variables adapter writes the filter and
 * input values, and the response adapter parses the server reply into Data. rootField() gives
 * Apollo the compiled selections. Data nests GetMyOrders, then its results list, then each
 * result's optional coupon, matching the document text field for field. The document, name and id
 * come from constants in the companion object.
 */
package com.selnetor.core_apollo.orders

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.orders.adapter.GetMyOrdersAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.orders.adapter.GetMyOrdersAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.orders.selections.GetMyOrdersAndroidQuerySelections
import com.selnetor.core_apollo.type.OrderFilterInput
import com.selnetor.core_apollo.type.PaginationInput

public data class GetMyOrdersAndroidQuery(
  public val filter: OrderFilterInput,
  public val input: PaginationInput,
) : Query<GetMyOrdersAndroidQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Passes this to the variables adapter so both filter and input are written, and forwards
   * customScalarAdapters for any custom scalars.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    GetMyOrdersAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetMyOrdersAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * Wraps the root selections in a field named data of the schema Query type, which matches the
   * response's top-level data object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
  .selections(GetMyOrdersAndroidQuerySelections.__root)
  .build()

  public data class Data(
    public val getMyOrders: GetMyOrders,
  ) : Query.Data

  public data class GetMyOrders(
    public val results: List<Result>,
  )

  /**
   * couponCode is nullable, so a result without a coupon still parses, while offerId can never be
   * null.
   */
  public data class Result(
    public val offerId: String,
    public val couponCode: CouponCode?,
  )

  public data class CouponCode(
    public val url: String?,
    public val code: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5ac5ae2d7f3a7d2a9ca7b43b4115a25aa28fa31798b815141a39844bcd77c743"

    public val OPERATION_DOCUMENT: String = "query GetMyOrdersAndroid(${'$'}filter: OrderFilterInput!, ${'$'}input: PaginationInput!) { getMyOrders(filter: ${'$'}filter, input: ${'$'}input) { results { offerId couponCode { url code } } } }"

    public const val OPERATION_NAME: String = "GetMyOrdersAndroid"
  }
}
