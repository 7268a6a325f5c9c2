// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads). No usable version of
// the real SDK is served by any reachable registry (those there predate this API or need unserved
// parts), so this plain replacement has only the members the app calls. Ads always load, and a
// shown rewarded ad plays through: it reports its reward and is dismissed. Callbacks run on the
// main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        AdsMainThread.post { listener.onInitializationComplete(InitializationStatus()) }
    }
}

/** Runs the stand-in's callbacks later on the main looper, as the real SDK does. */
internal object AdsMainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
