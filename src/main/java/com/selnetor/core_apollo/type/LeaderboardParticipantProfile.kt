/*
 * Holds the ObjectType descriptor for LeaderboardParticipantProfile, built with no settings beyond
 * its name.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class LeaderboardParticipantProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("LeaderboardParticipantProfile").build()
  }
}
