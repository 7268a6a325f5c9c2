/*
 * Wraps the Privonor SDK for this app: init sets up the SDK for a user ID, and launchingPlaytime
 * opens its offerwall screen. init needs to have finished before the offerwall can open; if it
 * hasn't, the launch only logs an error.
 */
package com.example.feature_privonor.doman

import android.content.Context
import android.content.Intent
import io.privonor.sdk.Privonor
import io.privonor.sdk.PrivonorException
import io.privonor.sdk.PrivonorInitialisationListener
import io.privonor.sdk.PrivonorNotInitializedException
import timber.log.Timber

class PrivonorProvider(private val context: Context) {

    /**
     * Nothing here suspends, so the function returns as soon as Privonor.init is called, and the
     * outcome is only logged by the listener, never returned to the caller.
     */
    suspend fun init(userId: String) {
        val mPrivonorOptions = Privonor.Options().setUserId(userId)

        Privonor.init(context, "YOUR_PRIVONOR_SDK_HASH", mPrivonorOptions, object : PrivonorInitialisationListener {
            override fun onInitialisationFinished() {
                Timber.i("The privonor SDK was initialized successfully")
            }

            override fun onInitialisationError(e: Exception?) {
                // Only the exception's cause is logged, so a null cause or a null exception prints
                // "null".
                Timber.e("An error occurred while initializing the privonor SDK. ${e?.cause}")
            }
        })


    }

    fun launchingPlaytime() {
        try {
            // Launch the offerwall
            val intent = Privonor.getOfferwallIntent(context)
            // Start activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, for
            // example the application context supplied through Koin.
            context.startActivity(intent)
        } catch (e: PrivonorNotInitializedException) {
            Timber.e("You have not initialized the privonor SDK. ${e.cause}")

        } catch (e: PrivonorException) {
            Timber.apply {
                e("The offerwall cannot be displayed for some other reason. ${e.cause}")
            }
        }
    }

}
