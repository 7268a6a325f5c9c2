package com.selnetor.feature_rewards.data

/**
 * Top-level mutable value shared process-wide; null until something assigns it.
 */
var iconParntersApp: String? = null
