/*
 * Display titles for each language, written in that language itself; DefaultLanguages pairs each
 * with the same-named code.
 */
package com.selnetor.core_languages.languages

object LanguageTitles : LanguageEnum<String> {
    override val english: String = "English"
    override val svenska: String = "Svenska"
    override val norsk: String = "Norsk"
    override val deutsch: String = "Deutsch"
    override val polski: String = "Polski"
    override val espanol: String = "Español"
    override val mexico: String = "Español(Mexico)"
}
