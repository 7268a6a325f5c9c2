/*
 * Reports the locale codes listed in the build configuration as the supported languages.
 */
package com.selnetor.core_localization

object LocalizationHelper {
    val supportedLanguageCodes: Array<String> get() = BuildConfig.LOCALES
}
