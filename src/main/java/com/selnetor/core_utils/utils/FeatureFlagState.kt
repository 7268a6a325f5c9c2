/*
 * A flag's state, which stays Unknown until a value is defined.
 */
package com.selnetor.core_utils.utils

enum class FeatureFlagState {
    Unknown,
    Enabled,
    Disabled
}
