/*
 * Holds the string keys that name partner-app reward route arguments, as compile-time constants.
 */
package com.selnetor.core_navigation.directions

object PartnersAppRewardKeys {
    const val IMAGE_URL = "imageUrl"
    const val TITLE = "title"
    const val DESCRIPTION = "description"
    const val REMAINING_DOWNLOADS = "remainingDownloads"
    const val DEEPLINK = "deeplink"
}
