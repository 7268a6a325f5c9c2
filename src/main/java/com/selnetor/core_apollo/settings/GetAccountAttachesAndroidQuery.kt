/*
 * Defines a GraphQL query with no variables that fetches the `me` object's __typename, fbId and
 * googleId through Apollo. When a request is sent, composeRequestBody builds the body from the
 * operation ID, name and query text. When a response arrives, every parse overload ends in
 * SimpleOperationResponseParser, which reads the response through responseFieldMapper into
 * Data.invoke, and that in turn calls Me.invoke for the nested object. Each marshaller writes the
 * same fields back in the same order, using the same companion RESPONSE_FIELDS arrays.
 */
package com.selnetor.core_apollo.settings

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetAccountAttachesAndroidQuery : Query<GetAccountAttachesAndroidQuery.Data, GetAccountAttachesAndroidQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * The query's data type and its wrapped type are both Data, so the value passes through
   * unchanged, including null.
   */
  override fun wrapData(data: GetAccountAttachesAndroidQuery.Data?): GetAccountAttachesAndroidQuery.Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<GetAccountAttachesAndroidQuery.Data> {
    return ResponseFieldMapper { responseReader ->
      GetAccountAttachesAndroidQuery.Data.invoke(responseReader)
    }
  }

  /**
   * The ByteString and no-adapter overloads below all funnel into this one: a ByteString is
   * wrapped in an okio Buffer, and a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetAccountAttachesAndroidQuery.Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<GetAccountAttachesAndroidQuery.Data> =
    parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetAccountAttachesAndroidQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * rather than relying on a persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this, autoPersistQueries =  autoPersistQueries, withQueryDocument =  withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters)

  /**
   * __typename defaults to "User", but parsing always passes the value read from the response;
   * fbId and googleId may be null when the user has no such link.
   */
  data class Me(val __typename: String = "User", val fbId: String?, val googleId: String?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.fbId)
        writer.writeString(RESPONSE_FIELDS[2], this.googleId)
      }
    }

    companion object {
      /**
       * Index order matters, because invoke and marshaller address fields by positions 0 to 2. The
       * fourth argument marks fbId and googleId as optional and __typename as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("fbId", "fbId",
          null, true, null), ResponseField.forString("googleId", "googleId", null,
          true, null))

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Me {
        // The !! throws a NullPointerException if the response lacks __typename, in line with its
        // non-optional declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fbId = reader.readString(RESPONSE_FIELDS[1])
        val googleId = reader.readString(RESPONSE_FIELDS[2])
        return Me(__typename, fbId, googleId)
      }
    }
  }

  data class Data(val me: Me) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.me.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("me", "me",
          null, false, null))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Data {
        // A null or missing me fails the whole parse with a NullPointerException instead of
        // producing a Data holding a null user.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          GetAccountAttachesAndroidQuery.Me.invoke(reader)
        }!!
        return Data(me)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "87f0a07fb746dcedcbb747be3ae5279837a73d0d97bbbc850294bdf3230b6e9d"

    /**
     * The minified text is what queryDocument returns, and it is what the request body carries
     * when withQueryDocument is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetAccountAttachesAndroid {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    fbId\n"
        + "    googleId\n"
        + "  }\n"
        + "}")

    /**
     * This name must stay equal to the operation name written inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
     override fun name(): String {
        return "GetAccountAttachesAndroid"
      }
    }
  }
}
