/*
 * Exposes the GraphQL object type named Source as a companion constant.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class Source {
  companion object {
    val type: ObjectType = ObjectType.Builder("Source").build()
  }
}
