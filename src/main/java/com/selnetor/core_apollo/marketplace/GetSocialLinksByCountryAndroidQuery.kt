/*
 * Describes the GetSocialLinksByCountryAndroid query as an Apollo Query that carries the country
 * argument and supplies the operation's fixed id, text and name from its companion.
 * serializeVariables passes this instance to the variables adapter, which writes country.
 * adapter() returns the response adapter that parses the data object into Data, a list of
 * GetSocialLinksByCountry entries. rootField attaches the selection tree to the schema's Query
 * type under the name "data".
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetSocialLinksByCountryAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetSocialLinksByCountryAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetSocialLinksByCountryAndroidQuerySelections
import com.selnetor.core_apollo.type.MediaSource

public data class GetSocialLinksByCountryAndroidQuery(
  public val country: String,
) : Query<GetSocialLinksByCountryAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSocialLinksByCountryAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter open and close the surrounding JSON object, so the inner adapter
   * only has to walk the fields.
   */
  override fun adapter(): Adapter<Data> = GetSocialLinksByCountryAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
  .selections(selections = GetSocialLinksByCountryAndroidQuerySelections.__root)
  .build()

  public data class Data(
    public val getSocialLinksByCountry: List<GetSocialLinksByCountry>,
  ) : Query.Data

  /**
   * source is always required, while url is nullable, matching the nullable string adapter that
   * reads it in the response adapter.
   */
  public data class GetSocialLinksByCountry(
    public val source: MediaSource,
    public val url: String?,
  )

  public companion object {
    /**
     * This literal id is returned by id(), and nothing in this file computes it.
     */
    public const val OPERATION_ID: String =
        "e140800047d92bdbd7c81c076a23a03c8b9a62b33274bdbf45b2a4e06e05b281"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetSocialLinksByCountryAndroid($country: String!) {
     *   getSocialLinksByCountry(country: $country) {
     *     source
     *     url
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetSocialLinksByCountryAndroid(${'$'}country: String!) { getSocialLinksByCountry(country: ${'$'}country) { source url } }"

    public const val OPERATION_NAME: String = "GetSocialLinksByCountryAndroid"
  }
}
