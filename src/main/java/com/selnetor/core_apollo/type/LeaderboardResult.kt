/*
 * Holds the ObjectType descriptor for LeaderboardResult, built from its name alone.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class LeaderboardResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("LeaderboardResult").build()
  }
}
