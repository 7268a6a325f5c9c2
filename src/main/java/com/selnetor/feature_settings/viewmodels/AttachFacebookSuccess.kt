package com.selnetor.feature_settings.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Success callback for facebook attach.
 *
 * @property onSuccess callback executed on attach success
 */
internal class AttachFacebookSuccess(
    private val onSuccess: () -> Unit,
) {

    /**
     * Executes [onSuccess] on success attach.
     *
     * @param scope [CoroutineScope]
     */
    suspend operator fun invoke(scope: CoroutineScope) = onSuccess()
}
