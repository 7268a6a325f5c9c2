/*
 * Logs a screen-viewed analytics event each time the streak info screen starts.
 */
package com.selnetor.feature_profile.viewmodels

import com.selnetor.core_analytics_repository.data.StreakInfoScreenViewed

class StreakInfoScreenViewModelImpl : StreakInfoScreenViewModel() {

    override fun onScreenStarted() {
        logAnalyticsEvent(StreakInfoScreenViewed)
    }

}
