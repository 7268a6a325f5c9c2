package com.selnetor.feature_settings.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Success callback for detach Facebook.
 *
 * @property onSuccess callback executed on detach from Facebook success
 */
internal class DetachFacebookSuccess(
    private val onSuccess: () -> Unit,
) {

    /**
     * Executes [onSuccess] on success detach.
     *
     * @param scope [CoroutineScope]
     */
    suspend operator fun invoke(scope: CoroutineScope) = onSuccess()
}
