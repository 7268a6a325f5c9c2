package com.selnetor.feature_settings.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Failure callback for detach Facebook.
 *
 * @property onFailure callback executed on detach from Facebook failure
 */
internal class DetachFacebookFailure(
    private val onFailure: () -> Unit,
) {

    /**
     * Executes [onFailure] on failure detach.
     *
     * @param scope [CoroutineScope]
     */
    suspend operator fun invoke(scope: CoroutineScope) = onFailure()
}
