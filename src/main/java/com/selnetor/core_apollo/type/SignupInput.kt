/*
 * Bundles an ID token, a Provider value and a country string.
 */
package com.selnetor.core_apollo.type

data class SignupInput(val idToken: String, val provider: Provider, val country: String)
