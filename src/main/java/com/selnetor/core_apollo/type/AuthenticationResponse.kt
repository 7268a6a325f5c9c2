/*
 * Companion keeps an Apollo ObjectType named AuthenticationResponse for type references.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class AuthenticationResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AuthenticationResponse").build()
  }
}
