/*
 * Declares the selection for the getMyUserInviteStats query, which takes no arguments and reads
 * one non-null approvedInvites float from a non-null InviteStats object. The private list precedes
 * __root so that it is already set when __root is built.
 */
package com.selnetor.core_apollo.invitations.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.InviteStats

object GetMyUserInviteStatsAndroidQuerySelections {
  private val __getMyUserInviteStats: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "approvedInvites",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMyUserInviteStats",
      type = InviteStats.type.notNull()
    )
    .selections(__getMyUserInviteStats)
    .build()
  )
}
