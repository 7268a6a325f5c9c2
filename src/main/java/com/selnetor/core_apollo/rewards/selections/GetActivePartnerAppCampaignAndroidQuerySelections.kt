/*
 * Lists the fields the getActivePartnerAppCampaign query reads for one partner-app campaign: id,
 * text, deep link, status, reward and download counters, a claim flag, and two image URLs. Nested
 * lists are handed to their parent builder through selections and end in __root, the only public
 * property. Each private list must be declared before the field that uses it. The object
 * initializes its properties top to bottom, so a later child would still be null when its parent
 * is built.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.PartnerAppCampaign
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus

object GetActivePartnerAppCampaignAndroidQuerySelections {
  /**
   * __appImage and __appLogo are separate but identical lists, one for each Media field, and each
   * asks only for a non-null url.
   */
  private val __appImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  private val __appLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )
  
  private val __getActivePartnerAppCampaign: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deepLink",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PartnerAppCampaignStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reward",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maximumDownloads",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "downloadsCount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isClaimed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "appImage",
      type = Media.type.notNull()
    ).selections(__appImage).build(),
    CompiledField.Builder(
      name = "appLogo",
      type = Media.type.notNull()
    ).selections(__appLogo).build()
  )
  
  /**
   * Unlike every nested field, the root type has no notNull, so this field may be null in a
   * response. The country argument is bound to the operation variable of that name rather than to
   * a fixed value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getActivePartnerAppCampaign",
      type = PartnerAppCampaign.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("country",
      CompiledVariable("country")
      ).build()
    ))
    .selections(__getActivePartnerAppCampaign).build()
  )
}
