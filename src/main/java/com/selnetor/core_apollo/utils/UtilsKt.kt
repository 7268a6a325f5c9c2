package com.selnetor.core_apollo.utils

import androidx.core.os.LocaleListCompat
import com.selnetor.core_apollo.profile.GetAvailableLanguagesAndroidQuery
import com.selnetor.core_languages.languages.Language
import com.selnetor.core_languages.languages.newLanguage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.dateToString(format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

fun getAcceptedLanguageHeaderValue(): String {
    // Each following language gets a quality value 0.1 lower than the previous one, down to 0.1.
    // The weight is kept in tenths so the value always has a single decimal.
    var weight = 10
    // For [en-US, de] this gives "en-US,de;q=0.9", and the first tag has no q. reduce throws when
    // the locale list is empty.
    return getPreferredLocaleList()
        .map { it.toLanguageTag() }
        .reduce { value, language ->
            weight = (weight - 1).coerceAtLeast(1)
            "$value,$language;q=0.$weight"
        }
}

fun getPreferredLocaleList(): List<Locale> {
    val localeListCompat = LocaleListCompat.getDefault()
    return (0 until localeListCompat.size()).mapNotNull { position ->
        localeListCompat[position]
    }
}

fun GetAvailableLanguagesAndroidQuery.Data.toLanguages(): List<Language> =
    getAvailableLanguages.map { newLanguage(title = it.title, code = it.code) }
