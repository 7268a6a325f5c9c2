/*
 * Exposes the GraphQL object type named SocialAttachmentResult as a companion constant.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

class SocialAttachmentResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("SocialAttachmentResult").build()
  }
}
