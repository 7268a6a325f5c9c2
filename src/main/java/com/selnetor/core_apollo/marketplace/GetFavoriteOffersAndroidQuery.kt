/*
 * Defines a GraphQL query, run through the Apollo client, that fetches one page of a user's
 * favorite offers for a given country. The nested data classes mirror the selection set, so a
 * decoded response becomes Data. Apollo calls serializeVariables to write the input and country
 * variables as JSON, then sends the operation document or its id. It decodes the reply through the
 * response adapter, and rootField supplies the same selections so the normalized cache reads and
 * writes that shape.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetFavoriteOffersAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetFavoriteOffersAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetFavoriteOffersAndroidQuerySelections
import com.selnetor.core_apollo.type.PaginationInput

/**
 * The input parameter defaults to Optional.Absent, which leaves the variable out of the request
 * entirely, while country is always sent.
 */
data class GetFavoriteOffersAndroidQuery(
    val input: Optional<PaginationInput?> = Optional.Absent,
    val country: String
) : Query<GetFavoriteOffersAndroidQuery.Data> {

  data class Data(val getFavoriteOffers: GetFavoriteOffers) : Query.Data

  data class GetFavoriteOffers(
      val hasNext: Boolean,
      val total: Int?,
      val page: Int?,
      val results: List<Result>
  )

  /**
   * Nullability here tracks the schema, so _id, price, titleV2 and isRead must be present in every
   * result.
   */
  data class Result(
      val _id: String,
      val price: Double,
      val titleV2: String,
      val subTitle: String?,
      val isRead: Boolean,
      val isFavorite: Boolean?,
      val selnetorOnly: Boolean?,
      val logo: Logo?,
      val thumbnail: Thumbnail?,
      val bonus: Bonus?,
      val purchaseCount: Int?
  )

  data class Logo(val url: String)

  data class Thumbnail(val url: String)

  data class Bonus(val transactionTitle: String?)

  override fun adapter(): Adapter<Data> =
      GetFavoriteOffersAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.selnetor.core_apollo.type.Query.type)
          .selections(GetFavoriteOffersAndroidQuerySelections.__root)
          .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFavoriteOffersAndroidQuery_VariablesAdapter.toJson(
        writer,
        customScalarAdapters,
        this
    )
  }

  companion object {
    /**
     * With persisted queries this id can be sent in place of the document text, so it must change
     * whenever OPERATION_DOCUMENT does.
     */
    const val OPERATION_ID: String =
        "68839acb55435e9c98e0413e0b2eacdc9b9fdd70358e24c9cd27c82fbb195e3e"

    val OPERATION_DOCUMENT: String
      get() = "query getFavoriteOffersAndroid(\$input: PaginationInput, \$country: String!) { getFavoriteOffers(input: \$input, country: \$country) { hasNext total page results { _id price titleV2 subTitle isRead isFavorite selnetorOnly logo { url } thumbnail { url } bonus { transactionTitle } purchaseCount } } }"

    const val OPERATION_NAME: String = "getFavoriteOffersAndroid"
  }
}
