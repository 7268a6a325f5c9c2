/*
 * Exposes the ObjectType descriptor for LimitedProfile, built from the name only.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class LimitedProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("LimitedProfile").build()
  }
}
