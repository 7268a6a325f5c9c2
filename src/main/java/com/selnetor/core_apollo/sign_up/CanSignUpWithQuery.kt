/*
 * Describes a GraphQL query that sends one required LoginInput and gets back the single Boolean
 * canSignUpWith. It follows the same flow as the mutation classes: companion constants supply the
 * id, name and document, the variables adapter writes input, and the response adapter reads the
 * reply into Data.
 */
package com.selnetor.core_apollo.sign_up

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.adapter.CanSignUpWithQuery_ResponseAdapter
import com.selnetor.core_apollo.sign_up.adapter.CanSignUpWithQuery_VariablesAdapter
import com.selnetor.core_apollo.sign_up.selections.CanSignUpWithQuerySelections
import com.selnetor.core_apollo.type.LoginInput

/**
 * input has no default, matching the non-null LoginInput! in the document.
 */
data class CanSignUpWithQuery(
    val input: LoginInput,
) : Query<CanSignUpWithQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CanSignUpWithQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      CanSignUpWithQuery_ResponseAdapter.Data.obj()

  /**
   * Uses the Query root type, unlike the mutations, and takes its children from
   * CanSignUpWithQuerySelections.__root.
   */
  override fun rootField(): CompiledField {
      val field = CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Query.type)
          .selections(CanSignUpWithQuerySelections.__root).build()
      return field
  }

  /**
   * A non-null Boolean, matching the one field the document selects.
   */
  data class Data(
    val canSignUpWith: Boolean,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "3496c4441da6ff00d3d7871a6b8873a869c49d1eb581f53c30837fd011f69df5"

    const val OPERATION_NAME: String = "CanSignUpWith"

    /**
     * $input is escaped so it reaches the server as a GraphQL variable instead of being expanded
     * as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
            "query CanSignUpWith(\$input: LoginInput!) { canSignUpWith(input: \$input) }"

  }
}
