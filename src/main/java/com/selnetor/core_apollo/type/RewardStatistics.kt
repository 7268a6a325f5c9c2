/*
 * Exposes the GraphQL object type named RewardStatistics as a companion constant.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class RewardStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder("RewardStatistics").build()
  }
}
