/*
 * Fans analytics calls out to registered providers. Events reach only providers whose source is
 * listed in the event's sources. User id and properties go to every provider. OneSignal trigger
 * and tag calls go only to providers whose source is ONE_SIGNAL. Calls made before a provider is
 * added are not replayed to it.
 */
package com.selnetor.core_analytics_repository.data

class AnalyticsRepository {

    private val providers = mutableListOf<BaseAnalyticsProvider>()
    
    fun addAnalyticsProvider(provider: BaseAnalyticsProvider) {
        // Deduplicates by providerName, so a second provider with an equal name is silently
        // ignored even if it is a different instance.
        if (providers.none { it.providerName == provider.providerName }) {
            providers.add(provider)
        }
    }

    fun removeAnalyticsProvider(provider: BaseAnalyticsProvider) {
        // Removal matches by equals rather than providerName.
        providers.remove(provider)
    }

    fun log(event: BaseAnalyticsEvent) {
        providers.forEach { provider ->
            if (event.sources.contains(provider.source)) {
                provider.log(event = event)
            }
        }
    }

    fun setUserId(id: String?) {
        providers.forEach { provider ->
            provider.setUserId(id)
        }

    }

    fun setUserProperties(userProperties: UserProperties) {
        providers.forEach { provider ->
            provider.setUserProperties(userProperties)
        }
    }

    suspend fun setOneSignalTrigger(trigger: OneSignalTriggers) {
        providers.forEach { provider ->
            if (provider.source == AnalyticsSourceType.ONE_SIGNAL) {
                provider.setOneSignalTrigger(trigger)
            }
        }
    }

    fun removeOneSignalTriggers() {
        providers.forEach { provider ->
            if (provider.source == AnalyticsSourceType.ONE_SIGNAL) {
                provider.removeOneSignalTriggers()
            }
        }
    }

    fun sendOneSignalTag(tag: BaseAnalyticsProvider.OneSignalCRMTestTag) {
        providers.forEach { provider ->
            if (provider.source == AnalyticsSourceType.ONE_SIGNAL) {
                provider.sendOneSignalTag(tag)
            }
        }
    }
}
