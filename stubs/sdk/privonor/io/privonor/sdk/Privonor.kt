// Stand-in for the Privonor offerwall SDK (io.privonor.sdk). No artifact of it is served by any
// reachable registry, so this plain replacement has only the members the app calls. It runs in the
// app process, and its offerwall is an intent the app starts once init has finished.
package io.privonor.sdk

import android.content.Context
import android.content.Intent

object Privonor {

    private const val ACTION_OFFERWALL = "io.privonor.sdk.action.OFFERWALL"
    private const val EXTRA_USER_ID = "io.privonor.sdk.extra.USER_ID"

    @Volatile
    private var userId: String? = null

    @Volatile
    private var initialised = false

    /** The stand-in starts no process of its own. */
    @JvmStatic
    fun isPrivonorProcess(): Boolean = false

    @JvmStatic
    fun init(context: Context, sdkHash: String, options: Options, listener: PrivonorInitialisationListener) {
        if (sdkHash.isBlank()) {
            listener.onInitialisationError(PrivonorException("The SDK hash is empty"))
            return
        }
        userId = options.userId
        initialised = true
        listener.onInitialisationFinished()
    }

    @JvmStatic
    fun getOfferwallIntent(context: Context): Intent {
        if (!initialised) throw PrivonorNotInitializedException("Privonor.init has not finished")
        return Intent(ACTION_OFFERWALL)
            .setPackage(context.packageName)
            .putExtra(EXTRA_USER_ID, userId)
    }

    class Options {
        internal var userId: String? = null
            private set

        fun setUserId(userId: String): Options = apply { this.userId = userId }
    }
}
