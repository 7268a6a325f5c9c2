/*
 * Selection tree for the toggleNotifyMe mutation: __root requests one nullable User field with no
 * arguments and reads only its nullable notifyMe boolean, declared first so it is initialized
 * before __root attaches it.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.User

object SubscribeUserToPushCampaignMutationSelections {
    private val toggleNotifyMe: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "notifyMe",
        type = GraphQLBoolean.type
      ).build()
    )

    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "toggleNotifyMe",
        type = User.type
      ).selections(toggleNotifyMe)
      .build()
    )
}
