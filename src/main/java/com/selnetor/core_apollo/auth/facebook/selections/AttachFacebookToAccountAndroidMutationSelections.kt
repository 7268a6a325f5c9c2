/*
 * Describes the field tree that the attach_fb_to_account mutation requests. It mirrors what the
 * response adapter reads: one nullable result object holding a non-null __typename.
 */
package com.selnetor.core_apollo.auth.facebook.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.SocialAttachmentResult

object AttachFacebookToAccountAndroidMutationSelections {
  /**
   * Only __typename is selected inside the result, which is why the adapter reads nothing else.
   */
  private val __attach_fb_to_account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The token argument is bound to the operation variable named "token", so its value comes from
   * the variables supplied when the mutation runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attach_fb_to_account",
      type = SocialAttachmentResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "token",
        value = CompiledVariable("token")
      ).build()
    )).selections(__attach_fb_to_account).build()
  )
}
