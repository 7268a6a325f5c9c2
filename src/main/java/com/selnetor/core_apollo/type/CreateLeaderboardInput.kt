/*
 * Leaderboard creation arguments; startDate is a java.util.Date, all fields required.
 */
package com.selnetor.core_apollo.type

import java.util.Date

data class CreateLeaderboardInput(
  val name: String,
  val startDate: Date,
  val timezone: String,
)
