/*
 * Exposes the GraphQL object type StepCampaign, also a SourceEntity union member.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class StepCampaign {
  companion object {
    val type: ObjectType = ObjectType.Builder("StepCampaign").build()
  }
}
