/*
 * Declares the GraphQL object type Participant, reachable through the companion's type value.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class Participant {
  companion object {
    val type: ObjectType = com.apollographql.apollo3.api.ObjectType.Builder("Participant").build()
  }
}
