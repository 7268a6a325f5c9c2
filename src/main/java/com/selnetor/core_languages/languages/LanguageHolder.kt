/*
 * Adds code and locale lookups over values by delegating to the matching List extension functions.
 */
package com.selnetor.core_languages.languages

interface LanguageHolder<T : Language> : LanguageEnum<T> {

    fun findAnyByLocaleLanguage(languageOrLocale: String?): T? =
        values.findAnyByLocaleLanguage(languageOrLocale)

    fun findByLanguageCode(languageCode: String?): T? =
        values.findByLanguageCode(languageCode)

}
