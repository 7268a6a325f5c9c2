/*
 * Converts Error to and from JSON. Reading matches each name against three options and decodes the
 * value with one shared nullable string adapter. Writing emits the three fields in a fixed order.
 */
package com.selnetor.feature_fit_bit.data.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Error>() {
  /**
   * Positions 0, 1 and 2 map to errorType, message and fieldName in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorType",
      "message",
      "fieldName")

  /**
   * One adapter serves all three fields because they are all nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorType")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')')
  }

  /**
   * Absent fields stay null, so {"message":"x"} gives Error(null, "x", null). Repeated names keep
   * the last value.
   */
  override fun fromJson(reader: JsonReader): Error {
    var errorType: String? = null
    var message: String? = null
    var fieldName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorType = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> fieldName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Error(
        errorType = errorType,
        message = message,
        fieldName = fieldName
    )
  }

  /**
   * A null Error is rejected here, while null fields are handed to the string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorType")
    nullableStringAdapter.toJson(writer, value_.errorType)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("fieldName")
    nullableStringAdapter.toJson(writer, value_.fieldName)
    writer.endObject()
  }
}
