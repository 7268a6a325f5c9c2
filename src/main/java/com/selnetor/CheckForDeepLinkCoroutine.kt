/*
 * Resolves a Firebase Dynamic Link from the activity's intent and sends the result to
 * MainActivity.handleDeepLink through the success or failure handler, both registered with the
 * activity as their lifecycle scope.
 */
package com.selnetor

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.dynamicLinks

class CheckForDeepLinkCoroutine(
    private val activity: MainActivity,
    private val intentData: Uri?,
) {
    operator fun invoke() {
        // intentData goes to both handlers as the fallback link.
        Firebase
            .dynamicLinks
            .getDynamicLink(activity.intent)
            .addOnSuccessListener(
                activity,
                OnSuccessListener<PendingDynamicLinkData>(DynamicLinkSuccessHandler(activity, intentData)),
            ).addOnFailureListener(
                activity,
                DynamicLinkFailureHandler(activity, intentData),
            )
    }
}
