/*
 * Exposes the ObjectType descriptor for OfferData, built from the name only.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class OfferData {
  companion object {
    val type: ObjectType = ObjectType.Builder("OfferData").build()
  }
}
