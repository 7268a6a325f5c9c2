/*
 * Abstract view model for the check-your-email input screen: it publishes CheckYourEmailInputState
 * through a StateFlow and receives screen-start, contact-us and resend-email events from the UI.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_settings.data.CheckYourEmailInputState
import kotlinx.coroutines.flow.StateFlow

abstract class CheckYourEmailInputViewModel: BaseViewModel(), ErrorFlowVM {
    abstract override val state: StateFlow<CheckYourEmailInputState>

    abstract fun onScreenStarted(redirectionBack: () -> Unit)
    abstract fun onContactUsClicked(activityContext: Context)
    abstract fun onResendEmailClicked()
}
