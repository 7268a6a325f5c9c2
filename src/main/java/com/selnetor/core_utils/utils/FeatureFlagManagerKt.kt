/*
 * A flag counts as enabled only when it is Enabled; Unknown, Disabled or a missing key give false.
 */
package com.selnetor.core_utils.utils

fun Map<FeatureFlagKey, FeatureFlagState>.isFlagEnabled(forKey: FeatureFlagKey): Boolean =
    this[forKey] == FeatureFlagState.Enabled
