/*
 * Describes the GraphQL mutation that requests the deleteAccount field, takes no variables and
 * yields a nullable Boolean. The Apollo runtime takes the document, id and name from the
 * companion. It parses the reply with the generated response adapter, and rootField joins the
 * selections object under the data root.
 */
package com.selnetor.core_apollo.account

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.account.adapter.DeleteAccountAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.account.selections.DeleteAccountAndroidMutationSelections

class DeleteAccountAndroidMutation() : Mutation<DeleteAccountAndroidMutation.Data> {
  data class Data(
    val deleteAccount: Boolean?
  ) : Mutation.Data

  override fun adapter(): Adapter<Data> = DeleteAccountAndroidMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selnetor.core_apollo.type.Mutation.type
      )
          .selections(selections = DeleteAccountAndroidMutationSelections.__root)
          .build()

  /**
   * With no properties, every instance counts as equal, and hashing the class keeps hashCode
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean = other is DeleteAccountAndroidMutation
  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // Returned by id() so the runtime can identify this operation.
    const val OPERATION_ID: String =
        "f9f6ffc0d29aabb3ab1ed1e77465c89b4dd71e9620484c29d2352172ec188945"

    const val OPERATION_NAME: String = "DeleteAccountAndroid"
    val OPERATION_DOCUMENT: String = "mutation DeleteAccountAndroid { deleteAccount }"
  }
}
