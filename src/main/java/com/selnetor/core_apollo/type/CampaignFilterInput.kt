/*
 * Campaign filter; country may be absent but never null, unlike status.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class CampaignFilterInput(
  val country: Optional<String> = Optional.Absent,
  val status: Optional<CampaignStatus?> = Optional.Absent,
)
