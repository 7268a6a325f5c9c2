package com.selnetor.core_navigation.directions

import androidx.navigation.NamedNavArgument

import com.google.gson.Gson
import com.selnetor.core_apollo.data.PublishedOffer
import com.selnetor.core_navigation.NavigationCommand
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter

import org.json.JSONArray

// to build route like: route/arg1/arg2/arg3
// first in parameter should be root and after it values for args as vararg
// you can use null as arg
fun generateNavRoute(root: String, vararg args: Any): String {
    // An empty args list returns root with no trailing "/". A null value is written as the text
    // "null".
    if (args.isEmpty()) return root
    return "$root/${args.joinToString(separator = "/")}"
}

// to build route like: route?key1=arg1&key2=arg2&
// first in parameter should be root and after it key-value pair in map for args
// you can use null as arg, skip optional fields in map by skipping it
fun generateNavRoute(root: String, args: Map<String, Any>): String {
    // An empty map returns root with no "?".
    if (args.isEmpty()) return root
    var destination = "$root?"
    for ((k, v) in args) {
        // Every pair ends with "&", so a single entry a=1 gives "root?a=1&". Keys and values are
        // inserted as is, without URL encoding.
        destination += "$k=$v&"
    }
    return destination
}

// Forms with the root as receiver, e.g. rootRoute.generateNavRoute(*args)
@JvmName("generateNavRouteOf")
fun String.generateNavRoute(vararg args: Any?): String =
    generateNavRoute(root = this, args = *args.map { it.toString() }.toTypedArray())

@JvmName("generateNavRouteOf")
fun String.generateNavRoute(args: Map<String, Any>): String = generateNavRoute(root = this, args = args)

// to build route like: route/{arg1}/{arg2}/{arg3}
// first in parameter should be root and after it keys for args as vararg
// you can use null as arg, skip optional fields by skipping it
fun generateArgRoute(root: String, vararg names: String): String {
    if (names.isEmpty()) return root
    return "$root/${names.joinToString(separator = "/", transform = { "{$it}" })}"
}

@JvmName("generateArgRouteOf")
fun String.generateArgRoute(vararg names: String): String = generateArgRoute(root = this, names = *names)

// to build route like: route?key1={key1}&key2={key2}
// first in parameter should be root and after it key for args as vararg
// you can use null as arg, skip optional fields by skipping it
fun generateArgRouteWithOptionalArgs(root: String, vararg names: String): String {
    if (names.isEmpty()) return root
    return "$root?${names.joinToString(separator = "&", transform = { "$it={$it}" })}"
}

fun newNavigationCommand(
    destination: String,
    arguments: List<NamedNavArgument> = emptyList(),
    isBottomNavigationVisible: Boolean = false,
): NavigationCommand {
    return object : NavigationCommand() {
        override val arguments: List<NamedNavArgument> = arguments
        override val destination: String = destination
        override val isBottomNavigationVisible: Boolean = isBottomNavigationVisible
    }
}

/**
 * Pairs with fromStrNull: null travels as the literal "null". A real string "null" also comes back
 * as null.
 */
fun String?.toStrNull(): String {
    return this ?: "null"
}

fun String?.fromStrNull(): String? {
    return when (this) {
        "null" -> null
        else -> this
    }
}

/**
 * Only exactly "true" or "false" parse. "null", other casing or any other text gives null.
 */
fun String?.fromBoolNull(): Boolean? {
    return when (this) {
        "null" -> null
        else -> this?.toBooleanStrictOrNull()
    }
}

fun JSONArray.toListOfStrings(): List<String> {
    val list = arrayListOf<String>()
    for (i in 0 until length()) {
        // Non-string elements go through toString, so 5 becomes "5".
        list.add(get(i).toString())
    }
    return list
}

/**
 * Null input gives an empty list without a report. Malformed JSON is reported and also gives an
 * empty list.
 */
fun String?.asJsonArrayToListOfStrings(): List<String> {
    return try {
        this?.let { JSONArray(it).toListOfStrings() }.orEmpty()
    } catch (e: Exception) {
        CrashlyticsReporter.report(e, e.message)
        emptyList()
    }
}

/**
 * Null input gives null without a report. A parse failure is reported, then gives null.
 */
fun String?.asJsonToPublishedOffer(): PublishedOffer? {
    return try {
        this?.let { Gson().fromJson(it, PublishedOffer::class.java) }
    } catch (e: Exception) {
        CrashlyticsReporter.report(e, e.message)
        null
    }
}
