/*
 * Defines a GraphQL query that fetches one page of published offers, with optional filter, sort
 * and pagination variables that each default to Optional.Absent. When the query is sent,
 * serializeVariables passes the whole instance to the generated variables adapter, which writes
 * the variables as JSON. The reply is parsed by the adapter from adapter() into Data, then
 * GetPublishedOffers, then a list of Result. The name, id and query text all come from the
 * companion constants.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetPublishedOffersAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetPublishedOffersAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetPublishedOffersAndroidQuerySelections
import com.selnetor.core_apollo.type.OfferSortInput
import com.selnetor.core_apollo.type.PaginationInput
import com.selnetor.core_apollo.type.UserOfferFilterInput

/**
 * Запрос опубликованных офферов с фильтром, сортировкой и пагинацией.
 */
data class GetPublishedOffersAndroidQuery(
    val filter: Optional<UserOfferFilterInput> = Optional.Absent,
    val sort: Optional<OfferSortInput> = Optional.Absent,
    val input: Optional<PaginationInput> = Optional.Absent
) : Query<GetPublishedOffersAndroidQuery.Data> {

  data class Data(
      val getPublishedOffers: GetPublishedOffers
  ) : Query.Data

  /**
   * hasNext is non-null and results is a non-null list, but page and total are nullable, so
   * callers must handle their absence.
   */
  data class GetPublishedOffers(
      val hasNext: Boolean,
      val page: Int?,
      val total: Int?,
      val results: List<Result>
  )

  /**
   * A single offer: logo, thumbnail, bonus and a few flags are nullable, and the rest must be
   * present in the reply.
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

  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the generated Data adapter as an object adapter.
   */
  override fun adapter(): Adapter<Data> =
      GetPublishedOffersAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data, is typed as the schema's Query, and carries this operation's
   * generated selection tree.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.selnetor.core_apollo.type.Query.type)
          .selections(GetPublishedOffersAndroidQuerySelections.__root)
          .build()
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPublishedOffersAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "25e4fc0ec3bd4257ceb316d6d04277020efa7c75744e546e2b395a03f6b65eaa"
    const val OPERATION_NAME: String = "GetPublishedOffersAndroid"
    /**
     * Each \$ escape yields a literal $ for a GraphQL variable name, and the selected fields match
     * the data classes above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPublishedOffersAndroid(\$filter: UserOfferFilterInput, \$sort: OfferSortInput, \$input: PaginationInput) { getPublishedOffers(filter: \$filter, sort: \$sort, input: \$input) { hasNext page total results { _id price titleV2 subTitle isRead isFavorite selnetorOnly logo { url } thumbnail { url } bonus { transactionTitle } purchaseCount } } }"
  }
}
