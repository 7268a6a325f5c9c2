package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_utils.utils.Result

/**
 * Request for detach from Facebook.
 *
 * @property viewModel [IntegrationViewModelImpl]
 */
internal class DetachFacebookRequest(
    private val viewModel: IntegrationViewModelImpl,
) {

    /**
     * Detach from Facebook network.
     *
     * @return [Result]
     */
    suspend operator fun invoke() =
        viewModel.integrationInteractor.detachFacebookFromAccount()
}
