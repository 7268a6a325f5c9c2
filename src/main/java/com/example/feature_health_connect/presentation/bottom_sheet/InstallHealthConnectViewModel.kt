/*
 * Abstract view model; subclasses supply the redirect to the Health Connect page.
 */
package com.example.feature_health_connect.presentation.bottom_sheet

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

abstract class InstallHealthConnectViewModel : BaseViewModel() {

    abstract fun redirectToHealthConnectPage()
}
