/*
 * Describes the field tree for detach_fb_from_account: a nullable User from which only a non-null
 * __typename is selected.
 */
package com.selnetor.core_apollo.auth.facebook.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.User

object DetachFacebookFromAccountAndroidMutationSelections {
  private val __detach_fb_from_account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Unlike the attach selection, this field takes no arguments, so nothing from the operation's
   * variables reaches it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "detach_fb_from_account",
      type = User.type
    ).selections(__detach_fb_from_account).build()
  )
}
