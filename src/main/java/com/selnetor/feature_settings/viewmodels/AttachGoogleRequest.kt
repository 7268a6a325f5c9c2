package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_utils.utils.Result

/**
 * Request for google attach.
 *
 * @property viewModel [IntegrationViewModelImpl]
 * @property idToken [String]
 */
internal class AttachGoogleRequest(
    private val viewModel: IntegrationViewModelImpl,
    private val idToken: String,
) {

    /**
     * Attach Google network.
     *
     * @return [Result]
     */
    suspend operator fun invoke() = viewModel.integrationInteractor.attachGoogle(idToken)
}
