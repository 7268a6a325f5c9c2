/*
 * Defines constant key strings that name the Android update-required and update-recommended
 * version-code thresholds.
 */
package com.selnetor.core_utils.storage.app_data

const val FIREBASE_KEY_ANDROID_UPDATE_REQUIRED_FROM_VERSION_CODE = "android_update_required_from_version_code"
const val FIREBASE_KEY_ANDROID_UPDATE_RECOMMENDED_FROM_VERSION_CODE = "android_update_recommended_from_version_code"
