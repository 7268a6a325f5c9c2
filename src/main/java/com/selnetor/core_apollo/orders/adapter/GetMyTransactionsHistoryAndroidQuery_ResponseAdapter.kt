/*
 * Converts the JSON response of GetMyTransactionsHistoryAndroidQuery into its nested Kotlin
 * classes and writes those classes back to JSON. Each adapter reads one level and hands inner
 * objects to the next, from Data through GetMyTransactionHistory, Result, Transaction, Source and
 * SourceEntity, then for orders to OnOrder, OfferSnapshot, Banner and CouponCode. Every fromJson
 * gathers fields into local nullable variables while selectName matches known keys, then builds
 * the class and asserts required fields with !!. The adapters hold no state; only
 * customScalarAdapters is passed down, supplying the DateTime adapter and the variables used to
 * decide fragment types.
 */
package com.selnetor.core_apollo.orders.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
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
import com.selnetor.core_apollo.orders.GetMyTransactionsHistoryAndroidQuery
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

/**
 * @see GetMyTransactionsHistoryAndroidQuery
 */
object GetMyTransactionsHistoryAndroidQuery_ResponseAdapter {
    /**
     * @see GetMyTransactionsHistoryAndroidQuery.Data
     */
    object Data : Adapter<GetMyTransactionsHistoryAndroidQuery.Data> {
        /**
         * The position of a name in this list is the index selectName returns, so its order must
         * match the branches of the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "getMyTransactionHistory",
        )

        /**
         * Keys missing from RESPONSE_NAMES are skipped by the reader, and the loop ends once
         * selectName matches no further name; if a key appeared twice, the later value would
         * overwrite the earlier one.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.Data {
            var getMyTransactionHistory: GetMyTransactionsHistoryAndroidQuery.GetMyTransactionHistory? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested adapter so the reader enters and leaves the JSON
                    // object around GetMyTransactionHistory.fromJson.
                    0 -> getMyTransactionHistory = GetMyTransactionHistory.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If getMyTransactionHistory never appeared, the variable is still null and !! throws
            // NullPointerException, so the whole parse fails rather than yielding a partial Data.
            return GetMyTransactionsHistoryAndroidQuery.Data(
                getMyTransactionHistory = getMyTransactionHistory!!
            )
        }

        /**
         * No beginObject or endObject call here, so the caller must open and close the surrounding
         * JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.Data) {
            writer.name("getMyTransactionHistory")
            GetMyTransactionHistory.obj().toJson(writer, customScalarAdapters, value.getMyTransactionHistory)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.GetMyTransactionHistory
     */
    object GetMyTransactionHistory : Adapter<GetMyTransactionsHistoryAndroidQuery.GetMyTransactionHistory> {
        /**
         * Indices 0 to 3 map to page, hasNext, total and results; page and total may be JSON null,
         * hasNext and results may not.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "page",
            "hasNext",
            "total",
            "results",
        )

        /**
         * Example: {"page":2,"hasNext":true,"total":null,"results":[]} yields page 2, hasNext
         * true, total null and an empty results list; an empty array is accepted, while a missing
         * results key throws at the !! below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.GetMyTransactionHistory {
            var page: Int? = null
            var hasNext: Boolean? = null
            var total: Int? = null
            var results: List<GetMyTransactionsHistoryAndroidQuery.Result>? = null
            // The labeled break here and the plain break in the other adapters both leave the
            // while loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableIntAdapter maps a JSON null to a Kotlin null instead of failing.
                    0 -> page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and runs Result's object adapter on each element;
                    // null elements are not accepted.
                    3 -> results = Result.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // page and total pass through as possibly null, while hasNext and results must have
            // been read from the JSON.
            return GetMyTransactionsHistoryAndroidQuery.GetMyTransactionHistory(
                page = page,
                hasNext = hasNext!!,
                total = total,
                results = results!!
            )
        }

        /**
         * Fields are written in a fixed order, whatever order they were read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.GetMyTransactionHistory) {
            writer.name("page")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)

            writer.name("hasNext")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)

            writer.name("total")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)

            writer.name("results")
            Result.obj().list().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.Result
     */
    object Result : Adapter<GetMyTransactionsHistoryAndroidQuery.Result> {
        val RESPONSE_NAMES: List<String> = listOf(
            "transactions",
        )

