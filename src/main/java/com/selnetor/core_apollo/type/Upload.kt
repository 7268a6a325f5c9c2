/*
 * Declares the GraphQL custom scalar Upload, typed on the Kotlin side as kotlin.Any.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Файл
 */
class Upload {
    companion object {
        val type: CustomScalarType = CustomScalarType("Upload", "kotlin.Any")
    }
}
