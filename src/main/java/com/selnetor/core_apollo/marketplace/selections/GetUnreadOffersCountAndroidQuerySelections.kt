/*
 * Describes the single root field of the unread-offers-count query, which takes the country
 * variable and returns a non-null Float scalar, so no nested selections follow it.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat

public object GetUnreadOffersCountAndroidQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "getUnreadOffersCount", type =
        GraphQLFloat.type.notNull())
    .arguments(listOf(
      CompiledArgument.Builder(name = "country", value = CompiledVariable("country")).build()
    ))
    .build()
  )
}
