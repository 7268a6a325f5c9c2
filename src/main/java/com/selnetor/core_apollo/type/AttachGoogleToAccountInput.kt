/*
 * Carries one required id token string as a GraphQL input value.
 */
package com.selnetor.core_apollo.type

data class AttachGoogleToAccountInput(
  val idToken: String
)
