/*
 * Parses yyyy-MM-dd strings from JSON into Date values, using the device's default locale.
 */
package com.selnetor.feature_fit_bit.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StringToDateAdapter : JsonAdapter<Date>() {

    private val dateFormat = SimpleDateFormat(SERVER_FORMAT, Locale.getDefault())

    companion object {
        const val SERVER_FORMAT = "yyyy-MM-dd"
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Date? = try {
        // SimpleDateFormat keeps mutable state, so every parse locks on the shared formatter.
        fun parse(text: String) = synchronized(dateFormat) { dateFormat.parse(text) }
        if (reader.peek() == JsonReader.Token.STRING) {
            val dateAsString = reader.nextString()
            parse(dateAsString)
        } else {
            // Tokens that are not strings, such as null or numbers, are consumed and give null, so
            // the reader stays in step.
            reader.skipValue()
            null
        }
    } catch (ex: Exception) {
        // A malformed string gives null instead of failing the whole parse.
        null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) = Unit
}
