/*
 * Carries one required access token string as a GraphQL input value.
 */
package com.selnetor.core_apollo.type

data class AttachFbToAccountInput(
  val accessToken: String
)
