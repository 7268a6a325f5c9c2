/*
 * JSON error body holding an optional list of Error entries and a success flag.
 */
package com.selnetor.feature_fit_bit.data.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationError(
    @Json(name = "errors") val errors: List<Error>?,
    @Json(name = "success") val success: Boolean?
)
