/*
 * Enumerates user account states, each constructed with a status string.
 */
package com.selnetor.core_apollo.data

enum class UserAuthStatus(status: String) {
    UNVERIFIED("Unverified"),
    ACTIVE("Active"),
    LOGGEDOUT("LoggedOut"),
    DELETED("Deleted"),
    UNKNOWN("UNKNOWN__")
}
