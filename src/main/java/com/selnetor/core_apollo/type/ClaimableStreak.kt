/*
 * Holds one ObjectType descriptor named ClaimableStreak; no instance state exists.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class ClaimableStreak {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClaimableStreak").build()
  }
}
