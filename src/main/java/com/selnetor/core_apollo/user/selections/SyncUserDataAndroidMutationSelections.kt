/*
 * Describes the compiled selection for the user-data sync mutation: one root field, syncUserData,
 * with no arguments or subfields, whose result is a non-null Boolean.
 */
package com.selnetor.core_apollo.user.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean

object SyncUserDataAndroidMutationSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "syncUserData",
            type = GraphQLBoolean.type.notNull()
        )
            .build()
    )
}
