/*
 * Models the GetOfferCategoriesAndroid GraphQL query, which fetches offer category names,
 * optionally narrowed by country. It has the same Apollo Query shape: the variables adapter writes
 * the country variable, the response adapter parses the reply into Data, and rootField gives the
 * matching selection tree.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetOfferCategoriesAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetOfferCategoriesAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetOfferCategoriesAndroidQuerySelections

/**
 * country is an Optional, so Optional.Absent, the default, is a separate state from
 * Optional.Present(null). Either one is valid because the document declares $country as a nullable
 * String.
 */
data class GetOfferCategoriesAndroidQuery(
  val country: Optional<String?> = Optional.Absent
) : Query<GetOfferCategoriesAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetOfferCategoriesAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetOfferCategoriesAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.selnetor.core_apollo.type.Query.type).selections(GetOfferCategoriesAndroidQuerySelections.__root).build()

  /**
   * The list itself is non-null but each entry may be null, so code that reads category names must
   * skip or handle null entries.
   */
  data class Data(
    val getOfferCategories: List<String?>
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "66b4364fc2770f1b714f17283fdf69889d4bde586541348cd7c6a412c0ddde2b"

    const val OPERATION_NAME: String = "GetOfferCategoriesAndroid"

    val OPERATION_DOCUMENT: String
      get() = "query GetOfferCategoriesAndroid(\$country: String) { getOfferCategories(country: \$country) }"
  }
}
