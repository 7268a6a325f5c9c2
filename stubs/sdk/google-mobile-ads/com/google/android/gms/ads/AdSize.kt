// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads). No usable version of
// the real SDK is served by any reachable registry (those there predate this API or need unserved
// parts), so this plain replacement has only the members the app calls. Ads always load, and a
// shown rewarded ad plays through: it reports its reward and is dismissed. Callbacks run on the
// main looper.
package com.google.android.gms.ads

import android.content.Context

/** Banner size in dp. */
class AdSize(val width: Int, val height: Int) {

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        /**
         * Full given width; the height is 15% of the screen height in the current orientation,
         * kept between 50 and 90 dp.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            val metrics = context.resources.displayMetrics
            val screenHeightDp = metrics.heightPixels / metrics.density
            return AdSize(width, (screenHeightDp * 0.15f).toInt().coerceIn(50, 90))
        }
    }
}
