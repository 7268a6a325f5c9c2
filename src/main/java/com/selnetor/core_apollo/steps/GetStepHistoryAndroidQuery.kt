/*
 * Defines a GraphQL query that fetches step history by day for one input value, and turns the JSON
 * reply into typed objects. Outgoing, the request body is built by passing this operation to
 * OperationRequestBodyComposer, which uses the variables object below. Incoming, every parse
 * overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to build Data.
 * Data reads each list entry into GetStepHistoryByDay. Each nested class keeps a RESPONSE_FIELDS
 * array whose indexes are shared by its reader and its marshaller.
 */
package com.selnetor.core_apollo.steps

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.selnetor.core_apollo.type.CustomType
import com.selnetor.core_apollo.type.GetStepHistoryInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.Date

data class GetStepHistoryAndroidQuery(
  val input: GetStepHistoryInput
) : Query<GetStepHistoryAndroidQuery.Data, GetStepHistoryAndroidQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      return result
    }

    // Writes input as a nested object under the key "input", the same name as the $input variable
    // declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }


  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) resolves to Data.invoke in its companion, which reads the root list field from the
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it) }


  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new okio Buffer so that the BufferedSource overload above can
   * read it.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The default body turns off automatic persisted queries and includes the query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      withQueryDocument = withQueryDocument,
      autoPersistQueries = autoPersistQueries,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The wrapped form is the same Data type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class GetStepHistoryByDay(
    val __typename: String = "Step",
    val trackedAmount: Double?,
    val distance: Double?,
    val startDate: Date,
    val endDate: Date
  ) {
    /**
     * Uses the same RESPONSE_FIELDS entries and order as invoke, so a marshalled day maps back to
     * the same fields when it is read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], trackedAmount)
      writer.writeDouble(RESPONSE_FIELDS[2], distance)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startDate)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, endDate)
    }

    companion object {
      /**
       * trackedAmount and distance are declared nullable. __typename and both dates are required,
       * and the dates use the DATETIME custom scalar.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("trackedAmount", "trackedAmount", null, true, null),
        ResponseField.forDouble("distance", "distance", null, true, null),
        ResponseField.forCustomType("startDate", "startDate", null, false,
            CustomType.DATETIME as ScalarType, null),
        ResponseField.forCustomType("endDate", "endDate", null, false,
            CustomType.DATETIME as ScalarType, null)
      )

      /**
       * If __typename or either date is missing, the !! calls throw NullPointerException. A
       * missing trackedAmount or distance simply stays null.
       */
      operator fun invoke(reader: ResponseReader): GetStepHistoryByDay = GetStepHistoryByDay(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          trackedAmount = reader.readDouble(RESPONSE_FIELDS[1]),
          distance = reader.readDouble(RESPONSE_FIELDS[2]),
          startDate = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          endDate = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      )

      fun Mapper(): ResponseFieldMapper<GetStepHistoryByDay> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data(
    val getStepHistoryByDays: List<GetStepHistoryByDay>
  ) : Operation.Data {
    /**
     * When the list is null, no items are written. Otherwise each day is written as an object
     * through its own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], getStepHistoryByDays) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * The argument map tells Apollo that the field's input argument comes from the variable
       * named "input", not from a literal value.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("getStepHistoryByDays", "getStepHistoryByDays",
            mapOf<String, Any>(
            "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
            )
            ), false, null)
      )

      /**
       * The list and every entry must be non-null, or !! throws. For example, a reply of [{...},
       * null] fails the whole parse instead of dropping the null entry.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          getStepHistoryByDays = reader.readList<GetStepHistoryByDay>(RESPONSE_FIELDS[0]) {
              it.readObject<GetStepHistoryByDay>{ reader -> GetStepHistoryByDay(reader) } }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e5e19a1e739fcea6dc2a285b884dcd43fca683cdde8799ad26eec881fb6d20cb"

    /**
     * The query text is minified once, when the companion is initialised. Its field names must
     * match the RESPONSE_FIELDS names above, or reads find nothing.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetStepHistoryAndroid(${'$'}input: GetStepHistoryInput!) {
          |  getStepHistoryByDays(input: ${'$'}input) {
          |    __typename
          |    trackedAmount
          |    distance
          |    startDate
          |    endDate
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetStepHistoryAndroid"
    }
  }
}
