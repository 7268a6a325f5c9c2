/*
 * Defines the parameterless query for the list of available countries and supplies Apollo with its
 * identifier, text, name, response adapter and selection tree.
 */
package com.selnetor.core_apollo.registration

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.registration.adapter.GetAvailableCountriesAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.registration.selections.GetAvailableCountriesAndroidQuerySelections

/**
 * Query to fetch list of available countries
 */
@Suppress("RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public class GetAvailableCountriesAndroidQuery : Query<GetAvailableCountriesAndroidQuery.Data> {
  /**
   * Having no variables, any two instances are equal and share a hash code, so they are
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAvailableCountriesAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * The root field, named data and typed as the schema's Query, carries the getAvailableCountries
   * selection.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  ).selections(GetAvailableCountriesAndroidQuerySelections.__root).build()

  /**
   * Writes nothing, as the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  /**
   * Both the list and its items are non-null, matching the [String!]! type in the selections.
   */
  public data class Data(
    public val getAvailableCountries: List<String>
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "ad9a2336155890c6e440f2ad9249e5292c1ca75ee9d43020b15e1cec991a331d"

    /**
     * Builds the same query text on each access; it requests only getAvailableCountries.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetAvailableCountriesAndroid { getAvailableCountries }"

    public const val OPERATION_NAME: String = "GetAvailableCountriesAndroid"
  }
}