        /**
         * Reading succeeds only if transactions is present; an empty array gives an empty list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.Result {
            var transactions: List<GetMyTransactionsHistoryAndroidQuery.Transaction>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> transactions = Transaction.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMyTransactionsHistoryAndroidQuery.Result(
                transactions = transactions!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.Result) {
            writer.name("transactions")
            Transaction.obj().list().toJson(writer, customScalarAdapters, value.transactions)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.Transaction
     */
    object Transaction : Adapter<GetMyTransactionsHistoryAndroidQuery.Transaction> {
        val RESPONSE_NAMES: List<String> = listOf(
            "source",
        )

        /**
         * source is required: a missing key fails at the !! below, and a JSON null fails inside
         * obj().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.Transaction {
            var source: GetMyTransactionsHistoryAndroidQuery.Source? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> source = Source.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMyTransactionsHistoryAndroidQuery.Transaction(
                source = source!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.Transaction) {
            writer.name("source")
            Source.obj().toJson(writer, customScalarAdapters, value.source)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.Source
     */
    object Source : Adapter<GetMyTransactionsHistoryAndroidQuery.Source> {
        val RESPONSE_NAMES: List<String> = listOf(
            "sourceEntity",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.Source {
            var sourceEntity: GetMyTransactionsHistoryAndroidQuery.SourceEntity? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole sourceEntity object so SourceEntity.fromJson can
                    // read __typename and then rewind over the same object; nullable() lets the
                    // key hold JSON null, giving a Source whose sourceEntity is null.
                    0 -> sourceEntity = SourceEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMyTransactionsHistoryAndroidQuery.Source(
                sourceEntity = sourceEntity
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.Source) {
            writer.name("sourceEntity")
            // The buffered form is kept on writing as well, so both directions use the same
            // wrapper.
            SourceEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.sourceEntity)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.SourceEntity
     */
    object SourceEntity : Adapter<GetMyTransactionsHistoryAndroidQuery.SourceEntity> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        /**
         * Reads the object in two passes over the buffered reader: first only __typename, then, if
         * the type qualifies as Order, all of OnOrder's fields again from the start of the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.SourceEntity {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter does not accept JSON null; a missing key instead leaves
                    // __typename null and is caught by the check below.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // onOrder stays null for any typename the condition rejects, so such an entity yields
            // a SourceEntity with only __typename set.
            var onOrder: GetMyTransactionsHistoryAndroidQuery.OnOrder? = null
            // evaluate tests __typename against the possible types, here only Order, using the
            // operation variables and adapter context; for "__typename":"Order" it holds and the
            // order fields are read.
            if (possibleTypes("Order").evaluate(
                customScalarAdapters.adapterContext.variables(),
                __typename,
                customScalarAdapters.adapterContext,
                null,
            )
            ) {
                // After the first pass the reader sits at the end of the object, so without rewind
                // OnOrder would find no fields; rewind relies on the buffering that obj(true) set
                // up.
                reader.rewind()
                onOrder = OnOrder.fromJson(reader, customScalarAdapters)
            }

            // __typename is known non-null here because of the check above, so no !! is needed.
            return GetMyTransactionsHistoryAndroidQuery.SourceEntity(
                __typename = __typename,
                onOrder = onOrder
            )
        }

        /**
         * OnOrder.toJson is called directly, not through obj(), so its fields go into the same
         * JSON object as __typename, mirroring how fromJson read both from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.SourceEntity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onOrder != null) {
                OnOrder.toJson(writer, customScalarAdapters, value.onOrder)
            }
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.OnOrder
     */
    object OnOrder : Adapter<GetMyTransactionsHistoryAndroidQuery.OnOrder> {
        val RESPONSE_NAMES: List<String> = listOf(
            "createdAt",
            "offerId",
            "offerSnapshot",
            "couponCode",
        )

        /**
         * Called by SourceEntity after rewind, so the reader also meets __typename, which is not
         * listed here and is skipped.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.OnOrder {
            var createdAt: Date? = null
            var offerId: String? = null
            var offerSnapshot: GetMyTransactionsHistoryAndroidQuery.OfferSnapshot? = null
            var couponCode: GetMyTransactionsHistoryAndroidQuery.CouponCode? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // createdAt is the DateTime custom scalar, decoded by the Date adapter that
                    // customScalarAdapters holds for DateTime.type.
                    0 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                    1 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> offerSnapshot = OfferSnapshot.obj().fromJson(reader, customScalarAdapters)
                    // nullable() checks for JSON null before obj() opens an object, so a null
                    // couponCode yields null rather than an error.
                    3 -> couponCode = CouponCode.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // createdAt, offerId and offerSnapshot must all have been read; couponCode may be
            // null.
            return GetMyTransactionsHistoryAndroidQuery.OnOrder(
                createdAt = createdAt!!,
                offerId = offerId!!,
                offerSnapshot = offerSnapshot!!,
                couponCode = couponCode
            )
        }

        /**
         * The same DateTime lookup as in fromJson converts the Date back to its JSON form.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.OnOrder) {
            writer.name("createdAt")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.createdAt)

            writer.name("offerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

            writer.name("offerSnapshot")
            OfferSnapshot.obj().toJson(writer, customScalarAdapters, value.offerSnapshot)

            writer.name("couponCode")
            CouponCode.obj().nullable().toJson(writer, customScalarAdapters, value.couponCode)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.CouponCode
     */
    object CouponCode : Adapter<GetMyTransactionsHistoryAndroidQuery.CouponCode> {
        val RESPONSE_NAMES: List<String> = listOf(
            "code",
            "url",
        )

        /**
         * Both fields are optional: a missing key and an explicit null both give null, so {}
         * yields a CouponCode with code and url null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.CouponCode {
            var code: String? = null
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMyTransactionsHistoryAndroidQuery.CouponCode(
                code = code,
                url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.CouponCode) {
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.OfferSnapshot
     */
    object OfferSnapshot : Adapter<GetMyTransactionsHistoryAndroidQuery.OfferSnapshot> {
        val RESPONSE_NAMES: List<String> = listOf(
            "price",
            "title",
            "titleV2",
            "banners",
        )

        /**
         * price uses DoubleAdapter, which reads any JSON number as a Double, so a price of 5
         * arrives as 5.0.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.OfferSnapshot {
            var price: Double? = null
            var title: String? = null
            var titleV2: String? = null
            var banners: List<GetMyTransactionsHistoryAndroidQuery.Banner?>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> titleV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() inside list() allows null elements while the list itself must be
                    // present; [null,{"url":"a"}] gives a two-element list whose first entry is
                    // null.
                    3 -> banners = Banner.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // price and banners must have been read; title and titleV2 may be null.
            return GetMyTransactionsHistoryAndroidQuery.OfferSnapshot(
                price = price!!,
                title = title,
                titleV2 = titleV2,
                banners = banners!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.OfferSnapshot) {
            writer.name("price")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.price)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("titleV2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleV2)

            writer.name("banners")
            Banner.obj().nullable().list().toJson(writer, customScalarAdapters, value.banners)
        }
    }

    /**
     * @see GetMyTransactionsHistoryAndroidQuery.Banner
     */
    object Banner : Adapter<GetMyTransactionsHistoryAndroidQuery.Banner> {
        val RESPONSE_NAMES: List<String> = listOf(
            "url",
        )

        /**
         * url is required: a JSON null fails in StringAdapter and a missing key fails at the !!
         * below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery.Banner {
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMyTransactionsHistoryAndroidQuery.Banner(
                url = url!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyTransactionsHistoryAndroidQuery.Banner) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
