/*
 * Wraps a map of field names to error texts and reads the known fields through nullable getters
 * over fixed key names.
 */
package com.selnetor.core_utils.exceptions

class ErrorFields(val fields: Map<String, String?> = emptyMap()) {

    val code
        get() = fields[key_code]
    val fullPhone
        get() = fields[key_fullPhone]
    val accessToken
        get() = fields[key_accessToken]
    /**
     * Tries the Cyrillic-initial key first, then the Latin one, so either spelling from the server
     * is found.
     */
    val codeUpdateRate
        get() = fields[key_codeUpdateRate_1] ?: fields[key_codeUpdateRate_2]
    val idToken
        get() = fields[key_idToken]
    val numberRegistered
        get() = fields[key_phoneNumberNotRegistered]
    val noCountry
        get() = fields[key_country]

    /**
     * True as soon as any key is present, even if its value is null.
     */
    fun hasErrors() = fields.isNotEmpty()
    /**
     * Joins the values in the map's iteration order; a null value is rendered as "null".
     */
    fun collectErrors(separator: String = "\n") =
        fields.values.joinToString(separator = separator)

    companion object {
        private const val key_fullPhone = "fullPhone"
        private const val key_code = "code"
        private const val key_phoneNumberNotRegistered = "number"
        // Same key spelled with a Cyrillic 'с' as the first letter
        private const val key_codeUpdateRate_1 = "\u0441odeUpdateRate"
        private const val key_codeUpdateRate_2 = "codeUpdateRate"
        private const val key_idToken = "idToken"
        private const val key_accessToken = "accessToken"
        private const val key_country = "country"
    }
}
