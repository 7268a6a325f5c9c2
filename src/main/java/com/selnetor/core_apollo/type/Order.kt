/*
 * Exposes the GraphQL object type named Order as a companion constant.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class Order {
  companion object {
    val type: ObjectType = com.apollographql.apollo3.api.ObjectType.Builder("Order").build()
  }
}
