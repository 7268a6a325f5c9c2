/*
 * Maps the GraphQL ID scalar onto the Kotlin String type.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
