/*
 * Declares the GraphQL object type PartialParticipant, reachable through the companion's type
 * value.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class PartialParticipant {
  companion object {
    val type: ObjectType = com.apollographql.apollo3.api.ObjectType.Builder("PartialParticipant").build()
  }
}
