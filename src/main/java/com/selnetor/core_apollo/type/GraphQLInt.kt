/*
 * Maps the GraphQL Int scalar name onto the Kotlin Int type.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
