/*
 * Holds the ObjectType descriptor for InviteStats, built from its name alone.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class InviteStats {
  companion object {
    val type: ObjectType = ObjectType.Builder("InviteStats").build()
  }
}
