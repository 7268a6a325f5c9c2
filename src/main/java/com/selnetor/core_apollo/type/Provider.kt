/*
 * Maps the GraphQL Provider enum to Kotlin, keeping UNKNOWN__ as a fallback that the schema's
 * declared values and knownValues leave out.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class Provider(
  val rawValue: String,
) {
  GOOGLE("GOOGLE"),
  FACEBOOK("FACEBOOK"),
  APPLE("APPLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "Provider",
      values = listOf("GOOGLE", "FACEBOOK", "APPLE")
    )

    fun knownValues(): Array<Provider> = arrayOf(
      GOOGLE,
      FACEBOOK,
      APPLE,
    )

    /**
     * Exact, case-sensitive match on rawValue, so "google" or any unlisted string returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Provider = Provider.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
