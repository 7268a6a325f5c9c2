/*
 * Closed set of three cases: Settings, Auth, and Purchase with an optional nullable offerId.
 */
package com.selnetor.feature_settings.data

sealed class RedirectionBack {
    object Settings : RedirectionBack()
    data class Purchase(val offerId: String? = null) : RedirectionBack()
    object Auth : RedirectionBack()
}
