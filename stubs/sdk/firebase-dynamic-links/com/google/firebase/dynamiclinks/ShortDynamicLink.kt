// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links). No usable
// version of the real SDK is served by any reachable registry (only 18.0.0 is, without the Kotlin
// extensions and property accessors the app uses), so this plain replacement has only the members
// the app calls. It has no link service: the "short" link is the long link built from link +
// domainUriPrefix + parameters, and getDynamicLink reads the link back from the opening intent.
// Results are real com.google.android.gms.tasks.Task objects.
package com.google.firebase.dynamiclinks

import android.net.Uri

class ShortDynamicLink internal constructor(val shortLink: Uri?, val previewLink: Uri?) {

    /** Suffix lengths a link service may use; the stand-in shortens nothing. */
    object Suffix {
        const val SHORT = 2
    }
}
