/*
 * Describes, as a compiled selection tree, which fields the signInWithFacebook mutation requests.
 * The root field takes an input argument bound to the $input variable. It selects a non-null token
 * and a nullable signInTransaction, whose only subfield is a non-null amount. The lists are built
 * from the innermost field outward, and only __root is public.
 */
package com.selnetor.core_apollo.auth.facebook.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.AuthResponse
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Transaction

object SignInWithFacebookAndroidMutationSelections {
    /**
     * Declared before __signInWithFacebook because object properties initialize in textual order;
     * moving it below would pass a null list to selections().
     */
    private val __signInTransaction: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "amount",
        type = GraphQLFloat.type.notNull()
        )
  .build()
    )

    private val __signInWithFacebook: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "token",
        type = GraphQLString.type.notNull()
        )
  .build(),
        CompiledField.Builder(
        name = "signInTransaction",
        type = Transaction.type
        )
  .selections(__signInTransaction)
  .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "signInWithFacebook",
        type = AuthResponse.type.notNull()
        )
  .arguments(listOf(
    CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("input")
    )
    .build()
  ))
  .selections(__signInWithFacebook)
  .build()
    )
}
