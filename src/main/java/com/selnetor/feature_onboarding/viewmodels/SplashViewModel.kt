package com.selnetor.feature_onboarding.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

/**
 * Base view model for the splash screen.
 *
 * This class extends [BaseViewModel] to inherit common view-model functionalities
 * and provides a method that should be called when the splash screen is created.
 */
abstract class SplashViewModel : BaseViewModel() {

    /**
     * Method to be called when the splash screen is created.
     */
    abstract fun onScreenCreated()
}
