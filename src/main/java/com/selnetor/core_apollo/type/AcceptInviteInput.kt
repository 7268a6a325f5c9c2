/*
 * Holds invite-acceptance arguments; each field defaults to Optional.Absent, which stays distinct
 * from an explicitly set null.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class AcceptInviteInput(
  val inviterId: Optional<String?> = Optional.Absent,
  val linkId: Optional<String?> = Optional.Absent,
  val campaignId: Optional<String?> = Optional.Absent,
  val signUp: Optional<Boolean?> = Optional.Absent,
)
