/*
 * Language-loading state that additionally exposes the currently chosen language.
 */
package com.selnetor.core_languages.languages

interface ChosenLanguageState : LoadLanguagesState {
    val chosenLanguage: Language
}
