// Stand-in for the InBrain surveys SDK (com.inbrain.sdk). The real SDK is published only on JitPack
// and is not served by any reachable registry, so this plain replacement has only the members the
// app calls. It has no survey service: availability is a flag tests set (InBrain.surveysAvailable),
// and the survey wall opens at once once the SDK is set up.
package com.inbrain.sdk.model

/** One survey offered in the app's own UI; the app only counts them. */
class Survey internal constructor()
