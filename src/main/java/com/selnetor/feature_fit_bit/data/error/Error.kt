/*
 * One error entry with its type, message and related field, all optional.
 */
package com.selnetor.feature_fit_bit.data.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "errorType") val errorType: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "fieldName") val fieldName: String?
)
