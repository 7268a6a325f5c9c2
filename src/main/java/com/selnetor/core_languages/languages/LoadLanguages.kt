/*
 * Declares loading, allowed-list updates and a StateFlow of the resulting language state.
 */
package com.selnetor.core_languages.languages

import kotlinx.coroutines.flow.StateFlow

interface LoadLanguages {

    fun loadLanguages()

    fun updateAllowedLanguages(allowedLanguages: List<Language>)

    val state: StateFlow<LoadLanguagesState>
}
