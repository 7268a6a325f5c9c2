/*
 * Describes the fields the wallet balance query selects: the non-null root field me of type User,
 * with the non-null Float walletBalance beneath it.
 */
package com.selnetor.core_apollo.wallet.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.User

public object GetWalletBalanceAndroidQuerySelections {
  /**
   * This child selection list is attached to me through selections() below.
   */
  private val __me: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "walletBalance",
          type = GraphQLFloat.type.notNull()
        ).build()
    )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "me",
          type = User.type.notNull()
        ).selections(__me)
      .build()
  )
}
