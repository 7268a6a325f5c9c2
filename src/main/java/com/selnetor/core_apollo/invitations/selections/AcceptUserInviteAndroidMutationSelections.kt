/*
 * Describes, as Apollo compiled selections, which fields the acceptUserInvite mutation reads. The
 * root field takes its input argument from the operation's input variable and selects transaction,
 * which in turn selects only amount. The private lists are declared above __root because object
 * properties initialise top to bottom, and a later one would still be null when __root is built.
 */
package com.selnetor.core_apollo.invitations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.Transaction
import com.selnetor.core_apollo.type.UserInvite

object AcceptUserInviteAndroidMutationSelections {
  private val __transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * transaction has no notNull(), so a reply may carry null here, while amount must be present
   * whenever transaction is.
   */
  private val __acceptUserInvite: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = Transaction.type
    )
    .selections(__transaction)
    .build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "acceptUserInvite",
      type = UserInvite.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__acceptUserInvite)
    .build()
  )
}
