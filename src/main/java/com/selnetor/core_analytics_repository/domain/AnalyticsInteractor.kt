/*
 * Wraps an AnalyticsRepository that it creates itself and forwards each call to it. The one change
 * it makes is in log, which merges the stored default parameters into every event before passing
 * it on. setDefaultParams replaces the defaults as a whole, and each later log call reads them.
 */
package com.selnetor.core_analytics_repository.domain

import com.selnetor.core_analytics_repository.data.AnalyticsRepository
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.BaseAnalyticsProvider
import com.selnetor.core_analytics_repository.data.OneSignalTriggers
import com.selnetor.core_analytics_repository.data.UserProperties

class AnalyticsInteractor {
    private val repository = AnalyticsRepository()
    /**
     * Starts empty, so events logged before setDefaultParams carry only their own params.
     */
    private var defaultParams: Array<out Pair<String, Any>> = arrayOf()

    @Synchronized
    fun setDefaultParams(vararg defaultParams: Pair<String, Any>) {
        this.defaultParams = defaultParams
    }

    suspend fun setOneSignalTrigger(trigger: OneSignalTriggers) {
        repository.setOneSignalTrigger(trigger)
    }

    fun log(event: BaseAnalyticsEvent) {
        // Builds an anonymous copy of the event with the defaults placed ahead of its own params,
        // so defaults [a] with params [b] give [a, b]; name, key and sources pass through
        // unchanged.
        repository.log(object : BaseAnalyticsEvent(event.name, event.key, defaultParams.toList() + event.params, event.sources) {})
    }

    fun setUserId(id: String?) {
        repository.setUserId(id)
    }

    fun setUserProperties(userProperties: UserProperties) {
        repository.setUserProperties(userProperties)
    }

    fun addAnalyticsProvider(provider: BaseAnalyticsProvider) {
        repository.addAnalyticsProvider(provider)
    }

    fun removeAnalyticsProvider(provider: BaseAnalyticsProvider) {
        repository.removeAnalyticsProvider(provider)
    }

    fun removeOneSignalTriggers() {
        repository.removeOneSignalTriggers()
    }

    fun sendOneSignalTag(tag: BaseAnalyticsProvider.OneSignalCRMTestTag) {
        repository.sendOneSignalTag(tag)
    }
}
