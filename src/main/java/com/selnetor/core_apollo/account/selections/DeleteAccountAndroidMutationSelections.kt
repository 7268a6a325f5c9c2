/*
 * Lists the single Boolean field deleteAccount that the mutation selects, which rootField attaches
 * under its data root.
 */
package com.selnetor.core_apollo.account.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.selnetor.core_apollo.type.GraphQLBoolean

object DeleteAccountAndroidMutationSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "deleteAccount",
        type = GraphQLBoolean.type
      ).build()
  )
}
