/*
 * Maps the string keys written by the previous app to enum entries. getByKey scans every entry and
 * returns UNKNOWN for any key with no match, which handleOldData then ignores.
 */
package com.selnetor.feature_migration.data

internal enum class PreviousAppData(val key: String) {
    AUTHENTICATION_TOKEN("selnetor-auth-token"),
    STEPS_SOURCE("selnetor-steps-source"),
    FIT_BIT_ACCESS_TOKEN("selnetor-fitbit-access-token"),
    FIT_BIT_REFRESH_TOKEN("selnetor-fitbit-refresh-token"),
    FIT_BIT_TOKEN_EXPIRATION_DATE("selnetor-fitbit-token-expiration-date"),
    UNKNOWN("unknown");

    companion object {
        fun getByKey(key: String): PreviousAppData {
            val values = values()
            for (value in values) {
                if (value.key == key)
                    return value
            }
            return UNKNOWN
        }
    }
}
