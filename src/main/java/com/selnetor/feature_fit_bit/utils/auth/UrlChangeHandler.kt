/*
 * Callback contract for reporting page URL changes and load errors.
 */
package com.selnetor.feature_fit_bit.utils.auth

interface UrlChangeHandler {

    fun onLoadError(errorCode: Int, description: CharSequence)

    fun onUrlChanged(newUrl: String)
}
