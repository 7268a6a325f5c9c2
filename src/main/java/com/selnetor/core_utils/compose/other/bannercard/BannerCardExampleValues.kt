/*
 * Fixed sample values for a banner card: two image URLs, display flags, a title and a point count.
 */
package com.selnetor.core_utils.compose.other.bannercard

@Suppress("ConstPropertyName")
object BannerCardExampleValues {
    const val THUMBNAIL_URL_EXAMPLE = "https://cdn.example/files/offers/61936c6e94088a0012d010bb/thumbnail/145mlybikw1u73ec-01.jpg"
    const val BANNER_URL_EXAMPLE = "https://cdn.example/files/offers/61936c6e94088a0012d010bb/banner/145mlybikw1u73eb-icon.png"
    /**
     * Every Boolean flag here is true except IS_BONUS.
     */
    const val LIKED_BY_USER = true
    const val IS_NEW = true
    const val IS_PRICE_SHOWN = true
    const val TITLE_EXAMPLE = "SAMPLEBRAND"
    const val POINTS = 30
    const val IS_BONUS = false
    const val IS_SELNETOR_ONLY = true
}
