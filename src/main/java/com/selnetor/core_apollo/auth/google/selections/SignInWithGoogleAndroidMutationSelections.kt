/*
 * Describes, as a static tree of compiled field selections, what the Google sign-in mutation asks
 * the server to return. The public __root selects signInWithGoogle and nests __signInWithGoogle,
 * which nests __signInTransaction. The nested lists stay declared above __root because object
 * properties initialize from top to bottom.
 */
package com.selnetor.core_apollo.auth.google.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.AuthResponse
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Transaction

object SignInWithGoogleAndroidMutationSelections {
    /**
     * Only the non-null amount is read from the transaction.
     */
    private val __signInTransaction: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount",
            type = GraphQLFloat.type.notNull()
        ).build()
    )

    /**
     * The token is non-null, but signInTransaction is nullable, so a response may carry null
     * there.
     */
    private val __signInWithGoogle: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "token",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "signInTransaction",
            type = Transaction.type
        )
            .selections(__signInTransaction)
            .build()
    )

    /**
     * The argument name and the variable name must both stay "input" to match the operation's
     * declared variable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "signInWithGoogle",
            type = AuthResponse.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable("input")
                ).build()))
            .selections(__signInWithGoogle)
            .build()
    )
}
