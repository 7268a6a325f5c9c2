/*
 * Input for leaderboard queries, holding one non-null completed flag.
 */
package com.selnetor.core_apollo.type

data class GetLeaderboardsInput(
  val completed: kotlin.Boolean,
)
