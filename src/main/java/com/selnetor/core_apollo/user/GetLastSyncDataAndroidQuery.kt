/*
 * Describes one GraphQL query that sends a timezone string and reads back the server's last sync
 * date as a Date. The Apollo client takes the id, minified document and name from the companion
 * and serializes the timezone through the shared variables object. Response bytes in any form
 * reach SimpleOperationResponseParser through the parse overloads, which builds the result via
 * Data.Mapper and Data.invoke. Writing and reading Data both use one response field, so its index
 * and DATETIME type must match on both paths.
 */
package com.selnetor.core_apollo.user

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

data class GetLastSyncDataAndroidQuery(val timezone: String) :
    Query<GetLastSyncDataAndroidQuery.Data, GetLastSyncDataAndroidQuery.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID = "ccb1e5936966754012d3a25356d528e92c9845255cf44cffc1706970547f8356"
        /**
         * ${'$'} emits a literal dollar sign in the raw string, so $timezone reaches the server as
         * a GraphQL variable instead of a Kotlin template.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
      query GetLastSyncDataAndroid(${'$'}timezone: String!) {
        getLastSyncDate(timezone: ${'$'}timezone)
      }
    """)

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetLastSyncDataAndroid"
            }
        }
    }

    override fun operationId() = OPERATION_ID
    override fun queryDocument() = QUERY_DOCUMENT
    override fun name() = OPERATION_NAME
    /**
     * Data and the wrapped type are the same, so the parsed value, null included, passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun variables(): Operation.Variables = variables
    /**
     * Built once per instance and skipped by Java serialization. valueMap and marshaller both read
     * the constructor's timezone, so the map and the written JSON carry the same string.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            this["timezone"] = timezone
        }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("timezone", timezone)
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // ByteString input is copied into an okio Buffer so that every overload ends in the
        // BufferedSource parse.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // By default the full query document is sent and the persisted-query extension is left
        // out. The three-argument overload lets callers choose both.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(val getLastSyncDate: Date) : Operation.Data {

        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, getLastSyncDate)
        }

        companion object {

            /**
             * Index 0 is shared by marshaller and invoke. The argument is bound to the variable
             * timezone, false marks the field non-optional, and CustomType.DATETIME selects the
             * adapter that yields a Date.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forCustomType("getLastSyncDate", "getLastSyncDate", mapOf("timezone" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "timezone")), false, CustomType.DATETIME, null))

            /**
             * If the reader returns null for this field, the !! throws a NullPointerException
             * instead of building Data.
             */
            operator fun invoke(reader: ResponseReader): Data = GetLastSyncDataAndroidQuery.Data(getLastSyncDate = reader.readCustomType<Date>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!)

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

}
