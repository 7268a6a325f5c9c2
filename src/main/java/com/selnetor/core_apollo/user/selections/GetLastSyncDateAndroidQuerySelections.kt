/*
 * Describes the compiled selection for the last-sync-date query: one root field, getLastSyncDate,
 * returning a non-null DateTime.
 */
package com.selnetor.core_apollo.user.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.DateTime

object GetLastSyncDateAndroidQuerySelections {
    /**
     * The input argument is bound to the operation variable timezone rather than a literal, so its
     * value comes from the request's variables.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "getLastSyncDate",
            type = DateTime.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "input",
                        value = CompiledVariable("timezone")
                    ).build()
                )
            )
            .build()
    )
}
