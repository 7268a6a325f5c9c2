/*
 * Exposes the GraphQL object type named SocialMediaModel as a companion constant.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class SocialMediaModel {
  companion object {
    val type: ObjectType = ObjectType.Builder("SocialMediaModel").build()
  }
}
