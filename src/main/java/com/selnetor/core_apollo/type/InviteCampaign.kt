/*
 * Holds the ObjectType descriptor for InviteCampaign, built from its name alone.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class InviteCampaign {
  companion object {
    val type: ObjectType = ObjectType.Builder("InviteCampaign").build()
  }
}
