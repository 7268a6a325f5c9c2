/*
 * Holds the ObjectType descriptor for the Mutation type, built from its name alone.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
