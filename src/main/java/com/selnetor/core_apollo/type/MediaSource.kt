/*
 * Enumerates three media sources plus an UNKNOWN__ fallback, and exposes an EnumType whose list
 * holds only the three known names.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class MediaSource(val rawValue: kotlin.String) {
  instagram("instagram"),
  facebook("facebook"),
  tiktok("tiktok"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("MediaSource", listOf("instagram", "facebook", "tiktok"))

    /**
     * Matches rawValue exactly and case-sensitively, so "Instagram" yields UNKNOWN__ instead of
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: kotlin.String): MediaSource {
      for (value in values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return UNKNOWN__
    }

    /**
     * Leaves out UNKNOWN__, matching the EnumType list.
     */
    fun knownValues(): Array<MediaSource> = arrayOf(
      instagram,
      facebook,
      tiktok,
    )
  }
}
