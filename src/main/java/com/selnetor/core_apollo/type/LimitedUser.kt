/*
 * Exposes the ObjectType descriptor for LimitedUser, built from the name only.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class LimitedUser {
  companion object {
    val type: ObjectType = ObjectType.Builder("LimitedUser").build()
  }
}
