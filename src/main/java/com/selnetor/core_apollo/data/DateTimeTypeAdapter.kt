package com.selnetor.core_apollo.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * The DateTime scalar: sent as ISO-8601 UTC with milliseconds ("2024-05-01T10:15:30.000Z"); read
 * from any ISO-8601 date-time (with or without offset, UTC when absent, with or without fraction)
 * or from epoch milliseconds.
 */
class DateTimeTypeAdapter : Adapter<Date> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        val value = reader.nextString()!!
        return value.toLongOrNull()?.let { Date(it) } ?: Date.from(Instant.from(PARSER.parse(value)))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        writer.value(FORMATTER.format(value.toInstant()))
    }

    private companion object {
        val PARSER: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC)
        val FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}
