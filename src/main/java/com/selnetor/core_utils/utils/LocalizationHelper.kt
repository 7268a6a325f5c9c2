/*
 * Picks the first supported code starting with the device language, or else that language, with
 * hyphens turned into underscores, so "pt-BR" becomes "pt_BR".
 */
package com.selnetor.core_utils.utils

import com.selnetor.core_localization.BuildConfig
import java.util.Locale

object LocalizationHelper {

    fun getSupportedLanguageCodes(): Array<String> = BuildConfig.LOCALES

    fun getChosenLanguageCode(): String = (getSupportedLanguageCodes().find {
        it.startsWith(Locale.getDefault().language)
    } ?: Locale.getDefault().language).replace("-", "_")
}
