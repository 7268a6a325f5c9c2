/*
 * Exposes only the schema object type named AuthResponse, used by compiled selections.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class AuthResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuthResponse").build()
  }
}
