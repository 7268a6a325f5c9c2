/*
 * Describes, as Apollo compiled selections, the field tree of the social-links-by-country query: a
 * root field that takes the country variable and returns a non-null list of non-null
 * SocialMediaModel items.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.MediaSource
import com.selnetor.core_apollo.type.SocialMediaModel

public object GetSocialLinksByCountryAndroidQuerySelections {
  /**
   * Per-item fields: source can never be null, but url can.
   */
  private val __getSocialLinksByCountry: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "source", type = MediaSource.type.notNull()).build(),
    CompiledField.Builder(name = "url", type = GraphQLString.type).build()
  )

  /**
   * Read the type chain inside-out: notNull, then list, then notNull gives [SocialMediaModel!]!.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "getSocialLinksByCountry",
        type = SocialMediaModel.type.notNull().list().notNull())
    .arguments(listOf(
      CompiledArgument.Builder(name = "country", value = CompiledVariable("country")).build()
    ))
    .selections(__getSocialLinksByCountry)
    .build()
  )
}
