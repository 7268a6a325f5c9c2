/*
 * Holds the ObjectType descriptor for OfferPaginationResult, built from its name alone.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class OfferPaginationResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("OfferPaginationResult").build()
  }
}
