/*
 * Checks user input on the onboarding screens: an SMS code must be exactly four digits, and a
 * phone number must be non-blank and contain only digits once spaces are removed.
 */
package com.selnetor.feature_onboarding.utils

internal fun smsCodeIsValid(smsCode: String): Boolean {
    if (smsCode.length != 4) return false

    smsCode.forEach { char ->
        if (char.isWhitespace() || !char.isDigit()) return false
    }

    return true
}

/**
 * "12 34" passes, but "   " returns false because its stripped form is empty and only the blank
 * check catches it.
 */
internal fun phoneNumberIsValid(phoneNumber: String): Boolean {
    phoneNumber.replace(" ", "").forEach {
        if (!it.isDigit()) {
            return false
        }
    }

    return phoneNumber.isNotBlank()
}
