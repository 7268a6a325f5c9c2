/*
 * Builds concrete route strings for ExtendedNavCommand instances by URI-encoding string values,
 * checking their count against the declared arguments and handing them to generateNavRoute on the
 * root route.
 */
package com.selnetor.core_navigation.directions

import android.net.Uri
import com.selnetor.core_navigation.ExtendedNavCommand

private fun ExtendedNavCommand.generateErrorException(vararg args: Any?): String =
    "Generate Route Exception(\"$rootRoute\"): Wrong amount of arguments!" +
            "\nExpected ${this.arguments.size} arguments: ${this.arguments.joinToString(", ") { it.name }}" +
            "\nBut given ${args.size}:\n ${args.joinToString("\n") { "<${it!!::class.simpleName}> $it" }} \n"


internal fun generateRoute(command: ExtendedNavCommand, vararg args: Any?): String = with(command) {
    val encodedArgs: Array<Any?> = args.encodingParams()
    // Encoding keeps the array length, so the values are compared one-to-one with the declared
    // arguments, and a mismatch throws a plain Exception listing both sides.
    if (encodedArgs.size != this.arguments.size) throw (Exception(generateErrorException(*encodedArgs)))
    rootRoute.generateNavRoute(*encodedArgs)
}

private fun ExtendedNavCommand.generateRouteWithOptionalArgs(vararg args: Any?): String {
    val argsMap: MutableMap<String, Any> = mutableMapOf()
    // Pairs each declared name with the value at the same index, so args must be at least that
    // long. Null values are left out of the map.
    arguments.map { it.name }.forEachIndexed { index, s ->
        args.asSequence().elementAt(index).encodingOptionalParams()?.let {
            argsMap[s] = it
        }
    }
    return rootRoute.generateNavRoute(argsMap)
}

// Strings that are null-markers or blank are replaced by a single space before URI encoding
private fun Array<out Any?>.encodingParams(): Array<Any?> = run {
    this.map {
        if (it is String) {
            val arg = if (it.fromStrNull().isNullOrBlank()) " " else it
            // For example, "a b" becomes "a%20b" and a blank string becomes "%20". Non-strings
            // such as Boolean pass through unchanged.
            Uri.encode(arg)
        } else {
            it
        }
    }
}.toTypedArray()


private fun Any?.encodingOptionalParams(): Any? = this?.let {
    (this as? String)?.let { Uri.encode(it) }
    ?: this
}
