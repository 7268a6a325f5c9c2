/*
 * Describes one GraphQL query that fetches a user's step and points history, serializes its
 * request and parses its response. The class holds the single input and exposes it as the
 * operation's variables. It also supplies the identifier, document and name that the request-body
 * composer reads. Parsing goes from the parse overloads through SimpleOperationResponseParser to
 * Data.invoke, which calls GetUserHistory.invoke for the nested object. Each class's
 * RESPONSE_FIELDS array is shared by its reader and writer, so both touch fields by the same
 * index.
 */
package com.selnetor.core_apollo.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.selnetor.core_apollo.type.GetUserHistoryInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two queries are equal and hash alike when their inputs are equal.
 */
data class GetPointsAndStepsHistoryAndroidQuery(val input: GetUserHistoryInput) : Query<GetPointsAndStepsHistoryAndroidQuery.Data, GetPointsAndStepsHistoryAndroidQuery.Data, Operation.Variables> {
    /**
     * Kept out of Java serialization, so the anonymous object is not written along with the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call holding one entry, the query's input under the key
        // "input".
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["input"] = this@GetPointsAndStepsHistoryAndroidQuery.input
            return result
        }

        override fun marshaller(): InputFieldMarshaller =
            object: InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Nests the input's own marshalled fields under "input", matching the $input
                    // variable in QUERY_DOCUMENT.
                    writer.writeObject("input", this@GetPointsAndStepsHistoryAndroidQuery.input.marshaller())
                }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object: ResponseFieldMapper<Data> {
            // Delegates to Data.invoke, the same path that Data.Mapper uses.
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Every other parse overload ends here; a ByteString is first copied into a new Buffer, and
     * the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Defaults to a body that does not use persisted queries and does carry the full query
     * document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * getUserHistory is nullable because its response field is declared optional (the true in
     * forObject).
     */
    data class Data(val getUserHistory: GetUserHistory?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            dataWriter: ResponseWriter ->
            dataWriter.writeObject(RESPONSE_FIELDS[0], this@Data.getUserHistory?.marshaller())
        }

        companion object {
            /**
             * The arguments map binds the field's input argument to the operation variable named
             * "input" rather than a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("getUserHistory", "getUserHistory", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> =
                object: ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
            operator fun invoke(reader: ResponseReader): Data {
                // A null getUserHistory from the reader yields Data with a null field instead of
                // failing.
                return Data(
                    getUserHistory = reader.readObject<GetUserHistory>(RESPONSE_FIELDS[0]) { reader ->
                        GetUserHistory.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * __typename defaults to "UserHistory", so callers can build an instance from the two numbers
     * alone.
     */
    data class GetUserHistory(
        val `__typename`: String = "UserHistory",
        val stepsAmount: Double,
        val spentPoints: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            dataWriter: ResponseWriter ->
            dataWriter.writeString(RESPONSE_FIELDS[0], this@GetUserHistory.`__typename`)
            // Indices 1 and 2 must stay aligned with the RESPONSE_FIELDS order below, or values
            // land under the wrong keys.
            dataWriter.writeDouble(RESPONSE_FIELDS[1], this@GetUserHistory.stepsAmount)
            dataWriter.writeDouble(RESPONSE_FIELDS[2], this@GetUserHistory.spentPoints)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("stepsAmount", "stepsAmount", null, false, null),
                ResponseField.forDouble("spentPoints", "spentPoints", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<GetUserHistory> =
                object: ResponseFieldMapper<GetUserHistory> {
                    override fun map(responseReader: ResponseReader): GetUserHistory = GetUserHistory.invoke(responseReader)
            }
            /**
             * All three fields are declared non-optional, so the !! turns a missing or null value
             * into a NullPointerException instead of a half-built object.
             */
            operator fun invoke(reader: ResponseReader): GetUserHistory {
                return GetUserHistory(
                    `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
                    stepsAmount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    spentPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it must stay paired with the exact QUERY_DOCUMENT text.
         */
        const val OPERATION_ID: String = "9a47a6156eb4ab63759a7ea5db0d3ba58240a316c5c20f0227461440dc6c9aba"
        /**
         * ${'$'} emits a literal dollar sign inside the raw string, since a bare $input would be
         * read as a Kotlin template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      query GetPointsAndStepsHistoryAndroid(${'$'}input: GetUserHistoryInput!) {
        getUserHistory(input: ${'$'}input) {
          __typename
          stepsAmount
          spentPoints
        }
      }
      """)
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "GetPointsAndStepsHistoryAndroid"
        }
    }

    /**
     * Data is both the parsed and the returned type here, so the parsed value is passed through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data
}
