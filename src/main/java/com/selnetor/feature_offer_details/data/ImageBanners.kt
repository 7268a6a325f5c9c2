/*
 * Holds banner image URLs and is empty by default when none are given.
 */
package com.selnetor.feature_offer_details.data

data class ImageBanners(
     val bannerUrls: List<String> = emptyList(),
)
