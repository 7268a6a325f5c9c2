/*
 * Describes the getOfferCategories query as one field with no subselections, because its result is
 * a plain list of strings.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString

@Suppress("RemoveExplicitTypeArguments")
public object GetOfferCategoriesAndroidQuerySelections {
  /**
   * Typed [String!]!, so the categories arrive as a non-null list with no null entries, and the
   * country argument is bound from the operation variable of that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getOfferCategories",
      type = GraphQLString.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "country",
        value = CompiledVariable("country")
      ).build()
      )).build()
  )
}
