/*
 * Describes a GraphQL mutation with no variables for the Apollo Kotlin runtime. It supplies the
 * operation text, name and id, and writes nothing for variables. A generated response adapter
 * parses the reply into the nested Data, ClaimStreak and Source classes. rootField ties that shape
 * to the selection set rooted at the schema's Mutation type.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.ClaimStreakAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.rewards.selections.ClaimStreakAndroidMutationSelections
import com.selnetor.core_apollo.type.SourceType

class ClaimStreakAndroidMutation() : Mutation<ClaimStreakAndroidMutation.Data> {
  /**
   * The class has no properties, so equality rests only on the runtime class and any two instances
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Hashes the class itself so that hashing agrees with equals and every instance gets the same
     * hash.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }


  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Left empty because OPERATION_DOCUMENT declares no variables for this mutation.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = ClaimStreakAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selnetor.core_apollo.type.Mutation.type
      ).selections(ClaimStreakAndroidMutationSelections.__root).build()


  data class Data(
    val claimStreak: ClaimStreak
  ) : Mutation.Data

  data class ClaimStreak(
    val amount: Double,
    val source: Source
  )

  data class Source(
    val type: SourceType
  )

  companion object {
    const val OPERATION_ID: String = "7a7a64eb38122646976850992fa6c6d670a1d32dd6c7c146877c51e8ad42b455"

    const val OPERATION_NAME: String = "ClaimStreakAndroid"


    val OPERATION_DOCUMENT: String =
        "mutation ClaimStreakAndroid { claimStreak { amount source { type } } }"


  }
}
