/*
 * Minimal language contract: a display title plus a code string.
 */
package com.selnetor.core_languages.languages

interface Language {
    val title: String
    val code: String
}
