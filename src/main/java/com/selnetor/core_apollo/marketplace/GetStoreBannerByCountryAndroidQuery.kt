/*
 * Defines an Apollo GraphQL query that sends one country string and reads back a store banner
 * holding a nested banner with a url. Apollo uses the class's document, name, id and variables to
 * compose the request body. Replies go through SimpleOperationResponseParser, which calls
 * responseFieldMapper. Data then reads GetStoreBannerByCountry, which reads Banner, each by index
 * into its own RESPONSE_FIELDS array. Each nested type's marshaller writes the same fields back in
 * that array's order, and every field read uses !!, so a null or missing value throws.
 */
package com.selnetor.core_apollo.marketplace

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode depend only on country, the sole constructor property, so two queries for
 * the same country compare equal.
 */
data class GetStoreBannerByCountryAndroidQuery(val country: String) : Query<GetStoreBannerByCountryAndroidQuery.Data, GetStoreBannerByCountryAndroidQuery.Data, Operation.Variables> {
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            // A new map is built on every call, so callers cannot change the query's variables
            // through it.
            val result = mutableMapOf<String, Any?>()
            result["country"] = country
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("country", country)
            }
        }

    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Returns its argument unchanged because the raw and wrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * All four parse overloads end in SimpleOperationResponseParser: overloads without adapters
     * use ScalarTypeAdapters.DEFAULT, and ByteString input is first copied into an okio Buffer.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Always sends the full query text and never requests automatic persisted queries; only the
     * last overload lets the caller choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Returns the same literal as OPERATION_ID in the companion, so the two must be kept
     * identical.
     */
    override fun operationId(): String {
        return "b0ba8c10476c92667ff8fecdfbcd70af3a2a8548ddd2bd9e1e24949e855bf92d"
    }

    data class Data(val getStoreBannerByCountry: GetStoreBannerByCountry) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.getStoreBannerByCountry.marshaller())
            }
        }

        companion object {
            /**
             * The argument map tells Apollo to take the country argument from the variable named
             * country rather than a literal; the false flag marks the field as not optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("getStoreBannerByCountry", "getStoreBannerByCountry", mapOf<String, Any>(
                    "country" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "country"
                    )
                ), false, null)
            )

            /**
             * The !! throws a NullPointerException when the reply has getStoreBannerByCountry as
             * null or missing.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) {
                    GetStoreBannerByCountry.invoke(it)
                }!!)
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface that responseFieldMapper hands to
             * the parser.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The "StoreBanner" default applies only when built in code; invoke always passes the
     * __typename read from the reply.
     */
    data class GetStoreBannerByCountry(val  __typename: String = "StoreBanner", val banner: Banner) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename)
                // Index 0 is __typename and index 1 is banner, matching the order of
                // RESPONSE_FIELDS below.
                writer.writeObject(RESPONSE_FIELDS[1], this.banner.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename", null, false, null),
                ResponseField.forObject("banner", "banner", null, false, null)
            )

            /**
             * Fields are read in array order, and either !! throws if the server returns null for
             * __typename or banner.
             */
            operator fun invoke(reader: ResponseReader): GetStoreBannerByCountry {
                return GetStoreBannerByCountry(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { Banner.invoke(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetStoreBannerByCountry> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The "Media" default is used only for instances built in code; parsed instances carry the
     * server's __typename.
     */
    data class Banner(val  __typename: String = "Media", val url: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename)
                writer.writeString(RESPONSE_FIELDS[1], url)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null)
            )

            /**
             * Both strings are required: a null url or __typename in the reply throws instead of
             * producing a Banner.
             */
            operator fun invoke(reader: ResponseReader): Banner {
                return Banner(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Banner> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "b0ba8c10476c92667ff8fecdfbcd70af3a2a8548ddd2bd9e1e24949e855bf92d"

        /**
         * The dollar signs are escaped so Kotlin does not interpolate them, and String! declares
         * country non-null, matching the non-null Kotlin property.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetStoreBannerByCountryAndroid(\$country: String!) {\n" +
                "  getStoreBannerByCountry(country: \$country) {\n" +
                "    __typename\n" +
                "    banner {\n" +
                "      __typename\n" +
                "      url\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returns the operation name declared at the head of QUERY_DOCUMENT, so renaming one means
         * renaming the other.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "GetStoreBannerByCountryAndroid"
        }
    }
}
