/*
 * Declares the SourceEntity GraphQL union, whose members are five object types referenced through
 * their companion type constants.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.UnionType

class SourceEntity {
  companion object {
    val type: UnionType = UnionType(
      "SourceEntity",
      Order.type,
      Step.type,
      User.type,
      StepCampaign.type,
      UserInvite.type
    )
  }
}
