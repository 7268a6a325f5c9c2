/*
 * Contract for the campaign info screen: subclasses react when it starts.
 */
package com.selnetor.feature_dashboard.domain

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

abstract class StepCampaignInfoViewModel : BaseViewModel() {
    abstract fun onScreenStarted()
}
