/*
 * Defines a GraphQL query with no variables that fetches the current user's typename and creation
 * timestamp, and turns the JSON reply into Data and Me objects. Request bodies come from
 * OperationRequestBodyComposer using this operation. Replies flow through
 * SimpleOperationResponseParser, which calls Data.Mapper. Data.invoke then reads the me object and
 * hands the nested reader to Me.invoke. Each class keeps a RESPONSE_FIELDS array that its reader
 * and marshaller index into by position, so an array and its indexes must change together. The
 * createdAt value is read and written through the DATETIME custom scalar adapter in the
 * ScalarTypeAdapters passed in.
 */
package com.selnetor.core_apollo.user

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.selnetor.core_apollo.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

class GetCurrentUserCreatedAtAndroidQuery : Query<GetCurrentUserCreatedAtAndroidQuery.Data, GetCurrentUserCreatedAtAndroidQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Returns the data unchanged, because Data serves as both the raw and the wrapped type
   * parameter.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text is
   * placed in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Holds the single non-null me object that the query returns.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * The !! throws NullPointerException when the reply lacks me, in line with the field being
       * declared non-null in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  data class Me(
    val __typename: String = "User",
    val createdAt: Date
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast works only because index 1 was built with forCustomType; reordering
      // RESPONSE_FIELDS would make it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, createdAt)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null)
      )

      /**
       * Both fields are read from the reply here, so the User default for __typename applies only
       * to direct construction; a missing value for either field throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Me = Me(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        createdAt = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      )

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { reader ->
        Me.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "9f02d03a88c14d3281b6c65129cd8f59c4ca384869c2d69732607ea0f82a9d92"

    /**
     * The query is minified once, when the companion initializes, and queryDocument() returns this
     * text. The field names in it must match those the mappers read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCurrentUserCreatedAtAndroid {
      |  me {
      |    __typename
      |    createdAt
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Supplies the operation name returned by name(), kept identical to the name in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCurrentUserCreatedAtAndroid"
    }
  }
}
