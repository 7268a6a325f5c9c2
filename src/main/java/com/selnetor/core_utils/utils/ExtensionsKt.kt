/*
 * Small Android and collection helpers: copying to the clipboard with optional vibration, opening
 * a URL, a one-shot 200 ms vibration, walking wrapped contexts to their Activity, and helpers for
 * null fallbacks and for merging lists of maps.
 */
package com.selnetor.core_utils.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.core.content.ContextCompat

fun String.containsLineBreaks(): Boolean = contains("\n")

fun Uri.isFitBitAuthTokenSchema(): Boolean {
    // True only when both scheme and host are present and contain these substrings; a null scheme
    // or host gives false.
    return scheme?.contains("com.selnetor") == true
            && host?.contains("redirect") == true
}

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip =
        ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
}

fun Context.copyToClipboardWithVibration(text: CharSequence) {
    this.copyToClipboard(text)
    this.vibrate()
}

fun Context.openUrl(url: String) {
    ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
}


@Suppress("DEPRECATION")
fun Context.vibrate() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // From API 31 the vibration goes through VibratorManager's default vibrator, while older
    // versions use the Vibrator service.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator.vibrate(
            VibrationEffect.createOneShot(
                200,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                200,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    }
}

fun Context.findActivity(): Activity? {
    // Unwraps ContextWrapper layers recursively until an Activity is found; a context that is
    // neither gives null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext.findActivity()
        else -> null
    }
}

inline fun <reified T> Context.findActivityAs(): T? {
    val activity: Activity? = findActivity()
    // Returns null when there is no Activity or when it is not a T.
    return activity as? T
}

inline fun <reified T> Any?.tryCast(block: T.() -> Unit) {
    if (this is T) {
        block()
    }
}

fun <T> List<T>.containsAny(vararg items: T): Boolean = containsAny(items.toList())

/**
 * True when any element of this list appears in items; an empty items list gives false.
 */
fun <T> List<T>.containsAny(items: List<T>): Boolean = this.firstOrNull { items.contains(it) } != null

/**
 * Merges maps by key and concatenates their lists in order, so [{a=[1]}, null, {a=[2], b=[3]}]
 * gives {a=[1, 2], b=[3]}; null entries are skipped and a null list gives an empty map.
 */
fun <K, V> List<Map<K, List<V>>?>?.zipItems(): Map<K, List<V>> {
    if (this == null) return emptyMap()
    return mutableMapOf<K, List<V>>().apply {
        this@zipItems.forEach { map ->
            map?.forEach { (key, value) ->
                put(
                    key = key,
                    value = this[key].orEmpty() + value
                )
            }
        }
    }
}

fun <T> T?.otherwise(block: () -> T): T {
    return this ?: block()
}

fun <T> T?.or(block: () -> T): T {
    return this ?: block()
}
