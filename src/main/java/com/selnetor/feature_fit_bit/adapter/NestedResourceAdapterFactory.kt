/*
 * Lets Moshi read and write a value that sits alone inside an object under one key named by a
 * NestedResource qualifier. Moshi asks the factory for an adapter, and the factory answers only
 * when that qualifier is present. It removes the qualifier and asks Moshi for the next adapter,
 * which handles the inner value. The nested adapter handles the wrapping object around it.
 */
package com.selnetor.feature_fit_bit.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class NestedResourceAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi
    ): JsonAdapter<*>? {
        val annotation = annotations.filterIsInstance<NestedResource>()
            .firstOrNull()
            ?: return null

        val key = annotation.key
        // The remaining annotations, without NestedResource, choose the delegate for the inner
        // value.
        val nextAnnotations = Types.nextAnnotations(annotations, NestedResource::class.java)
            ?: return null
        val delegate = moshi.nextAdapter<Any>(this, type, nextAnnotations)
        return NestedResourceAdapter(key, delegate)
    }

    private class NestedResourceAdapter(
        val key: String,
        val delegate: JsonAdapter<Any>
    ) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            var result: Any? = null

            reader.beginObject()
            while (reader.hasNext()) {
                // Only the field matching key is decoded, and every other field is skipped. If the
                // key appears twice, the last value wins. If the key is absent, fromJson returns
                // null.
                when (reader.selectName(JsonReader.Options.of(key))) {
                    0 -> result = delegate.fromJson(reader)
                    else -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            return result
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.beginObject()
            writer.name(key)
            delegate.toJson(writer, value)
            writer.endObject()
        }
    }
}
