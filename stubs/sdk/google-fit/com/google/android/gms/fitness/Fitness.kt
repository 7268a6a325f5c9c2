// Stand-in for Google Fit (com.google.android.gms:play-services-fitness). The real SDK is not
// served by any reachable registry, so this plain replacement has only the members the app calls.
// Step counts come from an in-memory feed (HistoryClient.steps, per local day) that tests fill;
// results are real com.google.android.gms.tasks.Task objects.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

object Fitness {

    @JvmField
    val SCOPE_ACTIVITY_READ = Scope("https://www.googleapis.com/auth/fitness.activity.read")

    @JvmField
    val SCOPE_LOCATION_READ = Scope("https://www.googleapis.com/auth/fitness.location.read")

    @JvmField
    val SCOPE_BODY_READ = Scope("https://www.googleapis.com/auth/fitness.body.read")

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = HistoryClient()

    @JvmStatic
    fun getRecordingClient(context: Context, account: GoogleSignInAccount): RecordingClient = RecordingClient()
}
