// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads). No usable version of
// the real SDK is served by any reachable registry (those there predate this API or need unserved
// parts), so this plain replacement has only the members the app calls. Ads always load, and a
// shown rewarded ad plays through: it reports its reward and is dismissed. Callbacks run on the
// main looper.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
