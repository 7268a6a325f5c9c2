/*
 * Defines a GraphQL query for the Apollo client that sends one required variable, "filter", and
 * reads back a list of transaction statistics, each with a type name, a count and a source type.
 * The outer class gives Apollo the operation id, the minified document and the name, and
 * OperationRequestBodyComposer uses these to build the request body. Parsing turns bytes into a
 * Buffer and passes it to SimpleOperationResponseParser, which calls responseFieldMapper().
 * Data.Mapper then reads each list entry through GetMyTransactionStatistic's mapper. The
 * marshallers write the same RESPONSE_FIELDS back out in the same index order, so each reader and
 * its matching writer must keep their arrays aligned.
 */
package com.selnetor.core_apollo.rewards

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.TransactionFilterInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetSocialRewardsStateAndroidQuery(
  val filter: TransactionFilterInput
) : Query<GetSocialRewardsStateAndroidQuery.Data, GetSocialRewardsStateAndroidQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value is passed through as it
   * is.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["filter"] = this@GetSocialRewardsStateAndroidQuery.filter
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Suppress("UNNECESSARY_SAFE_CALL", "DEPRECATION")
          @Throws(IOException::class)
          override fun marshal(writer: InputFieldWriter) {
        // The filter serializes itself through its own marshaller; the safe call is suppressed
        // because filter is declared non-null.
        writer.writeObject("filter", this@GetSocialRewardsStateAndroidQuery.filter?.marshaller())
      }
    }}

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the composed body
   * carries the query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data>
      = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new okio Buffer, so both overloads end in the same
   * BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val getMyTransactionStatistics: List<GetMyTransactionStatistic>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getMyTransactionStatistics) { it: List<GetMyTransactionStatistic>?, listItemWriter ->
        it?.forEach { listItemWriter.writeObject(it.marshaller()) } } }

    companion object {
      /**
       * The argument map marks "filter" as a reference to the operation variable named filter, not
       * a literal value, and the false flag declares the list non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("getMyTransactionStatistics", "getMyTransactionStatistics", mapOf<String, Any>(
            "filter" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "filter")
          ), false, null))

      /**
       * Both the list and each item are forced with !!, so a null list or a null entry throws
       * NullPointerException instead of producing a partial Data. For example, a response with two
       * entries yields two GetMyTransactionStatistic values in response order.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data(
            getMyTransactionStatistics = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                return@readList listItemReader.readObject { reader ->
                    return@readObject GetMyTransactionStatistic.invoke(reader)
                } }!!.map { it!! })
        }

      operator fun invoke(reader: ResponseReader): Data = Data.Mapper().map(reader)
    }
  }

  data class GetMyTransactionStatistic(
    val __typename: String = "TransactionStatistics",
    val count: Double,
    val sourceType: SourceType
  ) {
    /**
     * Fields are written in the order of RESPONSE_FIELDS, and sourceType is emitted as its
     * rawValue string, so the output can be read back by Mapper.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], count)
      writer.writeString(RESPONSE_FIELDS[2], sourceType.rawValue)}

    companion object {
      /**
       * sourceType is declared as an enum field but is read and written as a plain string and
       * converted by hand.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("count", "count", null, false, null),
            ResponseField.forEnum("sourceType", "sourceType", null, false, null))

      fun Mapper(): ResponseFieldMapper<GetMyTransactionStatistic> = ResponseFieldMapper { reader ->
          GetMyTransactionStatistic(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            count = reader.readDouble(RESPONSE_FIELDS[1])!!,
            sourceType = reader.readString(RESPONSE_FIELDS[2])!!.let { SourceType.safeValueOf(it) }
          )
        }
  
      operator fun invoke(reader: ResponseReader): GetMyTransactionStatistic = GetMyTransactionStatistic.Mapper().map(reader)
    }
  }

  companion object {
    /**
     * The fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "e66244f1a7cc104703daf7b7d085c6530f0be54789b3f8fd0a2e2723da9fae67"

    /**
     * The document is minified once, when the companion object is initialized; ${'$'} puts a
     * literal dollar sign into the string, so $filter stays a GraphQL variable and is not read as
     * a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetSocialRewardsStateAndroid(${'$'}filter: TransactionFilterInput!) {
          |  getMyTransactionStatistics(filter: ${'$'}filter) {
          |    __typename
          |    count
          |    sourceType
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name has to match the query name inside QUERY_DOCUMENT.
      override fun name(): String = "GetSocialRewardsStateAndroid"
    }
  }
}
