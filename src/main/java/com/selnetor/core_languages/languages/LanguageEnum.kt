/*
 * Seven named language slots for codes, titles and language objects; values lists them in the
 * order lookups search.
 */
package com.selnetor.core_languages.languages

import com.selnetor.core_languages.EnumValues

interface LanguageEnum<T> : EnumValues<T> {
    val english: T
    val svenska: T
    val norsk: T
    val deutsch: T
    val polski: T
    val espanol: T
    val mexico: T

    override val values: List<T>
        get() = listOf(english, svenska, norsk, deutsch, polski, espanol, mexico)
}
