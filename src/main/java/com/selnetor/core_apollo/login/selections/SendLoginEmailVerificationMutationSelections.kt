/*
 * Describes, as Apollo compiled fields, a mutation with one root field,
 * sendLoginEmailVerification, that takes the email variable and returns a non-null boolean. It has
 * no child selections, since the result is a scalar.
 */
package com.selnetor.core_apollo.login.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean

public object SendLoginEmailVerificationMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendLoginEmailVerification",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "email",
        value = CompiledVariable("email")
      )
      .build()))
    .build()
  )
}
