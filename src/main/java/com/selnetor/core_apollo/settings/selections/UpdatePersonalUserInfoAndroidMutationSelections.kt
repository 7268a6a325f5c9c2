/*
 * Holds the compiled selection tree for the profile update mutation. The mutation's rootField
 * places it under its data field.
 */
package com.selnetor.core_apollo.settings.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString

object UpdatePersonalUserInfoAndroidMutationSelections {
    /**
     * Contains one non-null string field, update_my_profile. Its avatar and input arguments are
     * bound through CompiledVariable to the operation variables of the same names, not to fixed
     * values. These names must match both the document and the mutation's properties.
     */
    val __root = listOf<CompiledSelection>(
            CompiledField.Builder(
                    name = "update_my_profile",
                    type = GraphQLString.type.notNull()
            )
                    .arguments(
                            listOf<CompiledArgument>(
                                    CompiledArgument.Builder(name = "avatar", value =
                                    CompiledVariable("avatar")).build(),
                                    CompiledArgument.Builder(name = "input", value =
                                    CompiledVariable("input")).build(),
                            )
                    )
                    .build()
    )
}
