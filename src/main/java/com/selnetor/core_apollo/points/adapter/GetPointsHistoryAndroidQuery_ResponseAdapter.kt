/*
 * Converts the JSON response of GetPointsHistoryAndroidQuery to and from its Kotlin data classes
 * through Apollo's Adapter interface, with one adapter per nesting level: Data holds
 * GetMyTransactionHistory, which holds Result entries, each with Transaction entries whose Source
 * may carry a SourceEntity with OnStep or OnOrder data, down to OfferSnapshot and Bonus. Each
 * fromJson stores fields in local nullables as selectName matches their names, then builds the
 * data class, so field order in the JSON does not matter. Each toJson writes fields in
 * RESPONSE_NAMES order, while the surrounding braces and brackets come from the obj() and list()
 * wrappers the parent applies. Dates and SourceType values go through adapters held elsewhere: the
 * one registered for DateTime in CustomScalarAdapters and SourceType_ResponseAdapter.
 */
package com.selnetor.core_apollo.points.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selnetor.core_apollo.points.GetPointsHistoryAndroidQuery
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.adapter.SourceType_ResponseAdapter
import java.util.Date

object GetPointsHistoryAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetPointsHistoryAndroidQuery.Data> {
    /**
     * A name's index in this list selects the branch taken in fromJson's when, so adding a field
     * means adding both a name here and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("getMyTransactionHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.Data {
      var _getMyTransactionHistory: GetPointsHistoryAndroidQuery.GetMyTransactionHistory? = null
      // Keeps reading until selectName gives an index with no branch, which ends this object's
      // fields; a field that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getMyTransactionHistory = GetMyTransactionHistory.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing getMyTransactionHistory into a NullPointerException instead of a
      // Data with a null required field.
      return GetPointsHistoryAndroidQuery.Data(
        getMyTransactionHistory = _getMyTransactionHistory!!
      )
    }

    /**
     * Writes only the field name and value; the braces of this object are written by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.Data) {
      writer.name("getMyTransactionHistory")
      GetMyTransactionHistory.obj().toJson(writer, customScalarAdapters, value.getMyTransactionHistory)
    }
  }

  object GetMyTransactionHistory : Adapter<GetPointsHistoryAndroidQuery.GetMyTransactionHistory> {
    /**
     * hasNext and results are required, while total and page may be null, matching the !! and
     * plain assignments in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasNext", "total", "page", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.GetMyTransactionHistory {
      var _hasNext: Boolean? = null
      var _total: Int? = null
      var _page: Int? = null
      var _results: List<GetPointsHistoryAndroidQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null, so total and page can be null or absent
          // without failing.
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads the JSON array and obj() reads each element as an object, giving one
          // Result per element.
          3 -> _results = Result.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only hasNext and results are forced with !!, so a response lacking either one fails here
      // with a NullPointerException.
      return GetPointsHistoryAndroidQuery.GetMyTransactionHistory(
        hasNext = _hasNext!!,
        total = _total,
        page = _page,
        results = _results!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.GetMyTransactionHistory) {
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("results")
      Result.obj().list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetPointsHistoryAndroidQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("transactions", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.Result {
      var _transactions: List<GetPointsHistoryAndroidQuery.Transaction>? = null
      var _date: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transactions = Transaction.obj().list().fromJson(reader, customScalarAdapters)
          // Fetches whatever adapter is registered for the DateTime scalar and asks it for a Date,
          // so how the JSON value becomes a Date is decided by that registered adapter.
          1 -> _date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both transactions and date are required; a Result without either fails with a
      // NullPointerException.
      return GetPointsHistoryAndroidQuery.Result(
        transactions = _transactions!!,
        date = _date!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.Result) {
      writer.name("transactions")
      Transaction.obj().list().toJson(writer, customScalarAdapters, value.transactions)
      writer.name("date")
      // Uses the same registered DateTime adapter as fromJson, so a written date reads back
      // through the same conversion.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.date)
    }
  }

  object Transaction : Adapter<GetPointsHistoryAndroidQuery.Transaction> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.Transaction {
      var _amount: Double? = null
      var _source: GetPointsHistoryAndroidQuery.Source? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter does not accept null, unlike trackedAmount in OnStep, so every
          // transaction needs a numeric amount.
          0 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _source = Source.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A transaction without amount or source fails here rather than producing a partial object.
      return GetPointsHistoryAndroidQuery.Transaction(
        amount = _amount!!,
        source = _source!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.Transaction) {
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("source")
      Source.obj().toJson(writer, customScalarAdapters, value.source)
    }
  }

  object Source : Adapter<GetPointsHistoryAndroidQuery.Source> {
    val RESPONSE_NAMES: List<String> = listOf("id", "sourceEntity", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.Source {
      var _id: String? = null
      var _sourceEntity: GetPointsHistoryAndroidQuery.SourceEntity? = null
      var _type: SourceType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the sourceEntity object so SourceEntity.fromJson can rewind and read
          // it once per fragment; nullable() lets a JSON null become a null sourceEntity.
          1 -> _sourceEntity = SourceEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _type = SourceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and sourceEntity may stay null; only type is forced with !!.
      return GetPointsHistoryAndroidQuery.Source(
        id = _id,
        sourceEntity = _sourceEntity,
        type = _type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.Source) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sourceEntity")
      // nullable() writes a JSON null when sourceEntity is null; otherwise the object is written
      // through SourceEntity.toJson.
      SourceEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.sourceEntity)
      writer.name("type")
      SourceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object SourceEntity : Adapter<GetPointsHistoryAndroidQuery.SourceEntity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.SourceEntity {
      var __typename: String? = null
      // This first pass reads only __typename, which decides below which fragment adapters run on
      // the rewound object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename neither fragment can be chosen, so its absence is reported as an
      // IllegalStateException.
      __typename ?: throw IllegalStateException("__typename was not found")
      var _onStep: GetPointsHistoryAndroidQuery.OnStep? = null
      // Matches when __typename is Step; for example, __typename "Order" skips this block and
      // fills onOrder below, and any other typename leaves both fragments null.
      if (possibleTypes("Step").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The object is buffered, so each fragment reads it again from the start
        reader.rewind()
        _onStep = OnStep.fromJson(reader, customScalarAdapters)
      }
      var _onOrder: GetPointsHistoryAndroidQuery.OnOrder? = null
      // Same check for the Order fragment; the rewind is needed again because the reader has moved
      // past the fields read by OnStep or the first pass.
      if (possibleTypes("Order").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onOrder = OnOrder.fromJson(reader, customScalarAdapters)
      }
      return GetPointsHistoryAndroidQuery.SourceEntity(
        __typename = __typename!!,
        onStep = _onStep,
        onOrder = _onOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.SourceEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight into this same object after __typename, with no
      // nested object, so the output has the flat shape that fromJson reads back by rewinding.
      if (value.onStep != null) {
        OnStep.toJson(writer, customScalarAdapters, value.onStep)
      }
      if (value.onOrder != null) {
        OnOrder.toJson(writer, customScalarAdapters, value.onOrder)
      }
    }
  }

  /**
   * Reads the Step fragment's fields from the rewound sourceEntity object; trackedAmount may be
   * null or absent.
   */
  object OnStep : Adapter<GetPointsHistoryAndroidQuery.OnStep> {
    val RESPONSE_NAMES: List<String> = listOf("trackedAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.OnStep {
      var _trackedAmount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _trackedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing trackedAmount gives an OnStep with a null value rather than an error.
      return GetPointsHistoryAndroidQuery.OnStep(trackedAmount = _trackedAmount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.OnStep) {
      writer.name("trackedAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.trackedAmount)
    }
  }

  object OnOrder : Adapter<GetPointsHistoryAndroidQuery.OnOrder> {
    val RESPONSE_NAMES: List<String> = listOf("offerSnapshot")

    /**
     * Reads the Order fragment's fields from the rewound sourceEntity object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.OnOrder {
      var _offerSnapshot: GetPointsHistoryAndroidQuery.OfferSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _offerSnapshot = OfferSnapshot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // offerSnapshot is required, so an Order entity without it fails with a
      // NullPointerException.
      return GetPointsHistoryAndroidQuery.OnOrder(
        offerSnapshot = _offerSnapshot!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.OnOrder) {
      writer.name("offerSnapshot")
      OfferSnapshot.obj().toJson(writer, customScalarAdapters, value.offerSnapshot)
    }
  }

  object OfferSnapshot : Adapter<GetPointsHistoryAndroidQuery.OfferSnapshot> {
    val RESPONSE_NAMES: List<String> = listOf("bonus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.OfferSnapshot {
      var _bonus: GetPointsHistoryAndroidQuery.Bonus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null bonus before obj() would try to read it as an
          // object.
          0 -> _bonus = Bonus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // bonus is optional, so an offer snapshot without one still builds.
      return GetPointsHistoryAndroidQuery.OfferSnapshot(
        bonus = _bonus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.OfferSnapshot) {
      writer.name("bonus")
      Bonus.obj().nullable().toJson(writer, customScalarAdapters, value.bonus)
    }
  }

  object Bonus : Adapter<GetPointsHistoryAndroidQuery.Bonus> {
    val RESPONSE_NAMES: List<String> = listOf("transactionTitle")

    /**
     * transactionTitle is read with NullableStringAdapter, so a null or missing title gives a
     * Bonus with a null title.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPointsHistoryAndroidQuery.Bonus {
      var _transactionTitle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transactionTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPointsHistoryAndroidQuery.Bonus(
        transactionTitle = _transactionTitle
      )
    }

    /**
     * Writes a JSON null for a null transactionTitle, which fromJson reads back as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPointsHistoryAndroidQuery.Bonus) {
      writer.name("transactionTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionTitle)
    }
  }
}
