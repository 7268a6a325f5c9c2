/*
 * Code strings for each language, in Android resource-qualifier style; locale lookups compare them
 * after hyphens become underscores.
 */
package com.selnetor.core_languages.languages

object LanguageCodes : LanguageEnum<String> {
    override val english: String = "en"
    override val svenska: String = "sv"
    override val norsk: String = "no"
    override val deutsch: String = "de"
    override val polski: String = "pl"
    override val espanol: String = "es"
    override val mexico: String = "es-rMX"
}
