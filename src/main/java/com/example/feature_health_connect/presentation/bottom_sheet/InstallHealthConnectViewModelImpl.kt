package com.example.feature_health_connect.presentation.bottom_sheet

import com.selnetor.core_base_step_source.ActivityApps
import com.selnetor.core_utils.utils.openPlayMarketPage

class InstallHealthConnectViewModelImpl : InstallHealthConnectViewModel() {

    /**
     * Opens the Health Connect page of the Play Store, where the app can be installed.
     */
    override fun redirectToHealthConnectPage() {
        openPlayMarketPage(context, ActivityApps.HEALTH_CONNECT_APP_PACKAGE_NAME)
    }
}
