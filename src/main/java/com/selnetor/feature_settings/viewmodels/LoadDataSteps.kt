/*
 * Calls getAttaches and then getUserEmail, in that order, from a suspending context.
 */
package com.selnetor.feature_settings.viewmodels

suspend fun IntegrationViewModelImpl.loadDataSteps() {
    getAttaches()
    getUserEmail()
}
