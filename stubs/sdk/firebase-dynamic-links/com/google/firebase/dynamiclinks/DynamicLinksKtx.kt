// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links). No usable
// version of the real SDK is served by any reachable registry (only 18.0.0 is, without the Kotlin
// extensions and property accessors the app uses), so this plain replacement has only the members
// the app calls. It has no link service: the "short" link is the long link built from link +
// domainUriPrefix + parameters, and getDynamicLink reads the link back from the opening intent.
// Results are real com.google.android.gms.tasks.Task objects.
package com.google.firebase.dynamiclinks

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink()

/** The stand-in shortens nothing, so the suffix option has no effect. */
fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink()

// DynamicLink.Builder has these as members too (a file calls them without importing them); these
// top-level ones let the files that import them by name compile, and call the members.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun DynamicLink.Builder.androidParameters(packageName: String, init: DynamicLink.AndroidParameters.Builder.() -> Unit) =
    androidParameters(packageName, init)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun DynamicLink.Builder.iosParameters(bundleId: String, init: DynamicLink.IosParameters.Builder.() -> Unit) =
    iosParameters(bundleId, init)

operator fun ShortDynamicLink.component1() = shortLink

operator fun ShortDynamicLink.component2() = previewLink
