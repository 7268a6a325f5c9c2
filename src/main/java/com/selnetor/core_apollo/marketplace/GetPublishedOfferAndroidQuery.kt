/*
 * Defines an Apollo Kotlin query operation that fetches one published offer by its id and maps the
 * response into nested Kotlin data classes. An instance holds the `id` variable. Apollo reads the
 * operation's text, name and id from the companion constants through `document()`, `name()` and
 * `id()`. Variables are written through `GetPublishedOfferAndroidQuery_VariablesAdapter`, and the
 * JSON reply is parsed into `Data` through `GetPublishedOfferAndroidQuery_ResponseAdapter`.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.GetPublishedOfferAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.GetPublishedOfferAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.GetPublishedOfferAndroidQuerySelections
import java.io.IOException

/**
 * `id` is the value bound to the non-null `$id: ID!` variable, and `serializeVariables` writes it.
 */
data class GetPublishedOfferAndroidQuery(
  val id: String
) : Query<GetPublishedOfferAndroidQuery.Data> {
  /**
   * In `OPERATION_DOCUMENT`, `${'$'}` produces a literal dollar sign, so the text reads `$id: ID!`
   * instead of Kotlin inserting this instance's `id` value.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * This delegates to the variables adapter, which receives this instance. The IOException comes
   * from writing to the `JsonWriter`.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetPublishedOfferAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * `obj()` wraps the generated `Data` adapter so that it reads and writes `Data` as a JSON
   * object.
   */
  public override fun adapter(): Adapter<Data> = GetPublishedOfferAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * This describes the `data` root as the schema's `Query` type, with the same selection tree the
   * response adapter follows.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data", type =
      com.selnetor.core_apollo.type.Query.type
      )
      .selections(GetPublishedOfferAndroidQuerySelections.__root)
      .build()

  /**
   * Nullable properties mirror the fields the response may leave null. `banners` is a non-null
   * list of non-null items.
   */
  public data class GetPublishedOffer(
    public val _id: String,
    public val price: Double,
    public val titleV2: String,
    public val shortDescription: String,
    public val longDescriptionV2: String,
    public val url: String?,
    public val companyDescription: String?,
    public val logo: Logo?,
    public val banners: List<Banner>,
    public val bonus: Bonus?,
    public val amount: Int,
    public val terms: Terms?,
    public val purchaseCount: Int?,
    public val ordersCount: Int?,
    public val isFavorite: Boolean?,
    public val selnetorOnly: Boolean?
  )

  public data class Logo(
    public val url: String
  )

  public data class Banner(
    public val url: String
  )

  public data class Bonus(
    public val transactionTitle: String?
  )

  /**
   * Every term is an optional string, so any of them can be absent independently.
   */
  public data class Terms(
    public val qty: String?,
    public val shipping: String?,
    public val valid: String?,
    public val other: String?,
    public val value: String?
  )

  /**
   * `Data` is the parsed top-level result. `getPublishedOffer` is non-null here.
   */
  public data class Data(
    public val getPublishedOffer: GetPublishedOffer
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "a5d9dc97c26b4ac65b79c97c67ba4c634ac2462b79c4af3a68aa2a7a872bb201"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * query GetPublishedOfferAndroid($id: ID!) {
     *   getPublishedOffer(id: $id) {
     *     _id
     *     price
     *     titleV2
     *     shortDescription
     *     longDescriptionV2
     *     url
     *     companyDescription
     *     logo {
     *       url
     *     }
     *     banners {
     *       url
     *     }
     *     bonus {
     *       transactionTitle
     *     }
     *     amount
     *     terms {
     *       qty
     *       shipping
     *       valid
     *       other
     *       value
     *     }
     *     purchaseCount
     *     ordersCount
     *     isFavorite
     *     selnetorOnly
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query GetPublishedOfferAndroid(${'$'}id: ID!) { getPublishedOffer(id: ${'$'}id) { _id price titleV2 shortDescription longDescriptionV2 url companyDescription logo { url } banners { url } bonus { transactionTitle } amount terms { qty shipping valid other value } purchaseCount ordersCount isFavorite selnetorOnly } }"

    /**
     * This must equal the operation name inside `OPERATION_DOCUMENT`, since `name()` reports it
     * for that text.
     */
    public const val OPERATION_NAME: String = "GetPublishedOfferAndroid"
  }
}
