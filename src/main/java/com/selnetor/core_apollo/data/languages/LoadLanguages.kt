/*
 * Fetches the available languages through the interactor inside loadableBlock, then branches on
 * the returned Result. A success passes the list to updateAllowedLanguages. A failure resolves a
 * message and shows it only when showError is set. Nothing does nothing.
 */
package com.selnetor.core_apollo.data.languages

import com.selnetor.core_apollo.domain.GetAvailableLanguagesInteractor
import com.selnetor.core_languages.languages.LoadLanguages
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result

suspend fun <T> T.loadLanguagesWithInteractor(getAvailableLanguagesInteractor: GetAvailableLanguagesInteractor,
                                              showError: Boolean = false)
        where T : LoadLanguages, T : LoadableVMForImpl, T : ErrorFlowVM {

    val result = loadableBlock { getAvailableLanguagesInteractor.getLanguages() }
    when (result) {
        is Result.Success -> updateAllowedLanguages(result.value)
        is Result.Failure -> {
            // A BackendException supplies its own errorMessage. Any other error falls back to its
            // message property.
            val errorMessage = when (val error = result.error) {
                is BackendException -> error.errorMessage
                else -> error.message
            }
            // With the default showError of false, a failure is dropped silently and the allowed
            // languages are never updated.
            if (showError) {
				showErrorMessage(errorMessage)
			}
        }
        is Result.Nothing -> {}
    }
}
