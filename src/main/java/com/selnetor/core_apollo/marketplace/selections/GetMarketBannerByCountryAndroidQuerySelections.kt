/*
 * Describes the getMarketBannerByCountry query's response: one nullable Media field, taken with
 * the country variable, whose only selected subfield is a non-null url string. The nested list is
 * declared first because __root reads it while the object initializes.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media

@Suppress("RemoveExplicitTypeArguments")
public object GetMarketBannerByCountryAndroidQuerySelections {
  private val __getMarketBannerByCountry: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A null banner is allowed at this level, but a returned banner must carry its non-null url.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMarketBannerByCountry",
      type = Media.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "country",
        value = CompiledVariable("country")
      ).build()
      ))
    .selections(__getMarketBannerByCountry)
    .build()
  )
}
