/*
 * Maps the GraphQL Boolean scalar name onto the Kotlin Boolean type.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
