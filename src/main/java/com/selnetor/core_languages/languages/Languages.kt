/*
 * Matches Language lists against codes or locale strings, and builds Language instances.
 */
package com.selnetor.core_languages.languages

fun Language?.orEmptyLanguage() = this ?: newLanguage("", "")

fun <T : Language> List<T>.findByLanguageCode(languageCode: String?): T? {
    if (languageCode.isNullOrEmpty()) return null

    // Case-insensitive with no hyphen handling, so "es_rMX" misses the "es-rMX" entry.
    return firstOrNull { it.code.equals(languageCode, true) }
}

fun <T : Language> List<T>.findAnyByLocaleLanguage(languageOrLocale: String?): T? {
    if (languageOrLocale.isNullOrEmpty()) return null

    val localeCodeNormalized = languageOrLocale
        .findAnyByLocaleLanguageNormalize()

    val localeLanguageNormalized = localeCodeNormalized
        .split("_")
        .first()

    // exactly match
    val mapItemExactly = firstOrNull {
        it.code
            .findAnyByLocaleLanguageNormalize()
            .equals(localeCodeNormalized, true)
    }
    if (mapItemExactly != null) return mapItemExactly

    // approximate match of the first part
    return find {
        localeLanguageNormalized.contains(
            it.code.findAnyByLocaleLanguageNormalize(),
            true
        )
    }
}

private fun String.findAnyByLocaleLanguageNormalize(): String =
    replace("-", "_")

/**
 * Anonymous object without equals, so equal arguments still give distinct, unequal instances.
 */
fun newLanguage(title: String, code: String): Language = object : Language {
    override val code: String = code
    override val title: String = title
}
