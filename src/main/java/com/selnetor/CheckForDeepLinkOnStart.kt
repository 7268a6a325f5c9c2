package com.selnetor

/**
 * Checks if the activity was started with a deep link and handles it.
 */
internal suspend fun MainActivity.checkForDeepLinkOnStart() = checkForDeepLink()
