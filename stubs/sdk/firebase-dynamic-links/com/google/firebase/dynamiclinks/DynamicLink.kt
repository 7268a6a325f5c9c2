// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links). No usable
// version of the real SDK is served by any reachable registry (only 18.0.0 is, without the Kotlin
// extensions and property accessors the app uses), so this plain replacement has only the members
// the app calls. It has no link service: the "short" link is the long link built from link +
// domainUriPrefix + parameters, and getDynamicLink reads the link back from the opening intent.
// Results are real com.google.android.gms.tasks.Task objects.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink private constructor() {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        private var android: AndroidParameters? = null
        private var ios: IosParameters? = null

        fun setAndroidParameters(androidParameters: AndroidParameters): Builder = apply { android = androidParameters }

        fun setIosParameters(iosParameters: IosParameters): Builder = apply { ios = iosParameters }

        fun androidParameters(packageName: String, init: AndroidParameters.Builder.() -> Unit) {
            setAndroidParameters(AndroidParameters.Builder(packageName).apply(init).build())
        }

        fun iosParameters(bundleId: String, init: IosParameters.Builder.() -> Unit) {
            setIosParameters(IosParameters.Builder(bundleId).apply(init).build())
        }

        /**
         * The long link, e.g. https://prefix/?link=<target>&apn=<package>&afl=<fallback>&ibi=<bundle>&isi=<store id>;
         * the preview link adds d=1. Fails when link or domainUriPrefix is missing.
         */
        internal fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val target = link
            val prefix = domainUriPrefix
            if (target == null || prefix.isNullOrBlank()) {
                return Tasks.forException(IllegalArgumentException("link and domainUriPrefix must be set"))
            }
            val prefixUri = Uri.parse(prefix)
            val builder = prefixUri.buildUpon()
            if (prefixUri.path.isNullOrEmpty()) builder.path("/")
            builder.appendQueryParameter(PARAM_LINK, target.toString())
            android?.let { params ->
                builder.appendQueryParameter("apn", params.packageName)
                params.fallbackUrl?.let { builder.appendQueryParameter("afl", it.toString()) }
            }
            ios?.let { params ->
                builder.appendQueryParameter("ibi", params.bundleId)
                params.appStoreId?.let { builder.appendQueryParameter("isi", it) }
            }
            val longLink = builder.build()
            val previewLink = longLink.buildUpon().appendQueryParameter("d", "1").build()
            return Tasks.forResult(ShortDynamicLink(longLink, previewLink))
        }
    }

    class AndroidParameters private constructor(internal val packageName: String, internal val fallbackUrl: Uri?) {

        class Builder(private val packageName: String) {
            var fallbackUrl: Uri? = null
                @JvmName("assignFallbackUrl") set

            fun setFallbackUrl(fallbackUrl: Uri): Builder = apply { this.fallbackUrl = fallbackUrl }

            fun build(): AndroidParameters = AndroidParameters(packageName, fallbackUrl)
        }
    }

    class IosParameters private constructor(internal val bundleId: String, internal val appStoreId: String?) {

        class Builder(private val bundleId: String) {
            var appStoreId: String? = null
                @JvmName("assignAppStoreId") set

            fun setAppStoreId(appStoreId: String): Builder = apply { this.appStoreId = appStoreId }

            fun build(): IosParameters = IosParameters(bundleId, appStoreId)
        }
    }

    internal companion object {
        const val PARAM_LINK = "link"
    }
}
