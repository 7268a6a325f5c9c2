/*
 * Converts the JSON response of the accept-invite mutation to and from
 * AcceptUserInviteAndroidMutation models. Data.fromJson reads the acceptUserInvite object through
 * AcceptUserInvite, which reads an optional transaction through Transaction, which reads its
 * amount as a Double; toJson walks the same chain. Each nested adapter is wrapped in obj(), which
 * opens and closes the JSON object, so these methods handle only the fields inside it.
 */
package com.selnetor.core_apollo.invitations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.AcceptUserInviteAndroidMutation

object AcceptUserInviteAndroidMutation_ResponseAdapter {
  object AcceptUserInvite : Adapter<AcceptUserInviteAndroidMutation.AcceptUserInvite> {
    /**
     * selectName returns a key's index in this list, so the when branches below depend on its
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "transaction"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcceptUserInviteAndroidMutation.AcceptUserInvite {
      // Stays null when the key is absent or holds JSON null, because of nullable(), so a response
      // without a transaction still parses.
      var transaction: AcceptUserInviteAndroidMutation.Transaction? = null
      while(true) {
        // Each pass reads one matching key, and any result other than 0 ends the loop; a repeated
        // key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = Transaction.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AcceptUserInviteAndroidMutation.AcceptUserInvite(
        transaction = transaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptUserInviteAndroidMutation.AcceptUserInvite,
    ) {
      writer.name("transaction")
      Transaction.obj().nullable().toJson(writer, customScalarAdapters,
          value.transaction)
    }
  }

  object Transaction : Adapter<AcceptUserInviteAndroidMutation.Transaction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcceptUserInviteAndroidMutation.Transaction {
      // Unlike transaction, amount has no nullable() wrapper, so a missing amount reaches the !!
      // below and throws NullPointerException; {"amount": 12.5} yields Transaction(amount = 12.5).
      var amount: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcceptUserInviteAndroidMutation.Transaction(
        amount = amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptUserInviteAndroidMutation.Transaction,
    ) {
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  object Data : Adapter<AcceptUserInviteAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "acceptUserInvite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcceptUserInviteAndroidMutation.Data {
      var acceptUserInvite: AcceptUserInviteAndroidMutation.AcceptUserInvite? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required: a missing key leaves null here for the !! in the constructor call to throw
          // on.
          0 -> acceptUserInvite = AcceptUserInvite.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AcceptUserInviteAndroidMutation.Data(
        acceptUserInvite = acceptUserInvite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptUserInviteAndroidMutation.Data,
    ) {
      // Writes only the name and value; the enclosing braces come from the caller's obj() wrapper.
      writer.name("acceptUserInvite")
      AcceptUserInvite.obj().toJson(writer, customScalarAdapters, value.acceptUserInvite)
    }
  }
}
