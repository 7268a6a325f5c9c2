/*
 * Exposes the ObjectType descriptor for LeaderboardJoiningResult, built from the name only.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class LeaderboardJoiningResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("LeaderboardJoiningResult").build()
  }
}
