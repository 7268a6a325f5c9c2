// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links). No usable
// version of the real SDK is served by any reachable registry (only 18.0.0 is, without the Kotlin
// extensions and property accessors the app uses), so this plain replacement has only the members
// the app calls. It has no link service: the "short" link is the long link built from link +
// domainUriPrefix + parameters, and getDynamicLink reads the link back from the opening intent.
// Results are real com.google.android.gms.tasks.Task objects.
package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink()
