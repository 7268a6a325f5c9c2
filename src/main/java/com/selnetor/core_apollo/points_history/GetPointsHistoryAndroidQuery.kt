/*
 * Defines an Apollo GraphQL query that asks for the caller's transaction history, with an optional
 * pagination input and a required timezone, and turns the JSON reply into a tree of immutable data
 * classes. On the way out, the private variables object supplies the arguments, and
 * composeRequestBody serialises them together with the minified query text. On the way in, every
 * parse overload ends at SimpleOperationResponseParser. That parser calls responseFieldMapper, and
 * from there each nested class's Mapper reads its fields through its own RESPONSE_FIELDS array.
 * Each marshaller walks the same arrays in reverse to write an object back out, so the index order
 * in each array has to stay the same for invoke and marshaller.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.selnetor.core_apollo.type.CustomType
import com.selnetor.core_apollo.type.PaginationInput
import com.selnetor.core_apollo.type.SourceType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Both properties take part in data-class equality, so two queries with the same pagination and
 * timezone compare equal; pagination defaults to an Input whose defined flag is false, which
 * leaves it out of the variables entirely.
 */
data class GetPointsHistoryAndroidQuery(
    val pagination: Input<PaginationInput> = Input.absent(),
    val timezone: String
) : Query<GetPointsHistoryAndroidQuery.Data, GetPointsHistoryAndroidQuery.Data, Operation.Variables> {

    /**
     * Returns the companion constant, which does not depend on pagination or timezone, so every
     * instance reports the same id.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * The document is minified once, when the companion initialises, and is then shared by every
     * instance.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The query's data type and its wrapped type are both Data, so no conversion is needed and the
     * parsed value passes straight through.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Hands out the object built when this query was constructed; its valueMap and marshaller read
     * pagination and timezone only when they are called.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // A new mapper is returned on each call, but it only delegates to Data.invoke, so the
        // extra instances hold no state.
        return Data.Mapper()
    }

    /**
     * Parses and returns an [com.apollographql.apollo.api.Response] of [T] from the given [source] using given [scalarTypeAdapters] and custom [com.apollographql.apollo.api.ScalarType] serialization

     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends here; the parser reads the envelope and calls
        // responseFieldMapper to build Data from the data section.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Parses and returns an [com.apollographql.apollo.api.Response] of [T] from the given [byteString] using given [scalarTypeAdapters] and custom [com.apollographql.apollo.api.ScalarType] serialization

     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is copied into an okio Buffer so that it can take the BufferedSource path
        // above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Parses and returns an [com.apollographql.apollo.api.Response] of [T] from the given [source]

     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // With ScalarTypeAdapters.DEFAULT, the DATETIME and OBJECTID custom scalars read in Result
        // and Source are converted by the default adapters only.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Parses and returns an [com.apollographql.apollo.api.Response] of [T] from the given [byteString]

     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Compose HTTP request body for this operation, with query document

     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
        // query text as well as the variables.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * Compose HTTP request body for this operation, with query document and with default [com.apollographql.apollo.api.ScalarType] adapters mapping

     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Compose HTTP request body for this operation using the given flags and [com.apollographql.apollo.api.ScalarType] adapters mapping

     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The composer reads the variables from this operation and serialises them with the given
        // scalar adapters.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * AsStep and AsOrder implement this, so each inline fragment that SourceEntity holds can write
     * itself back with its own marshaller.
     */
    interface SourceEntitySourceEntity {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Root of the response tree; the single field is non-null, so a reply without
     * getMyTransactionHistory fails in invoke instead of producing a Data.
     */
    data class Data(
        val getMyTransactionHistory: GetMyTransactionHistory
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], this.getMyTransactionHistory.marshaller())
            }
        }

        companion object {
            /**
             * Both arguments are marked kind Variable, so the field's argument values come from
             * the operation variables with the same names; those names must match the keys that
             * valueMap writes.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "getMyTransactionHistory",
                    "getMyTransactionHistory",
                    mapOf(
                        "pagination" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pagination"
                        ),
                        "timezone" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "timezone"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(
                reader: ResponseReader
            ): Data {
                // The trailing !! throws a NullPointerException if the server sends null for this
                // field, which the descriptor marks as non-optional.
                return Data(
                    reader.readObject(
                        RESPONSE_FIELDS[0])
                        { GetMyTransactionHistory.Mapper().map(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                // Named like a constructor so that call sites read Data.Mapper(); the lambda
                // simply forwards the reader to invoke.
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * One page of history: hasNext says whether another page exists, and page may be null, the
     * only nullable field in this class.
     */
    data class GetMyTransactionHistory(
        val __typename: String = "TransactionHistoryPaginationResult",
        val hasNext: Boolean,
        val page: Int?,
        val results: List<Result>
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this.hasNext)
                writer.writeInt(RESPONSE_FIELDS[2], this.page)
                // A null list writes nothing, because of the safe call; otherwise each Result
                // writes itself as a nested object.
                writer.writeList(RESPONSE_FIELDS[3], this.results) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Indices are used positionally by both invoke and marshaller: 0 typename, 1 hasNext,
             * 2 page, 3 results; only page is flagged optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNext", "hasNext", null, false, null),
                ResponseField.forInt("page", "page", null, true, null),
                ResponseField.forList("results", "results", null, false, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): GetMyTransactionHistory {
                // Arguments are passed by position, so their order must match the constructor
                // order __typename, hasNext, page, results.
                return GetMyTransactionHistory(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readList(RESPONSE_FIELDS[3]) {
                        // Each list item is read as a nested object through Result's mapper.
                        it.readObject {
                            Result.Mapper().map(it)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMyTransactionHistory> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * One dated group of transactions; date is a DATETIME custom scalar that must decode to
     * java.util.Date.
     */
    data class Result(
        val __typename: String = "TransactionHistory",
        val transactions: List<Transaction>,
        val date: Date
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeList(RESPONSE_FIELDS[1], this.transactions) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
                // The cast is needed because writeCustom takes a CustomTypeField, while the array
                // is typed as plain ResponseField; index 2 is created by forCustomType, so the
                // cast holds.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.date)
            }
        }

        companion object {
            /**
             * The date field carries CustomType.DATETIME, which selects the scalar adapter used to
             * decode and encode it.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("transactions", "transactions", null, false, null),
                ResponseField.forCustomType("date", "date", null, false, CustomType.DATETIME, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): Result {
                // Both the list and each of its elements are forced non-null, so a reply such as
                // transactions [t1, null] throws in the map step, not later.
                return Result(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) {
                        it.readObject {
                            Transaction.Mapper().map(it)
                        }
                    }!!.map { it!! },
                    reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Result> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * A single points movement; amount is a non-null Double and source describes where it came
     * from.
     */
    data class Transaction(
        val __typename: String = "Transaction",
        val amount: Double,
        val source: Source
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
                writer.writeObject(RESPONSE_FIELDS[2], this.source.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forObject("source", "source", null, false, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): Transaction {
                // A missing typename, amount or source throws here, because all three are forced
                // with !!.
                return Transaction(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!,
                    reader.readObject(
                        RESPONSE_FIELDS[2])
                    {
                        Source.Mapper().map(it)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Transaction> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Describes the origin of a transaction; id is an OBJECTID custom scalar held as Any, and
     * sourceEntity is null when the server sends none.
     */
    data class Source(
        val __typename: String = "Source",
        val id: Any?,
        val sourceEntity: SourceEntity?,
        val type: SourceType
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // id may be null here, since its descriptor is optional.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
                writer.writeObject(RESPONSE_FIELDS[2], this.sourceEntity?.marshaller())
                // The enum goes out as its raw string, which is the same form invoke reads back.
                writer.writeString(RESPONSE_FIELDS[3], this.type.rawValue)
            }
        }

        companion object {
            /**
             * type is declared with forEnum but is read as a string and then converted, so the
             * wire form is the enum's raw value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.OBJECTID, null),
                ResponseField.forObject("sourceEntity", "sourceEntity", null, true, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): Source {
                // id and sourceEntity are left nullable; only the typename and type are forced
                // with !!.
                return Source(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readObject<SourceEntity>(RESPONSE_FIELDS[2]) {
                        SourceEntity.Mapper().map(it)
                    },
                    reader.readString(RESPONSE_FIELDS[3])!!.let{ SourceType.safeValueOf(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Source> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * A polymorphic entity: asStep is filled only when the object's typename is Step, asOrder only
     * when it is Order, and any other typename leaves both null.
     */
    data class SourceEntity(
        val __typename: String = "SourceEntity",
        val asStep: AsStep?,
        val asOrder: AsOrder?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Fragments have no key of their own; their fields are written into the same
                // object as the typename above.
                writer.writeFragment(this.asStep?.marshaller())
                writer.writeFragment(this.asOrder?.marshaller())
            }
        }

        companion object {
            /**
             * Both fragment descriptors use __typename as their name and differ only in their type
             * condition; the reader checks the object's typename against that condition to decide
             * whether to run the fragment mapper.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(arrayOf("Step"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(arrayOf("Order"))
                    )
                )
            )

            operator fun invoke(
                reader: ResponseReader
            ): SourceEntity {
                // All three reads use the same reader, so each fragment's fields come from this
                // same JSON object and not from a nested one. For example, typename Order gives
                // asStep null and asOrder mapped.
                return SourceEntity(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readFragment<AsStep>(RESPONSE_FIELDS[1]) {
                        AsStep.Mapper().map(it)
                    },
                    reader.readFragment<AsOrder>(RESPONSE_FIELDS[2]) {
                        AsOrder.Mapper().map(it)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<SourceEntity> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * A snapshot of offer data attached to an order; bonus is optional.
     */
    data class OfferSnapshot(
        val __typename: String = "OfferData",
        val bonus: Bonus?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this.bonus?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("bonus", "bonus", null, true, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): OfferSnapshot {
                return OfferSnapshot(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<Bonus>(RESPONSE_FIELDS[1]) {
                        Bonus.Mapper().map(it)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<OfferSnapshot> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Bonus details shown on a transaction; transactionTitle may be null.
     */
    data class Bonus(
        val __typename: String = "BonusOfferData",
        val transactionTitle: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.transactionTitle)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("transactionTitle", "transactionTitle", null, true, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): Bonus {
                return Bonus(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<Bonus> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The Step variant of SourceEntity; trackedAmount is nullable and is read from the parent
     * object's fields.
     */
    data class AsStep(
        val __typename: String = "Step",
        val trackedAmount: Double?
    ) : SourceEntitySourceEntity {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeDouble(RESPONSE_FIELDS[1], this.trackedAmount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("trackedAmount", "trackedAmount", null, true, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): AsStep {
                // The typename is read again inside the fragment, so the same JSON key feeds both
                // SourceEntity and AsStep.
                return AsStep(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<AsStep> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The Order variant of SourceEntity; offerSnapshot is required, and invoke throws if it is
     * null.
     */
    data class AsOrder(
        val __typename: String = "Order",
        val offerSnapshot: OfferSnapshot
    ) : SourceEntitySourceEntity {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this.offerSnapshot.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("offerSnapshot", "offerSnapshot", null, false, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): AsOrder {
                // The !! on offerSnapshot turns a null snapshot in an Order into a
                // NullPointerException while parsing.
                return AsOrder(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1])
                    {
                        OfferSnapshot.Mapper().map(it)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<AsOrder> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so pagination, when present, comes before
            // timezone in the map.
            val map = LinkedHashMap<String, Any?>()
            // pagination is only sent when it was explicitly set
            if (this@GetPointsHistoryAndroidQuery.pagination.defined) {
                // An Input that is defined but holds a null value still adds the key, and its
                // value is sent as an explicit null.
                map["pagination"] = this@GetPointsHistoryAndroidQuery.pagination.value
            }
            // timezone is a non-null constructor property, so it is always present in the map.
            map["timezone"] = this@GetPointsHistoryAndroidQuery.timezone
            return map
        }

        // Must stay in step with valueMap: the same defined check on pagination and the same
        // unconditional timezone write.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                if (this@GetPointsHistoryAndroidQuery.pagination.defined) {
                    // A defined Input whose value is null passes a null marshaller, so pagination
                    // is written without any fields.
                    it.writeObject(
                        "pagination",
                        this@GetPointsHistoryAndroidQuery.pagination.value?.marshaller()
                    )
                }
                it.writeString("timezone", this@GetPointsHistoryAndroidQuery.timezone)
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId; it is a fixed string that does not depend on the
         * query variables.
         */
        const val OPERATION_ID =
            "795e5af63c5ee8761a9698393da4753370496f225dec527bfa23046f87d03e4e"
        /**
         * ${'$'} yields a literal dollar sign inside the raw string, so the variables appear as
         * $pagination and $timezone. Each selection set here must match the RESPONSE_FIELDS of the
         * class that reads it, so a field added here needs a matching descriptor and reader entry.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
        query GetPointsHistoryAndroid(${'$'}pagination: PaginationInput, ${'$'}timezone: String!) {
          getMyTransactionHistory(pagination: ${'$'}pagination, timezone: ${'$'}timezone) {
            __typename
            hasNext
            page
            results {
              __typename
              transactions {
                __typename
                amount
                source {
                  __typename
                  id
                  sourceEntity {
                    __typename
                    ... on Step {
                      trackedAmount
                    }
                    ... on Order {
                      offerSnapshot {
                        __typename
                        bonus {
                          __typename
                          transactionTitle
                        }
                      }
                    }
                  }
                  type
                }
              }
              date
            }
          }
        }
        """
        )
        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetPointsHistoryAndroid"
            }
        }
    }
}
