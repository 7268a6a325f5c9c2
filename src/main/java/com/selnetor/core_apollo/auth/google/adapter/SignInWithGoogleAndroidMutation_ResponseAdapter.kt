/*
 * Converts the JSON reply of the SignInWithGoogleAndroid mutation to the nested data classes and
 * back, with one adapter per class. Each fromJson loops over selectName against its
 * RESPONSE_NAMES, stores a field by the returned index and stops on any other value. It then
 * builds the class, asserting required fields with !!. Each toJson writes the same fields in list
 * order; the object braces come from the obj() wrapper at each call site, so these methods handle
 * only the fields inside.
 */
package com.selnetor.core_apollo.auth.google.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.google.SignInWithGoogleAndroidMutation

object SignInWithGoogleAndroidMutation_ResponseAdapter {
  object Data : Adapter<SignInWithGoogleAndroidMutation.Data> {
    /**
     * The position of a name here is the number its when-branch matches, so both must change
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "signInWithGoogle"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleAndroidMutation.Data {
      // Starts null so a missing field can be noticed after the loop.
      var _signInWithGoogle: SignInWithGoogleAndroidMutation.SignInWithGoogle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _signInWithGoogle = SignInWithGoogle.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when the reply had no signInWithGoogle field.
      return SignInWithGoogleAndroidMutation.Data(
        signInWithGoogle = _signInWithGoogle!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SignInWithGoogleAndroidMutation.Data) {
      writer.name("signInWithGoogle")
      SignInWithGoogle.obj().toJson(writer, customScalarAdapters, value.signInWithGoogle)
    }
  }

  object SignInWithGoogle : Adapter<SignInWithGoogleAndroidMutation.SignInWithGoogle> {
    /**
     * For example, a "signInTransaction" key yields index 1 and lands in the second branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "token",
      "signInTransaction"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleAndroidMutation.SignInWithGoogle {
      var _token: String? = null
      var _signInTransaction: SignInWithGoogleAndroidMutation.SignInTransaction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into Kotlin null instead of passing it to the object
          // parser.
          1 -> _signInTransaction = SignInTransaction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // token is required; signInTransaction stays null whether its key was absent or held null.
      return SignInWithGoogleAndroidMutation.SignInWithGoogle(
        token = _token!!,
        signInTransaction = _signInTransaction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SignInWithGoogleAndroidMutation.SignInWithGoogle) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("signInTransaction")
      // Writes JSON null when there is no transaction.
      SignInTransaction.obj().nullable().toJson(writer, customScalarAdapters, value.signInTransaction)
    }
  }

  object SignInTransaction : Adapter<SignInWithGoogleAndroidMutation.SignInTransaction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleAndroidMutation.SignInTransaction {
      var _amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing amount throws NullPointerException here.
      return SignInWithGoogleAndroidMutation.SignInTransaction(
        amount = _amount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SignInWithGoogleAndroidMutation.SignInTransaction) {
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
