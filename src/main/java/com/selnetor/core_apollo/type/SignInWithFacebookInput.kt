/*
 * Requires an access token, and the three ids default to Optional.Absent. Optional<String?> lets a
 * caller send a value or an explicit null.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class SignInWithFacebookInput(
  val accessToken: String,
  val inviterId: Optional<String?> = Optional.Absent,
  val linkId: Optional<String?> = Optional.Absent,
  val campaignId: Optional<String?> = Optional.Absent
)
