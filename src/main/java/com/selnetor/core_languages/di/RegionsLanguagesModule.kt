/*
 * Koin module that provides one shared GeneralUrlsManager per container.
 */
package com.selnetor.core_languages.di

import com.selnetor.core_languages.urls.GeneralUrlsManager
import org.koin.dsl.module

fun coreRegionsLanguagesModule() = module {
    single { GeneralUrlsManager() }
}
