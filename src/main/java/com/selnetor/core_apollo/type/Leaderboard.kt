/*
 * Exposes the ObjectType descriptor named Leaderboard, built with only its name.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class Leaderboard {
  companion object {
    val type: ObjectType = ObjectType.Builder("Leaderboard").build()
  }
}
