/*
 * Declares the GraphQL DateTime scalar and maps it to java.util.Date values.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "java.util.Date")
  }
}
