package com.selnetor.feature_settings.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Success callback for detach Google.
 *
 * @property onSuccess callback executed on detach from Google success
 */
internal class DetachGoogleSuccess(
    private val onSuccess: () -> Unit,
) {

    /**
     * Executes [onSuccess] on success detach.
     *
     * @param scope [CoroutineScope]
     */
    suspend operator fun invoke(scope: CoroutineScope) = onSuccess()
}
