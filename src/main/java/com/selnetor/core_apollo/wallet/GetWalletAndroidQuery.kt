/*
 * Declares a GraphQL query with no variables that fetches the caller's wallet, namely its typename
 * and balance, plus the types that read and write its result through the Apollo runtime. For a
 * request, composeRequestBody passes the query object to OperationRequestBodyComposer, which takes
 * the text, variables, name and operation id from the query's own methods. For a response, every
 * parse overload ends in SimpleOperationResponseParser, which reads through Data.Mapper, then
 * Data.invoke, then GetMyWallet.invoke. Readers and marshallers both find fields by their index in
 * each RESPONSE_FIELDS array, so both sides must keep the same order.
 */
package com.selnetor.core_apollo.wallet

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public class GetWalletAndroidQuery() : Query<GetWalletAndroidQuery.Data, GetWalletAndroidQuery.Data,
        Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Data is both the raw and the wrapped result type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT; all four parse overloads end in the two-argument
     * BufferedSource version.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
            ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this,
            scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Writes the bytes into a new okio Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The arguments false and true turn off the automatic persisted-query flag and put the full
     * query text in the body.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
    scalarTypeAdapters
    )

    override fun operationId(): String = OPERATION_ID

    public data class GetMyWallet(
        public val __typename: String = "Wallet",
        public val balance: Double
    ) {
        /**
         * Writes fields by index: 0 is __typename and 1 is balance.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeDouble(RESPONSE_FIELDS[1], balance)
        }

        public companion object {
            /**
             * Both fields are marked non-optional; the fourth argument passes false for optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("balance", "balance", null, false, null)
            )

            public operator fun invoke(reader: ResponseReader): GetMyWallet {
                // The !! throws NullPointerException when the response leaves out or nulls a
                // field; for example, a null balance fails here before any GetMyWallet is built.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val balance = reader.readDouble(RESPONSE_FIELDS[1])!!
                return GetMyWallet(
                    __typename,
                    balance
        )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper so parsing code can build a GetMyWallet from a
             * reader.
             */
            public fun Mapper(): ResponseFieldMapper<GetMyWallet> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    public data class Data(
        public val getMyWallet: GetMyWallet
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // The nested wallet is written with its own marshaller, which mirrors the way it is
            // read.
            it.writeObject(RESPONSE_FIELDS[0], getMyWallet.marshaller())
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("getMyWallet", "getMyWallet", null, false, null)
            )

            public operator fun invoke(reader: ResponseReader): Data {
                // readObject hands the lambda a reader limited to the getMyWallet object; the !!
                // throws if the server returns null for it.
                val getMyWallet = reader.readObject<GetMyWallet>(RESPONSE_FIELDS[0]) { reader ->
                    GetMyWallet.invoke(reader)
                }!!
                return Data(
                    getMyWallet
        )
            }

            public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    public companion object {
        public const val OPERATION_ID: String = "38d7bff24db81414378c9702308b34b43638008980d22fc6864fd6bfdd2eaeb3"

        /**
         * The query text is minified once, when the companion object is initialized, and is what
         * goes into the request body when query text is included.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                query GetWalletAndroid {
                  getMyWallet {
                    __typename
                    balance
                  }
                }""".trimIndent())

        /**
         * This name matches the operation name inside QUERY_DOCUMENT.
         */
        public val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetWalletAndroid"
        }
    }
}
