// Stand-in for the Privonor offerwall SDK (io.privonor.sdk). No artifact of it is served by any
// reachable registry, so this plain replacement has only the members the app calls. It runs in the
// app process, and its offerwall is an intent the app starts once init has finished.
package io.privonor.sdk

open class PrivonorException(message: String?) : Exception(message)

class PrivonorNotInitializedException(message: String?) : PrivonorException(message)
