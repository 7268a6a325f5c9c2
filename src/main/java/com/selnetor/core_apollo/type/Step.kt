/*
 * Exposes the GraphQL object type Step, also a SourceEntity union member.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class Step {
  companion object {
    val type: ObjectType = ObjectType.Builder("Step").build()
  }
}
