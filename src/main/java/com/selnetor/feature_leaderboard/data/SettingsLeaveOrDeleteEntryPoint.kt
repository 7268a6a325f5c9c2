/*
 * Tells the leave-or-delete settings screen which action it starts with.
 */
package com.selnetor.feature_leaderboard.data

enum class SettingsLeaveOrDeleteEntryPoint {
    LEAVE,
    DELETE
}
