/*
 * Models the GetMarketBannerByCountryAndroid GraphQL query as an Apollo Query whose one variable,
 * country, is required. The runtime writes country through the variables adapter, sends the
 * document or its id, parses the reply into Data with adapter() and uses rootField for the
 * selection tree.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetMarketBannerByCountryAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetMarketBannerByCountryAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetMarketBannerByCountryAndroidQuerySelections

data class GetMarketBannerByCountryAndroidQuery(
  val country: String
) : Query<GetMarketBannerByCountryAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMarketBannerByCountryAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetMarketBannerByCountryAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type. Its child selections come
   * from the generated selections object, which mirrors OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.selnetor.core_apollo.type.Query.
      type).selections(GetMarketBannerByCountryAndroidQuerySelections.__root).build()

  /**
   * getMarketBannerByCountry is nullable, so callers must handle a reply where no banner comes
   * back for the country.
   */
  data class Data(
    val getMarketBannerByCountry: GetMarketBannerByCountry?
  ) : Query.Data

  data class GetMarketBannerByCountry(
    val url: String
  )

  companion object {
    const val OPERATION_ID: String = "af65d6a24d8f41be5bf9751b6b4b49d9e070cb10be21cb74fb4bb2c2cf9bf870"

    const val OPERATION_NAME: String = "GetMarketBannerByCountryAndroid"

    /**
     * The escaped dollars keep $country as a literal GraphQL variable rather than a Kotlin
     * template. As a getter, it rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMarketBannerByCountryAndroid(\$country: String!)" +
          " { getMarketBannerByCountry(country: \$country) { url } }"
  }
}
