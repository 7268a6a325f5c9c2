/*
 * Defines one GraphQL mutation that sends a ConfirmVerificationCodeInput and turns the reply into
 * nested immutable data classes. To send it, the Apollo runtime reads variables() and
 * composeRequestBody, which pair the input with the minified query document. Reply bytes go
 * through the parse overloads to SimpleOperationResponseParser, and Data.invoke builds the result
 * top down through ConfirmVerificationCodeV2.invoke and SignInTransaction.invoke. Each nested
 * class keeps a RESPONSE_FIELDS array, and both its reader and its marshaller index into that
 * array, so the two must keep the same field order.
 */
package com.selnetor.core_apollo.auth.phone

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.selnetor.core_apollo.type.ConfirmVerificationCodeInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and hashing depend only on input, so two mutations with equal input
 * compare equal.
 */
data class ConfirmVerificationCodeAndroidMutation(
        val input: ConfirmVerificationCodeInput
) : Mutation<ConfirmVerificationCodeAndroidMutation.Data, ConfirmVerificationCodeAndroidMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh okio Buffer, so both byte forms go through the same
   * BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters pass ScalarTypeAdapters.DEFAULT, so custom scalars fall back to
   * the built-in mappings.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The first two overloads always embed the full query document and turn persisted queries off;
   * only the three-argument overload lets a caller change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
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

  /**
   * Sets Data.invoke as the mapper for the root data object, which starts the chain down to the
   * nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The raw data type and the wrapped data type are both Data, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or the server
    // cannot bind the argument.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = this@ConfirmVerificationCodeAndroidMutation.input
      return result
    }

    // Delegates to the input type's own marshaller, which writes the nested JSON object for the
    // variables payload.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer -> writer.writeObject("input", this@ConfirmVerificationCodeAndroidMutation.input.marshaller())
    }
  }

  /**
   * __typename defaults to "AuthResponse" only so the class can be built by hand; invoke always
   * passes the value the server sent.
   */
  data class ConfirmVerificationCodeV2(
          val __typename: String = "AuthResponse",
          val token: String,
          val signInTransaction: SignInTransaction?
  ) {
    /**
     * Indices 0 to 2 follow RESPONSE_FIELDS; a null signInTransaction is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeObject(RESPONSE_FIELDS[2], signInTransaction?.marshaller())
    }

    companion object {
      /**
       * The fourth argument marks a field as optional: __typename and token are required, and
       * signInTransaction may be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("signInTransaction", "signInTransaction", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ConfirmVerificationCodeV2 {
                // The !! turns a missing __typename or token into a NullPointerException instead
                // of a half-built object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])!!
        // The lambda runs only when the field holds an object; a JSON null leaves
        // signInTransaction null.
        val signInTransaction = reader.readObject<SignInTransaction>(RESPONSE_FIELDS[2]){ reader -> SignInTransaction(reader) }

        return ConfirmVerificationCodeV2(
          __typename = __typename,
          token = token,
          signInTransaction = signInTransaction
        )
      }

      /**
       * Wraps invoke for APIs that take a ResponseFieldMapper rather than a function.
       */
      fun Mapper(): ResponseFieldMapper<ConfirmVerificationCodeV2> = object : ResponseFieldMapper<ConfirmVerificationCodeV2> {
        override fun map(responseReader: ResponseReader): ConfirmVerificationCodeV2 = invoke(responseReader)
      }
    }
  }

  data class SignInTransaction(
          val __typename: String = "Transaction",
          val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SignInTransaction {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readDouble gives a nullable value; the !! below means a null amount throws rather than
        // becoming 0.0.
        val amount = reader.readDouble(RESPONSE_FIELDS[1])

        return SignInTransaction(
          __typename = __typename,
          amount = amount!!
        )
      }

      fun Mapper(): ResponseFieldMapper<SignInTransaction> = object : ResponseFieldMapper<SignInTransaction> {
        override fun map(responseReader: ResponseReader): SignInTransaction = invoke(responseReader)
      }
    }
  }

  data class Data(
          val confirmVerificationCodeV2: ConfirmVerificationCodeV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], confirmVerificationCodeV2?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that the field's input argument comes from the operation
       * variable named input, not from a literal value.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("confirmVerificationCodeV2", "confirmVerificationCodeV2", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
                // The whole payload may be null, for example when the server reports an error,
                // which gives Data(null), so callers must check it.
                val confirmVerificationCodeV2 = reader.readObject<ConfirmVerificationCodeV2>(RESPONSE_FIELDS[0]){ reader -> ConfirmVerificationCodeV2(reader) }

        return Data(
          confirmVerificationCodeV2 = confirmVerificationCodeV2
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "cd3a6f735e14800f749743074fef4d00aa7d3380149503e4e8d77604912d38a3"

    /**
     * ${'$'} puts a literal dollar sign in the text so Kotlin does not read $input as a string
     * template; minify runs once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation ConfirmVerificationCodeAndroid(${'$'}input: ConfirmVerificationCodeInput!) {\n" +
          "  confirmVerificationCodeV2(input: ${'$'}input) {\n" +
          "    __typename\n" +
          "    token\n" +
          "    signInTransaction {\n" +
          "      __typename\n" +
          "      amount\n" +
          "    }\n" +
          "  }\n" +
          "}"
        )

    /**
     * This name must match the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ConfirmVerificationCodeAndroid"
    }
  }
}
