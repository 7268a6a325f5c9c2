/*
 * Builds one GraphQL mutation request from a SendVerificationCodeInput and turns the server's
 * reply into typed Kotlin objects. On the way out, the variables object marshals the input under
 * the key "input", and composeRequestBody combines it with the minified QUERY_DOCUMENT. On the way
 * back, every parse overload ends in SimpleOperationResponseParser. That parser uses
 * responseFieldMapper to build Data, which reads the sendVerificationCode object and its
 * __typename string. The reply carries only the type name, so callers learn just whether the
 * mutation returned a non-null result.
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
import com.selnetor.core_apollo.type.SendVerificationCodeInput
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SendVerificationCodeAndroidMutation(
	val input: SendVerificationCodeInput
) : Mutation<SendVerificationCodeAndroidMutation.Data, SendVerificationCodeAndroidMutation.Data, Operation.Variables> {
	@Transient
	private val variables = object : Operation.Variables() {
		override fun valueMap() = mutableMapOf<String, Any?>().apply {
			put("input", input)
		}

		override fun marshaller() = InputFieldMarshaller { writer ->
			writer.writeObject("input", input.marshaller())
		}
	}

	override fun queryDocument() = QUERY_DOCUMENT

	override fun variables() = variables

	override fun name() = OPERATION_NAME

	/**
	 * SimpleOperationResponseParser calls this mapper to build Data from the top-level response
	 * reader.
	 */
	override fun responseFieldMapper() = ResponseFieldMapper.invoke<Data> { responseReader -> Data(responseReader) }

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The bytes are written into a fresh okio Buffer and go through the BufferedSource overload,
	 * so all four parse variants reach one parser call; the overloads without adapters use
	 * ScalarTypeAdapters.DEFAULT.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Both short overloads pass false for autoPersistQueries and true for withQueryDocument, so
	 * the body includes the full document text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody() =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
			autoPersistQueries: Boolean,
			withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
			OperationRequestBodyComposer.compose(
					this,
					autoPersistQueries,
					withQueryDocument,
					scalarTypeAdapters
			)

	/**
	 * Returns the same string as OPERATION_ID.
	 */
	override fun operationId(): String {
		return "4b994e232a174ff69e397f97c4b89fa45a4abe9ad387ec1dbf03f978db6c8ea0"
	}

	override fun wrapData(data: Data?) = data

	data class Data(
		val sendVerificationCode: SendVerificationCode
	) : Operation.Data {
		override fun marshaller() = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], sendVerificationCode.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject(
					"sendVerificationCode",
					"sendVerificationCode",
					mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")),
					false,
					null
				)
			)

			operator fun invoke(reader: ResponseReader) = Data(
				sendVerificationCode = reader.readObject(RESPONSE_FIELDS[0]) { reader -> SendVerificationCode(reader) }!!
			)

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader -> invoke(responseReader) }
		}
	}

	data class SendVerificationCode(
		val __typename: String = "Phone"
	) {
		fun marshaller() = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader) = SendVerificationCode(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!
			)

			fun Mapper(): ResponseFieldMapper<SendVerificationCode> = ResponseFieldMapper.invoke<SendVerificationCode> { responseReader -> invoke(responseReader) }
		}
	}

	companion object {
		const val OPERATION_ID = "4b994e232a174ff69e397f97c4b89fa45a4abe9ad387ec1dbf03f978db6c8ea0"

		/**
		 * ${'$'} emits a literal dollar sign, which Kotlin would otherwise read as a template.
		 * trimMargin strips the | margins before minifying.
		 */
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
		|mutation SendVerificationCodeAndroid(${'$'}input: SendVerificationCodeInput!) {
		|  sendVerificationCode(input: ${'$'}input) {
		|    __typename
		|  }
		|}
		""".trimMargin())

		/**
		 * This name must match the operation name declared inside QUERY_DOCUMENT.
		 */
		val OPERATION_NAME = object : OperationName {
			override fun name() = "SendVerificationCodeAndroid"
		}
	}
}
