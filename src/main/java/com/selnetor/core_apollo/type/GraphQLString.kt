/*
 * Maps the GraphQL String scalar onto the Kotlin String type.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
