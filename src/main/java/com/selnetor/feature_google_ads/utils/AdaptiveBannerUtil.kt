/*
 * Works out an anchored adaptive banner size for the current orientation. It uses the container's
 * pixel width, falling back to the display width when the container is not measured yet, and
 * converts that to dp for AdSize.
 */
package com.selnetor.feature_google_ads.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import com.google.android.gms.ads.AdSize

internal object AdaptiveBannerUtil {

    fun getScreenWidth(
        activity: Activity,
        container: View
    ): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = container.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Pixels to dp, truncated: a 1080 px container at density 2.75 gives 392.7, so 392.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            adWidth
        )
    }
}
