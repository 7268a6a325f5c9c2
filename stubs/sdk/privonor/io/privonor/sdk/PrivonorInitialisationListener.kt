// Stand-in for the Privonor offerwall SDK (io.privonor.sdk). No artifact of it is served by any
// reachable registry, so this plain replacement has only the members the app calls. It runs in the
// app process, and its offerwall is an intent the app starts once init has finished.
package io.privonor.sdk

interface PrivonorInitialisationListener {
    fun onInitialisationFinished()
    fun onInitialisationError(e: Exception?)
}
