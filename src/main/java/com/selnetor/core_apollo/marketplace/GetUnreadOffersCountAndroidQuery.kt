/*
 * Describes the GetUnreadOffersCountAndroid query, which takes a country string and returns a
 * single number. Its Query methods return the fixed id, text and name from the companion. It hands
 * variable writing to GetUnreadOffersCountAndroidQuery_VariablesAdapter and response parsing to
 * the Data adapter wrapped in obj(). rootField builds the root "data" field from the Query type
 * and the selection tree.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetUnreadOffersCountAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetUnreadOffersCountAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetUnreadOffersCountAndroidQuerySelections

public data class GetUnreadOffersCountAndroidQuery(
  public val country: String,
) : Query<GetUnreadOffersCountAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUnreadOffersCountAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetUnreadOffersCountAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
  .selections(selections = GetUnreadOffersCountAndroidQuerySelections.__root)
  .build()

  /**
   * The count arrives as a non-null Double, so a caller who wants a whole number must convert it;
   * for example, 3.0 becomes 3 with toInt().
   */
  public data class Data(
    public val getUnreadOffersCount: Double,
  ) : Query.Data

  public companion object {
    /**
     * This literal operation id is handed out by id(), and OPERATION_DOCUMENT is not used to
     * compute it here.
     */
    public const val OPERATION_ID: String =
        "7d71cb7f68bb06eb495aa213b96bd71f50ce6ec671dd2e3056d1e6feebe0bc84"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetUnreadOffersCountAndroid($country: String!) {
     *   getUnreadOffersCount(country: $country)
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetUnreadOffersCountAndroid(${'$'}country: String!) { getUnreadOffersCount(country: ${'$'}country) }"

    public const val OPERATION_NAME: String = "GetUnreadOffersCountAndroid"
  }
}
