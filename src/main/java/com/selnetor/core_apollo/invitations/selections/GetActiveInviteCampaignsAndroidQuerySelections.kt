/*
 * Lists, as Apollo compiled selections, which fields the getActiveInviteCampaigns query reads,
 * nesting from __root down through each campaign to its two media URLs. Each private list is
 * declared before the list that uses it, because object properties initialise top to bottom and a
 * reference to a later one would still be null.
 */
package com.selnetor.core_apollo.invitations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLInt
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.InviteCampaign
import com.selnetor.core_apollo.type.Media

object GetActiveInviteCampaignsAndroidQuerySelections {
  /**
   * __thumbnail and __banner each hold the same single url field, one list for each Media-typed
   * parent field.
   */
  private val __thumbnail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __banner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every campaign field here is non-null, so a reply missing any of them, including the nested
   * media objects, does not fit this shape.
   */
  private val __getActiveInviteCampaigns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "verifiedInvitesCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = Media.type.notNull()
    )
    .selections(__thumbnail)
    .build(),
    CompiledField.Builder(
      name = "banner",
      type = Media.type.notNull()
    )
    .selections(__banner)
    .build(),
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The type reads as a non-null list of non-null campaigns, so an empty list is a valid result
   * but neither the list nor any item in it may be null. The filter argument is bound to the
   * operation's filter variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getActiveInviteCampaigns",
      type = InviteCampaign.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("filter", CompiledVariable("filter")).build()
    ))
    .selections(__getActiveInviteCampaigns)
    .build()
  )
}
