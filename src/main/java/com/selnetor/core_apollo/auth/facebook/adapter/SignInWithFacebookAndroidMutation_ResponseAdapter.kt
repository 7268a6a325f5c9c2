/*
 * Converts between JSON and the mutation's response classes, with one adapter object for each
 * nesting level. Data reads signInWithFacebook, which reads token and signInTransaction, which
 * reads amount. Each fromJson loops on selectName against its RESPONSE_NAMES and fills nullable
 * locals until it gets an index no branch handles. It then builds the class, forcing required
 * fields with !!. toJson writes the same names in the same order. Nested objects pass through
 * obj(), and the optional transaction also passes through nullable().
 */
package com.selnetor.core_apollo.auth.facebook.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.facebook.SignInWithFacebookAndroidMutation

public object SignInWithFacebookAndroidMutation_ResponseAdapter {
  public object Data : Adapter<SignInWithFacebookAndroidMutation.Data> {
    /**
     * selectName returns a position in this list, and the when branches match those positions, so
     * order and index must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "signInWithFacebook"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignInWithFacebookAndroidMutation.Data {
      var _signInWithFacebook: SignInWithFacebookAndroidMutation.SignInWithFacebook? = null
      // The loop exits on any selectName result other than 0, which happens once this object has
      // no more matching fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _signInWithFacebook = SignInWithFacebook.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // !! throws if the object had no signInWithFacebook field, so a reply of {} fails here
      // rather than yielding a partial Data.
      return SignInWithFacebookAndroidMutation.Data(
        signInWithFacebook = _signInWithFacebook!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignInWithFacebookAndroidMutation.Data
    ) {
      // Only the field pair is written here; the enclosing braces come from the obj() wrapper, as
      // used in adapter().
      writer.name("signInWithFacebook")
      SignInWithFacebook.obj().toJson(writer, customScalarAdapters,
          value.signInWithFacebook)
    }
  }

  public object SignInWithFacebook : Adapter<SignInWithFacebookAndroidMutation.SignInWithFacebook>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
      "token",
      "signInTransaction"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignInWithFacebookAndroidMutation.SignInWithFacebook {
      var _token: String? = null
      var _signInTransaction: SignInWithFacebookAndroidMutation.SignInTransaction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null instead of passing it to SignInTransaction. A
          // missing key also leaves the local null.
          1 -> _signInTransaction = SignInTransaction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only token is forced; a reply lacking token throws, while a lacking transaction is
      // accepted.
      return SignInWithFacebookAndroidMutation.SignInWithFacebook(
        token = _token!!,
        signInTransaction = _signInTransaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignInWithFacebookAndroidMutation.SignInWithFacebook
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("signInTransaction")
      // The key is always written, as JSON null when value.signInTransaction is null.
      SignInTransaction.obj().nullable().toJson(writer,
          customScalarAdapters, value.signInTransaction)
    }
  }

  public object SignInTransaction : Adapter<SignInWithFacebookAndroidMutation.SignInTransaction> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "amount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignInWithFacebookAndroidMutation.SignInTransaction {
      var _amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter reads any JSON number, so an integer like 5 becomes 5.0.
          0 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // amount is required; a transaction object without it throws instead of defaulting to zero.
      return SignInWithFacebookAndroidMutation.SignInTransaction(
        amount = _amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignInWithFacebookAndroidMutation.SignInTransaction
    ) {
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
