/*
 * Describes a GraphQL query that sends an email and an integer code to the verifySignUpCode field
 * and reads back a Boolean. The client takes id, document and name to issue it. It writes both
 * variables through serializeVariables and the variables adapter. It parses the response into Data
 * with the response adapter, guided by the selections that rootField roots at the schema's Query
 * type.
 */
package com.selnetor.core_apollo.email

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.email.adapter.VerifySignUpCodeQuery_ResponseAdapter
import com.selnetor.core_apollo.email.adapter.VerifySignUpCodeQuery_VariablesAdapter
import com.selnetor.core_apollo.email.selections.VerifySignUpCodeQuerySelections
import java.io.IOException

data class VerifySignUpCodeQuery(
  val email: String,
  val code: Int
) : Query<VerifySignUpCodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes email and code from this instance; writer
   * failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = VerifySignUpCodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = VerifySignUpCodeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  ).selections(VerifySignUpCodeQuerySelections.__root).build()

  /**
   * Single Boolean result of verifySignUpCode, non-null in Kotlin.
   */
  data class Data(
    val verifySignUpCode: Boolean
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "2af4c9810665a11ab9bcb6c2d21ec63c7dcddf8b8bc60defea915cbda9a5375b"

    /**
     * Both variables are declared non-null (String!, Int!) in the document, matching the non-null
     * email and code properties.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query VerifySignUpCode(\$email: String!, \$code: Int!) { verifySignUpCode(email: \$email, code: \$code) }"

    /**
     * Same name as the one declared in OPERATION_DOCUMENT; name() returns it.
     */
    const val OPERATION_NAME: String = "VerifySignUpCode"
  }
}
