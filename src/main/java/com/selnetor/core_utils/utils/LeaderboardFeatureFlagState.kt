/*
 * Three-valued flag state, so "not yet known" is kept apart from disabled.
 */
package com.selnetor.core_utils.utils

enum class LeaderboardFeatureFlagState { Unknown, Enabled, Disabled }
