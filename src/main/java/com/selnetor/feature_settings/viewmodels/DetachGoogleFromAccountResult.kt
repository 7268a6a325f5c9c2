/*
 * Suspends while integrationInteractor detaches the account link, and returns its Result
 * unchanged.
 */
package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_utils.utils.Result

suspend fun IntegrationViewModelImpl.detachGoogleFromAccountResult(): Result<Any> {
    return integrationInteractor.detachGoogleFromAccount()
}
