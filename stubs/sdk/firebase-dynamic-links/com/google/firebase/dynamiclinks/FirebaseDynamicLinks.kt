// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links). No usable
// version of the real SDK is served by any reachable registry (only 18.0.0 is, without the Kotlin
// extensions and property accessors the app uses), so this plain replacement has only the members
// the app calls. It has no link service: the "short" link is the long link built from link +
// domainUriPrefix + parameters, and getDynamicLink reads the link back from the opening intent.
// Results are real com.google.android.gms.tasks.Task objects.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    /**
     * The intent's data as the link. A link this stand-in built (it carries the target in its
     * "link" parameter) answers that target; an intent without data answers null.
     */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> {
        val data = intent.data ?: return Tasks.forResult(null)
        val target = if (data.isHierarchical) data.getQueryParameter(DynamicLink.PARAM_LINK) else null
        return Tasks.forResult(PendingDynamicLinkData(target?.let(Uri::parse) ?: data))
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
