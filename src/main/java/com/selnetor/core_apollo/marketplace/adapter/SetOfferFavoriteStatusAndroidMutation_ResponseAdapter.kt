/*
 * Converts the JSON response of the mutation that sets an offer's favorite status to and from its
 * Kotlin model. Data reads the required setOfferFavoriteStatus object through
 * SetOfferFavoriteStatus wrapped in obj(), which supplies the object's begin and end. That inner
 * adapter reads a single optional boolean. toJson writes the same two levels in the same order.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.SetOfferFavoriteStatusAndroidMutation

object SetOfferFavoriteStatusAndroidMutation_ResponseAdapter {
  object Data : Adapter<SetOfferFavoriteStatusAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setOfferFavoriteStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetOfferFavoriteStatusAndroidMutation.Data {
      var _setOfferFavoriteStatus:
          SetOfferFavoriteStatusAndroidMutation.SetOfferFavoriteStatus? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setOfferFavoriteStatus = SetOfferFavoriteStatus.obj().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // Throws at !! if the setOfferFavoriteStatus key was absent, because the variable is still
      // null.
      return SetOfferFavoriteStatusAndroidMutation.Data(
        setOfferFavoriteStatus = _setOfferFavoriteStatus!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetOfferFavoriteStatusAndroidMutation.Data
    ) {
      // Writes a name directly, so the caller must have an object open before calling toJson.
      writer.name("setOfferFavoriteStatus")
      SetOfferFavoriteStatus.obj().toJson(writer, customScalarAdapters,
          value.setOfferFavoriteStatus)
    }
  }

  object SetOfferFavoriteStatus : Adapter<SetOfferFavoriteStatusAndroidMutation.SetOfferFavoriteStatus> {
    val RESPONSE_NAMES: List<String> = listOf("isFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetOfferFavoriteStatusAndroidMutation.SetOfferFavoriteStatus {
      var _isFavorite: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter maps JSON null to Kotlin null, so isFavorite is null both for
          // {"isFavorite": null} and for an object with no isFavorite key. True or false pass
          // through unchanged.
          0 -> _isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetOfferFavoriteStatusAndroidMutation.SetOfferFavoriteStatus(
        isFavorite = _isFavorite
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetOfferFavoriteStatusAndroidMutation.SetOfferFavoriteStatus
    ) {
      writer.name("isFavorite")
      // Null is written as JSON null, so the isFavorite key appears in the output whatever the
      // value.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
    }
  }
}
