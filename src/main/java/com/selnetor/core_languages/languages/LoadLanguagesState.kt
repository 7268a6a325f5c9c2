/*
 * Language state: whether languages were updated and which are allowed.
 */
package com.selnetor.core_languages.languages

interface LoadLanguagesState {

    val isLanguagesUpdated: Boolean
    val allowedLanguages: List<Language>
}
