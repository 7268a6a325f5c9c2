/*
 * FIREBASE-only event that pairs the login method string with a Boolean connected flag, so its
 * parameter list mixes String and Boolean values.
 */
package com.selnetor.core_analytics_repository.data

class LoginMethodButtonTapped(loginMethod: String, isConnected: Boolean): BaseAnalyticsEvent(
    name = "login_method_button_tapped",
    params = listOf(
        "method" to loginMethod,
        "connected" to isConnected
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
