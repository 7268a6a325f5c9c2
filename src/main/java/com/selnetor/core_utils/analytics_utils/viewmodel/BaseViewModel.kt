/*
 * Base ViewModel that gives subclasses fire-and-forget access to analytics: each method launches a
 * coroutine in viewModelScope that forwards an event, OneSignal trigger or tag to a Koin-injected
 * AnalyticsInteractor.
 */
package com.selnetor.core_utils.analytics_utils.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

open class BaseViewModel : ViewModel() {

    /**
     * Resolved lazily from Koin on first access, so the lookup happens only when an analytics
     * method first runs.
     */
    private val analyticsInteractor: AnalyticsInteractor by inject(AnalyticsInteractor::class.java)
    val context: Context by inject(Context::class.java)

    /**
     * Returns at once; pending work is cancelled when the ViewModel is cleared.
     */
    fun logAnalyticsEvent(event: BaseAnalyticsEvent) {
        viewModelScope.launch { analyticsInteractor.log(event) }
    }

    fun setOneSignalTrigger(trigger: OneSignalTriggers) {
        viewModelScope.launch { analyticsInteractor.setOneSignalTrigger(trigger) }
    }

    fun sendOneSignalTag(tag: BaseAnalyticsProvider.OneSignalCRMTestTag) {
        viewModelScope.launch { analyticsInteractor.sendOneSignalTag(tag) }
    }
}
