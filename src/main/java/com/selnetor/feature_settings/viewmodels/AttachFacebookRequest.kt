package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_utils.utils.Result

/**
 * Request for facebook attach.
 *
 * @property viewModel [IntegrationViewModelImpl]
 * @property accessToken [String]
 */
internal class AttachFacebookRequest(
    private val viewModel: IntegrationViewModelImpl,
    private val accessToken: String,
) {

    /**
     * Attach Facebook network.
     *
     * @return [Result]
     */
    suspend operator fun invoke() = viewModel.integrationInteractor.attachFacebook(accessToken)
}
