/*
 * Generic contract that exposes a set of values as a list.
 */
package com.selnetor.core_languages

interface EnumValues<out T> {

    val values: List<T>
}
