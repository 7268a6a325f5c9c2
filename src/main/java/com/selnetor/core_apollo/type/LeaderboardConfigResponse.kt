/*
 * Exposes the ObjectType descriptor for LeaderboardConfigResponse, built from the name only.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class LeaderboardConfigResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("LeaderboardConfigResponse").build()
  }
}
