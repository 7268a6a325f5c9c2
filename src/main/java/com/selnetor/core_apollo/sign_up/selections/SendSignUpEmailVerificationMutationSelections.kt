/*
 * Describes the one field the sendSignUpEmailVerification mutation selects, a non-null Boolean
 * answer with no nested selections.
 */
package com.selnetor.core_apollo.sign_up.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean

object SendSignUpEmailVerificationMutationSelections {
  /**
   * The email argument refers to the operation variable email, which is filled in from the
   * variables supplied when the mutation runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendSignUpEmailVerification",
      type =
          GraphQLBoolean.type.notNull()
    )
      .arguments(
            listOf(
              CompiledArgument.Builder(
                name = "email",
                value = CompiledVariable("email")
              ).build()
            )
          )
      .build()
  )
}
