/*
 * Builds shareable Firebase Dynamic Links and reads incoming ones for an Activity. The Context
 * extension properties feed store fallbacks from string resources into the link builder.
 * transformToConfiguredDeeplink hands the resulting short link to its callback, while
 * checkDynamicLink resolves the link carried by the activity intent.
 */
package com.selnetor.core_utils.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.androidParameters
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.iosParameters
import com.google.firebase.dynamiclinks.shortLinkAsync
import com.selnetor.core_utils.R
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter

val Context.googlePlayLink: String get() = getString(R.string.google_play_link_pattern, packageName)

val Context.appStoreId: String get() = getString(R.string.app_store_id)

val Context.iosAppBundleId: String get() = getString(R.string.ios_app_bundle_id)

/**
 * Основной метод для создания ссылки
 * **/
fun Context.transformToConfiguredDeeplink(
    url: String,
    shorterFormat: Boolean = false,
    onSuccess: (url: String) -> Unit,
) {
    // The builder lambda is shared by both branches below, so both link formats carry the same
    // prefix and store parameters.
    val dynamicLinkBuilder: DynamicLink.Builder.() -> Unit = {
        link = url.toUri()
        domainUriPrefix = getString(R.string.DEEP_LINK_PREFIX)

        androidParameters(packageName) {
            fallbackUrl = googlePlayLink.toUri()
        }
        iosParameters(iosAppBundleId) {
            // Берём id из ресурсов контекста, а не из билдера
            appStoreId = this@transformToConfiguredDeeplink.appStoreId
        }
    }

    // The SHORT suffix branch and the default-suffix branch differ only in the suffix requested
    // from Firebase.
    val task = if (shorterFormat) {
        Firebase.dynamicLinks.shortLinkAsync(
            ShortDynamicLink.Suffix.SHORT,
            dynamicLinkBuilder
        )
    } else {
        Firebase.dynamicLinks.shortLinkAsync(dynamicLinkBuilder)
    }

    // If the returned shortLink is null, the string template passes the text "null" to onSuccess.
    task.addOnSuccessListener { _shortLink ->
        onSuccess("${_shortLink.shortLink}")
    }
}

fun Activity.checkDynamicLink(
    onSuccess: (Uri?) -> Unit,
    onFailure: (Exception) -> Unit = {}
) {
    // Listeners are scoped to this Activity, so they are dropped when it stops; onSuccess gets
    // null when the intent holds no dynamic link.
    Firebase.dynamicLinks.getDynamicLink(intent)
        .addOnSuccessListener(this) { pendingDynamicLinkData ->
            onSuccess(pendingDynamicLinkData?.link)
        }
        .addOnFailureListener(this) { e ->
            onFailure(e)
            // The caller's onFailure runs before the error is sent to Crashlytics.
            CrashlyticsReporter.report(e, e.message)
        }
}

/**
 * Maps null or "" to the text "null", e.g. "" gives "null" and "abc" stays "abc".
 */
fun String?.checkForNullOrEmpty() = if (isNullOrEmpty()) "null" else this
