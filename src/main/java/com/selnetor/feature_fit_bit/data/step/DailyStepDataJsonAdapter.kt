/*
 * Converts DailyStepData to and from a JSON object keyed by "dateTime" and "value", handing each
 * field to a Date or Int adapter taken from the supplied Moshi instance. Reading matches keys
 * against a fixed options list and builds the object from whatever it found, so missing keys stay
 * null.
 */
package com.selnetor.feature_fit_bit.data.step

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class DailyStepDataJsonAdapter(moshi: Moshi) : JsonAdapter<DailyStepData>() {
  /**
   * The order here sets the indices selectName returns below: 0 for "dateTime", 1 for "value", and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "value")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "dateTime")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DailyStepData").append(')') }

  override fun fromJson(reader: JsonReader): DailyStepData {
    var dateTime: Date? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"value": 12, "extra": true} sets value to 12, skips "extra" and leaves dateTime
      // null.
      when (reader.selectName(options)) {
        0 -> dateTime = nullableDateAdapter.fromJson(reader)
        1 -> value = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyStepData(
        dateTime = dateTime,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyStepData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTime")
    nullableDateAdapter.toJson(writer, value_.dateTime)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
