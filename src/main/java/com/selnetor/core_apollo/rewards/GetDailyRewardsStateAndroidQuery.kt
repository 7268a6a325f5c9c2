package com.selnetor.core_apollo.rewards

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.TransactionFilterInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetDailyRewardsStateAndroidQuery(
  val filter: TransactionFilterInput,
  val timezone: String
) : Query<GetDailyRewardsStateAndroidQuery.Data, GetDailyRewardsStateAndroidQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object :
      Operation.Variables {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // These keys must match the $filter and $timezone variable names in QUERY_DOCUMENT and the
      // "variableName" entries in Data.RESPONSE_FIELDS.
      result["filter"] = filter
      result["timezone"] = timezone
      return result
    }

    // Writes filter through its own marshaller, so the request carries its fields rather than the
    // raw object that valueMap() returns.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("filter", filter.marshaller())
      writer.writeString("timezone", timezone)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader ->  Data.invoke(responseReader)
}

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and reuses the BufferedSource overload, so both paths parse
   * the same way.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never uses persisted queries. Only the scalar adapters
   * vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the parsed type and the returned type, so wrapping returns it unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The __typename default only applies when building a Source by hand. Parsed instances take the
   * value from the response.
   */
  data class Source (
    val __typename: String = "Source",
    val type: SourceType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
    }

    companion object {
      /**
       * marshaller() and invoke() use these entries by position: index 0 is __typename and index 1
       * is type. Reordering the array breaks both.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Source = reader.run {
        // Both fields are declared non-optional, so a null here throws NullPointerException and
        // fails the whole parse instead of giving a partial Source.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val safeValueOfResult = readString(RESPONSE_FIELDS[1])!!
        // The raw string is converted by SourceType.safeValueOf rather than valueOf.
        val type = SourceType.safeValueOf(safeValueOfResult)
        Source(
          __typename = __typename,
          type = type
        )
      }

      fun Mapper(): ResponseFieldMapper<Source> = ResponseFieldMapper.invoke { responseReader ->
          Source.invoke(responseReader)
      }
    }
  }

  data class Transaction (
    val __typename: String = "Transaction",
    val source: Source
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], source.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("source", "source", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Transaction = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val source = readObject<Source>(RESPONSE_FIELDS[1]) { reader ->
            Source.invoke(reader)
        }!!
        Transaction(
          __typename = __typename,
          source = source
        )
      }

      fun Mapper(): ResponseFieldMapper<Transaction> =
          ResponseFieldMapper.invoke { responseReader ->
          Transaction.invoke(responseReader)
      }
    }
  }

  data class Result (
    val __typename: String = "TransactionHistory",
    val transactions: List<Transaction>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list writes no items. Each non-null Transaction is written through its own
      // marshaller, so nesting follows the same order as parsing.
      writer.writeList(RESPONSE_FIELDS[1], transactions) { value, listItemWriter ->
       value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("transactions", "transactions", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Result = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null list, or a null element in it, throws at the !! calls. An empty list parses to an
        // empty transactions list.
        val transactions = readList<Transaction>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Transaction> { reader ->
          Transaction.invoke(reader)
        }
        }!!.map { it!! }
        Result(
          __typename = __typename,
          transactions = transactions
        )
      }

      fun Mapper(): ResponseFieldMapper<Result> = ResponseFieldMapper.invoke { responseReader ->
          Result.invoke(responseReader)
      }
    }
  }

  data class GetMyTransactionHistory (
    val __typename: String = "TransactionHistoryPaginationResult",
    val results: List<Result>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], results) { value, listItemWriter ->
       value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("results", "results", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetMyTransactionHistory = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val results = readList<Result>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Result> { reader ->
          Result.invoke(reader)
        }
        }!!.map { it!! }
        GetMyTransactionHistory(
          __typename = __typename,
          results = results
        )
      }

      fun Mapper(): ResponseFieldMapper<GetMyTransactionHistory> =
          ResponseFieldMapper.invoke { responseReader ->
          GetMyTransactionHistory.invoke(responseReader)
      }
    }
  }

  data class Data(
    val getMyTransactionHistory: GetMyTransactionHistory
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getMyTransactionHistory.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("getMyTransactionHistory", "getMyTransactionHistory",
              mapOf<String, Any>(
          "filter" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "filter"
          ),
          "timezone" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "timezone"
          )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // getMyTransactionHistory is required, and a missing object throws here.
        val getMyTransactionHistory = readObject<GetMyTransactionHistory>(RESPONSE_FIELDS[0]) {
            reader ->
          GetMyTransactionHistory.invoke(reader)
        }!!
        Data(
          getMyTransactionHistory = getMyTransactionHistory
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
          Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). Only the three-argument composeRequestBody can switch on
     * autoPersistQueries.
     */
    const val OPERATION_ID: String =
        "a33aa3b547fd8e1a8bf4dff531e7b79ef2ce10a9c612af414e3d44191d0e203b"

    /**
     * trimMargin() strips the leading "|" and indentation. minify() then shortens the text sent as
     * the query. ${'$'} puts a literal dollar sign into the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetDailyRewardsStateAndroid(${'$'}filter: TransactionFilterInput!, ${'$'}timezone: String!) {
          |  getMyTransactionHistory(filter: ${'$'}filter, timezone: ${'$'}timezone) {
          |    __typename
          |    results {
          |      __typename
          |      transactions {
          |        __typename
          |        source {
          |          __typename
          |          type
          |        }
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetDailyRewardsStateAndroid"
    }
  }
}
