// Stand-in for Google Fit (com.google.android.gms:play-services-fitness). The real SDK is not
// served by any reachable registry, so this plain replacement has only the members the app calls.
// Step counts come from an in-memory feed (HistoryClient.steps, per local day) that tests fill;
// results are real com.google.android.gms.tasks.Task objects.
package com.google.android.gms.fitness

import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Subscription
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArraySet

/** Subscriptions are kept in memory for the life of the process. */
class RecordingClient internal constructor() {

    fun subscribe(dataType: DataType): Task<Void> {
        subscriptions.add(dataType)
        return Tasks.forResult(null)
    }

    fun listSubscriptions(dataType: DataType): Task<List<Subscription>> =
        Tasks.forResult(subscriptions.filter { it == dataType }.map { Subscription() })

    private companion object {
        val subscriptions = CopyOnWriteArraySet<DataType>()
    }
}
