/*
 * Describes the field tree that the attach mutation requests: one nullable
 * attach_google_to_account field of type SocialAttachmentResult, from which only its non-null
 * __typename is selected.
 */
package com.selnetor.core_apollo.auth.google.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.SocialAttachmentResult

object AttachGoogleToAccountAndroidMutationSelections {
  private val __attach_google_to_account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * The server argument idToken takes its value from the operation variable named token rather
   * than from a literal, so those two names must stay paired.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attach_google_to_account",
      type = SocialAttachmentResult.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "idToken",
        value = CompiledVariable("token")
      )
      .build()
    ))
    .selections(__attach_google_to_account)
    .build()
  )
}
