/*
 * Parses and writes the response of SetDailyStepsAndroidMutation, whose data holds one nullable
 * setDailySteps object carrying only __typename. Data hands that object to SetDailySteps, wrapped
 * by obj() for the braces and by nullable() so that a JSON null becomes a null property instead of
 * an error. SetDailySteps itself requires __typename and throws when it is absent.
 */
package com.selnetor.core_apollo.steps.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.steps.SetDailyStepsAndroidMutation

object SetDailyStepsAndroidMutation_ResponseAdapter {
  object Data : Adapter<SetDailyStepsAndroidMutation.Data> {
    /**
     * The when branch with index 0 below refers to this entry.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "setDailySteps"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetDailyStepsAndroidMutation.Data {
      var _setDailySteps: SetDailyStepsAndroidMutation.SetDailySteps? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If setDailySteps never appears, the variable stays null, the same result as an
          // explicit null.
          0 -> _setDailySteps = SetDailySteps.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetDailyStepsAndroidMutation.Data(
        setDailySteps = _setDailySteps
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDailyStepsAndroidMutation.Data
    ) {
      writer.name("setDailySteps")
      // Mirrors fromJson: a null setDailySteps is written as JSON null.
      SetDailySteps.obj().nullable().toJson(writer, customScalarAdapters,
          value.setDailySteps)
    }
  }

  object SetDailySteps : Adapter<SetDailyStepsAndroidMutation.SetDailySteps> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetDailyStepsAndroidMutation.SetDailySteps {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when a non-null setDailySteps object lacks __typename.
      return SetDailyStepsAndroidMutation.SetDailySteps(
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetDailyStepsAndroidMutation.SetDailySteps
    ) {
      // Only __typename is written, matching the single field the mutation document selects.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
