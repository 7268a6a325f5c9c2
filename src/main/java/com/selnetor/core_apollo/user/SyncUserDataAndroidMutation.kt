/*
 * Describes a GraphQL mutation with no variables that asks the server to sync user data and
 * returns a Boolean. The runtime sends document() or id() as the request, calls serializeVariables
 * (which writes nothing), and parses the reply through adapter() into Data. Because the class has
 * no fields, identity is defined by class alone.
 */
package com.selnetor.core_apollo.user

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.user.adapter.SyncUserDataAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.user.selections.SyncUserDataAndroidMutationSelections

class SyncUserDataAndroidMutation : Mutation<SyncUserDataAndroidMutation.Data> {
  companion object {
    const val OPERATION_ID: String = "e9acc63f8224f006599646e299438ae64df348c00c467486581baafa0405cba6"

    const val OPERATION_NAME: String = "SyncUserDataAndroid"

    val OPERATION_DOCUMENT: String = "mutation SyncUserDataAndroid { syncUserData }"
  }

  /**
   * With no properties, any two instances are interchangeable, so equality is a class check only.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing the class keeps hashCode consistent with equals: equal instances share one value.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Left empty because the mutation text declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {  }

  override fun adapter(): Adapter<SyncUserDataAndroidMutation.Data> = SyncUserDataAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
  .selections(SyncUserDataAndroidMutationSelections.__root)
  .build()

  /**
   * syncUserData is the Boolean returned by the server's syncUserData field.
   */
  data class Data(
    val syncUserData: Boolean
  ) : Mutation.Data
}
