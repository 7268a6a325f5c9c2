/*
 * Resolves a GeneralUrl from the region code saved in GeneralDataStorage, which is obtained
 * through Koin. The code is lowercased first, and a missing code reaches getRegionLink as null.
 */
package com.selnetor.core_utils.storage

import com.selnetor.core_languages.urls.GeneralUrl
import com.selnetor.core_languages.urls.GeneralUrlsManager
import org.koin.java.KoinJavaComponent.inject

suspend fun GeneralUrlsManager.getUrlBySavedInPreferencesRegion(): GeneralUrl {
    val storage: GeneralDataStorage by inject(GeneralDataStorage::class.java)
    return storage
        .getUserRegionCode()
        ?.lowercase()
        .run { this@getUrlBySavedInPreferencesRegion.getRegionLink(this) }
}
