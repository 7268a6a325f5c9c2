/*
 * Describes the single field the wallet-changed subscription selects: onWalletChanged, a non-null
 * Float at the root with no child selections.
 */
package com.selnetor.core_apollo.wallet.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat

public object OnWalletChangedSubscriptionAndroidSubscriptionSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "onWalletChanged",
          type = GraphQLFloat.type.notNull()
        ).build()
    )
}
