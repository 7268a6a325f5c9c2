/*
 * Firebase-only tap event whose one entry_point parameter is taken from the nested enum's string.
 */
package com.selnetor.core_analytics_repository.data

class AlreadyExistsTapped(entryPoint: EntryPointAlreadyExistsTapped): BaseAnalyticsEvent(
    name = "already_exists_tapped",
    params = listOf("entry_point" to entryPoint.entryPoint),
    sources = listOf(AnalyticsSourceType.FIREBASE)
) {
    /**
     * Each constant's string is the exact value sent as entry_point.
     */
    enum class EntryPointAlreadyExistsTapped(val entryPoint: String) {
        EMAIL_FORM("email_form"),
        CREATE_ACCOUNT("create_account")
    }
}
