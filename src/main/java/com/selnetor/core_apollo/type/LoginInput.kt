package com.selnetor.core_apollo.type

/**
 * Input pairing a non-null idToken string with a Provider value.
 */
data class LoginInput(
  val idToken: kotlin.String,
  val provider: Provider,
)
