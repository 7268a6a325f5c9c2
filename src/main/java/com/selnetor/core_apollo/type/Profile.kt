/*
 * Exposes the GraphQL object type named Profile as a companion constant.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class Profile {
  companion object {
    val type: ObjectType = ObjectType.Builder("Profile").build()
  }
}
