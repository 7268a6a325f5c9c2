package com.selnetor.core_apollo.profile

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
import com.selnetor.core_apollo.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetUserCountryCodeAndUserIDAndroidQuery : Query<GetUserCountryCodeAndUserIDAndroidQuery.Data, GetUserCountryCodeAndUserIDAndroidQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
                       scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
                       scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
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

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * AUTO GENERATED TYPE. DO NOT EDIT
     */
    data class Data(
        val me: Me
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
                }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
                    Me(reader)
                }!!

                return Data(
                    me = me
                )
            }

            fun Mapper() = object: ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return invoke(responseReader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "71eeddcf20bd6c9a0fbe0539629ed84465cc276e09984b4307e5df974718212a"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetUserCountryCodeAndUserIDAndroid {
          |  me {
          |    __typename
          |    _id
          |    profile {
          |      __typename
          |      address {
          |        __typename
          |        country
          |      }
          |      userId
          |    }
          |  }
          |}
          """.trimMargin()
              )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUserCountryCodeAndUserIDAndroid"
        }
    }

    /**
     * AUTO GENERATED TYPE. DO NOT EDIT
     */
    data class Me(
        val __typename: String = "User",
        val _id: Any,
        val profile: Profile
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    _id)
                writer.writeObject(RESPONSE_FIELDS[2], profile.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("_id", "_id",
                    null,false,CustomType.OBJECTID, null),
                ResponseField.forObject("profile", "profile", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Me {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val _id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as
                    ResponseField.CustomTypeField)!!
                val profile = reader.readObject<Profile>(RESPONSE_FIELDS[2]) { reader ->
                    Profile(reader)
                }!!

                return Me(
                    __typename = __typename,
                    _id = _id,
                    profile = profile
                )
            }

            fun Mapper() = object: ResponseFieldMapper<Me> {
                override fun map(responseReader: ResponseReader): Me {
                    return invoke(responseReader)
                }
            }
        }
    }

    /**
     * AUTO GENERATED TYPE. DO NOT EDIT
     */
    data class Profile(
        val __typename: String = "Profile",
        val address: Address?,
        val userId: Any
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], address?.marshaller())
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                    userId)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("address", "address", null, true, null),
                ResponseField.forCustomType("userId", "userId",
                    null,false,CustomType.OBJECTID, null)
            )

            operator fun invoke(reader: ResponseReader): Profile {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val address = reader.readObject<Address>(RESPONSE_FIELDS[1]) { reader ->
                    Address(reader)
                }
                val userId = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as
                    ResponseField.CustomTypeField)!!

                return Profile(
                    __typename = __typename,
                    address = address,
                    userId = userId
                )
            }

            fun Mapper() = object: ResponseFieldMapper<Profile> {
                override fun map(responseReader: ResponseReader): Profile {
                    return invoke(responseReader)
                }
            }
        }
    }

    /**
     * AUTO GENERATED TYPE. DO NOT EDIT
     */
    data class Address(
        val __typename: String = "Address",
        val country: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], country)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("country", "country", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Address {

                return Address(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    country = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper() = object: ResponseFieldMapper<Address> {
                override fun map(responseReader: ResponseReader): Address {
                    return invoke(responseReader)
                }
            }
        }
    }
}
