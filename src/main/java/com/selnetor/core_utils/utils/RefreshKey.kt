/*
 * Holds a nullable key that updateKey replaces with a random value from 0 to 999999999 and dropKey
 * clears.
 */
package com.selnetor.core_utils.utils

data class RefreshKey(private var _key: Int? = null) {

    val key: Int?
        get() = _key

    fun updateKey() {
        _key = (0..999999999).random()
    }

    fun dropKey() {
        _key = null
    }

    companion object {
        fun generateKey() = RefreshKey().apply { updateKey() }
    }
}
