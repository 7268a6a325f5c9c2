/*
 * Input carrying the two non-null string identifiers for a leaderboard profile lookup.
 */
package com.selnetor.core_apollo.type

data class GetLeaderboardProfileInput(
  val id: kotlin.String,
  val userId: kotlin.String,
)
