/*
 * Describes the GetAvailableLanguagesAndroid GraphQL query to the Apollo runtime: its text, name,
 * id and empty variables, plus how responses become typed objects and back. Every parse overload
 * ends in SimpleOperationResponseParser with this operation, and responseFieldMapper() supplies
 * Data.Mapper, which reads the list and builds each GetAvailableLanguage from a nested reader. The
 * marshaller() methods walk the same RESPONSE_FIELDS arrays in the same order to write that data
 * out again. Request bodies are built by OperationRequestBodyComposer from this operation.
 */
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetAvailableLanguagesAndroidQuery : Query<GetAvailableLanguagesAndroidQuery.Data,
    GetAvailableLanguagesAndroidQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Raw and wrapped data share the Data type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh okio Buffer so the BufferedSource path does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the composed body carries
   * the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * One language entry; __typename has a default so instances can be built by hand without it.
   */
  data class GetAvailableLanguage(
    val __typename: String = "AvailableLanguages",
    val title: String,
    val code: String
  ) {
    // Fields are written in RESPONSE_FIELDS order, matching the order invoke reads them.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], code)
    }

    companion object {
      /**
       * Each field is a string whose response name equals its field name, with no arguments, and
       * is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("code", "code", null, false, null))

      operator fun invoke(reader: ResponseReader): GetAvailableLanguage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val title = reader.readString(RESPONSE_FIELDS[1])
        val code = reader.readString(RESPONSE_FIELDS[2])

        // The !! assertions make any missing field throw a NullPointerException instead of
        // yielding a partly filled object.
        return GetAvailableLanguage(
            __typename = __typename!!,
            title = title!!,
            code = code!!)
      }

      /**
       * Adapts invoke for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<GetAvailableLanguage> =
          ResponseFieldMapper.invoke { reader ->
            GetAvailableLanguage(reader)
          }
    }
  }

  data class Data(val getAvailableLanguages: List<GetAvailableLanguage>) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getAvailableLanguages) { value: List<GetAvailableLanguage>?, listItemWriter: ResponseWriter.ListItemWriter ->
        value?.forEach { list ->
          listItemWriter.writeObject(list.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("getAvailableLanguages", "getAvailableLanguages", null, false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs once per list element, and readObject hands it a reader scoped to that
        // element.
        val getAvailableLanguages = reader.readList<GetAvailableLanguage>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<GetAvailableLanguage> { reader ->
            GetAvailableLanguage(reader)
          }
        }

        // Both the list and every element are asserted non-null, so a response such as [{...},
        // null] fails with a NullPointerException.
        return Data(
            getAvailableLanguages = getAvailableLanguages!!.map { list -> list!! })
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9ebe9e7ae8c3194d6f8d1d75df231325e7eb158777bf05adcdb9a4434b8a2e2f"

    /**
     * trimMargin first strips the leading | markers, then the text is minified once when the
     * companion object initializes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetAvailableLanguagesAndroid {
        |  getAvailableLanguages {
        |    __typename
        |    title
        |    code
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAvailableLanguagesAndroid"
    }
  }
}
