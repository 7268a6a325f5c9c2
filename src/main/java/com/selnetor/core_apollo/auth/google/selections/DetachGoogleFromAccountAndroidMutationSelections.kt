/*
 * Describes the field tree that the detach mutation requests: detach_google_from_account, typed as
 * a nullable User and sent with no arguments.
 */
package com.selnetor.core_apollo.auth.google.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.User

object DetachGoogleFromAccountAndroidMutationSelections {
  private val __detach_google_from_account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Only __typename is selected from the User, so the response adapter reads nothing else from it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "detach_google_from_account",
      type = User.type
    )
    .selections(__detach_google_from_account)
    .build()
  )
}
