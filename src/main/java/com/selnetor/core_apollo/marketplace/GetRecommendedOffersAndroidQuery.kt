/*
 * Defines an Apollo GraphQL query that fetches recommended offers for one country and describes
 * the typed result. The country is written out as the $country variable by serializeVariables, and
 * the response JSON is read back by the adapter from adapter() into Data. Data holds a list of
 * GetRecommendedOffer items, each of which may carry a nested Logo, Thumbnail and Bonus. rootField
 * gives the selection tree starting from the schema's Query type, and the companion constants hold
 * the identifiers and document text.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetRecommendedOffersAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetRecommendedOffersAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetRecommendedOffersAndroidQuerySelections

/**
 * >
 *  Full operation document:
 *  query getRecommendedOffersAndroid($country: String!) {
 *    getRecommendedOffers(country: $country) {
 *      _id
 *      price
 *      titleV2
 *      subTitle
 *      isRead
 *      isFavorite
 *      selnetorOnly
 *      logo {
 *        url
 *      }
 *      thumbnail {
 *        url
 *      }
 *      bonus {
 *        transactionTitle
 *      }
 *      purchaseCount
 *    }
 *  }
 *
 */
data class GetRecommendedOffersAndroidQuery(
  val country: String,
) : Query<GetRecommendedOffersAndroidQuery.Data> {
  data class Bonus(
    val transactionTitle: String?,
  )

  data class Logo(
    val url: String,
  )

  data class Thumbnail(
    val url: String,
  )

  /**
   * Kotlin nullability follows the query's result shape: _id, price, titleV2 and isRead are
   * non-null, and the other fields may be absent.
   */
  data class GetRecommendedOffer(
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
    val purchaseCount: Int?,
  )

  /**
   * Both the list and its elements are non-null, so an empty result is an empty list.
   */
  data class Data(
    val getRecommendedOffers: List<GetRecommendedOffer>,
  ) : Query.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes the country property under the $country name.
    GetRecommendedOffersAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetRecommendedOffersAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema Query type, and its selections must stay in
   * step with OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selnetor.core_apollo.type.Query.type
      )
      .selections(GetRecommendedOffersAndroidQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "8b68e79fe2e674cedf68a495f951d9af70df2092c2f7342e14ce574f2739383e"

    // ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
    // template.
    val OPERATION_DOCUMENT: String
      get() =
        "query getRecommendedOffersAndroid(${'$'}country: String!) { getRecommendedOffers(country: ${'$'}country) { _id price titleV2 subTitle isRead isFavorite selnetorOnly logo { url } thumbnail { url } bonus { transactionTitle } purchaseCount } }"

    // This must equal the operation name inside OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "getRecommendedOffersAndroid"
  }
}
