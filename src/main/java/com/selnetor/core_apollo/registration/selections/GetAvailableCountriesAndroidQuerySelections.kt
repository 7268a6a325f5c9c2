/*
 * Holds the single-field selection for the countries query: getAvailableCountries, typed as a
 * non-null list of non-null strings.
 */
package com.selnetor.core_apollo.registration.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString

@Suppress("RemoveRedundantQualifierName", "unused")
public object GetAvailableCountriesAndroidQuerySelections {
  /**
   * Nothing is nested here, since the items are scalars.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getAvailableCountries",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
