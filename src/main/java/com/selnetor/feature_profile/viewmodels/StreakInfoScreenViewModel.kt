/*
 * Base view model for the streak info screen, with one start hook.
 */
package com.selnetor.feature_profile.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

abstract class StreakInfoScreenViewModel : BaseViewModel() {
    abstract fun onScreenStarted()
}
