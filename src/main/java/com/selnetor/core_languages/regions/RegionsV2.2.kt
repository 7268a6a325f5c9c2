package com.selnetor.core_languages.regions

/**
 * True when either string contains the other, ignoring case; an empty iterable gives false.
 */
fun Iterable<String>.containsIgnoreCase(item: String): Boolean {
    return any {
        it.contains(item, ignoreCase = true) || item.contains(it, ignoreCase = true)
    }
}
