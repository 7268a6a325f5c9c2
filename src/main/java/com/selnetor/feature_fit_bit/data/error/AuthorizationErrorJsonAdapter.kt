/*
 * Converts AuthorizationError to and from JSON. Reading matches each field name against a fixed
 * option list and passes the value to that field's adapter. Writing emits both fields in a fixed
 * order.
 */
package com.selnetor.feature_fit_bit.data.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AuthorizationErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorizationError>() {
  /**
   * The index order here must match the branches in fromJson, where 0 is errors and 1 is success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors",
      "success")

  private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java),
      emptySet(), "errors")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthorizationError").append(')')
  }

  /**
   * Missing fields stay null, so {} gives AuthorizationError(null, null). A repeated name keeps
   * its last value, and unknown names are skipped together with their values.
   */
  override fun fromJson(reader: JsonReader): AuthorizationError {
    var errors: List<Error>? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = nullableListOfErrorAdapter.fromJson(reader)
        1 -> success = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorizationError(
        errors = errors,
        success = success
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthorizationError?) {
    // A null top-level value is rejected, and callers that need null must wrap the adapter with
    // nullSafe(). Null fields are still passed to their field adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    nullableListOfErrorAdapter.toJson(writer, value_.errors)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
