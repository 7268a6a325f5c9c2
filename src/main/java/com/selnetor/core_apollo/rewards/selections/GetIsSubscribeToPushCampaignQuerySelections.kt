/*
 * Selects a single nullable flag, notifyMe, from the me field; me itself is declared non-null.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.User

object GetIsSubscribeToPushCampaignQuerySelections {
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifyMe",
      type = GraphQLBoolean.type
    ).build()
  )
  
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = User.type.notNull()
    ).selections(__me).build()
  )
}
