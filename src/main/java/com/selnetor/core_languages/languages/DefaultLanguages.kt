/*
 * Built-in languages, each pairing the same-named entries of LanguageTitles and LanguageCodes via
 * newLanguage; as a LanguageHolder it supports code and locale lookups over them.
 */
package com.selnetor.core_languages.languages

object DefaultLanguages : LanguageHolder<Language> {
    override val english: Language = newLanguage(
        LanguageTitles.english,
        LanguageCodes.english
    )
    override val svenska: Language = newLanguage(
        LanguageTitles.svenska,
        LanguageCodes.svenska
    )
    override val norsk: Language = newLanguage(
        LanguageTitles.norsk,
        LanguageCodes.norsk
    )
    override val deutsch: Language = newLanguage(
        LanguageTitles.deutsch,
        LanguageCodes.deutsch
    )
    override val polski: Language = newLanguage(
        LanguageTitles.polski,
        LanguageCodes.polski
    )
    override val espanol: Language = newLanguage(
        LanguageTitles.espanol,
        LanguageCodes.espanol
    )
    /**
     * Locale lookup reaches this only by exact match, such as "es-rMX" or "es_rMX"; "es-MX"
     * resolves to espanol instead.
     */
    override val mexico: Language = newLanguage(
        LanguageTitles.mexico,
        LanguageCodes.mexico
    )
}
