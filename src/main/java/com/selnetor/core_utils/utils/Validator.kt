/*
 * Stateless checks on form field strings, each returning false at the first rule broken;
 * allFieldsAreValid runs them in parameter order.
 */
package com.selnetor.core_utils.utils

import android.util.Patterns

fun notEmptyFieldIsValid(notEmptyField: String): Boolean {
    if (notEmptyField.isBlank()) {
        return false
    }
    return true
}

fun emailIsValid(email: String): Boolean {
    // matches() requires the whole string to fit the platform email pattern.
    if (!Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    ) {
        return false
    }
    return true
}

fun digitCodeValid(digitCode: String): Boolean {
    // Only the length counts, so "12a45b" passes.
    if (digitCode.length != 6) {
        return false
    }
    return true
}

fun postalCodeIsValid(postalCode: String): Boolean {
    // A single character such as "5" fails, and "12" passes.
    if (postalCode.isBlank() || postalCode.length <= 1) {
        return false
    }
    return true
}

fun allFieldsAreValid(
    name: String,
    lastName: String,
    email: String,
    streetAddress: String,
    postalCode: String,
    city: String
): Boolean {
    if (name.isBlank()) {
        return false
    }

    if (lastName.isBlank()) {
        return false
    }

    // Email and postal code use their own checks; every other field only has to be non-blank.
    if (!emailIsValid(email)) {
        return false
    }

    if (streetAddress.isBlank()) {
        return false
    }

    if (!postalCodeIsValid(postalCode)) {
        return false
    }

    if (city.isBlank()) {
        return false
    }

    return true
}
