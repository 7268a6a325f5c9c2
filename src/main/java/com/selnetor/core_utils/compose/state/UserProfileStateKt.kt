/*
 * Turns a stored profile into UI state and prepares that state for display. mapToState replaces
 * each null field with an empty string, and mixWithEmpty then turns empty text fields into a dash,
 * so a stored profile with a null city shows "-".
 */
@file:JvmName("UserProfileStateKt")

package com.selnetor.core_utils.compose.state

import com.selnetor.core_utils.storage.general_data.UserProfileLocal

/**
 * createdAt is not passed here, so every mapped state keeps its default null.
 */
fun UserProfileLocal.mapToState() = UserProfileState(
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    email = email.orEmpty(),
    streetAddress = streetAddress.orEmpty(),
    postalCode = postalCode.orEmpty(),
    city = city.orEmpty(),
    countryCode = countryCode.orEmpty(),
    photo = photo.orEmpty(),
)

// Shows a placeholder in place of empty text fields; countryCode, photo and createdAt stay as they are.
fun UserProfileState.mixWithEmpty() = copy(
    firstName = firstName.ifEmpty { EmptyFieldSymbol },
    lastName = lastName.ifEmpty { EmptyFieldSymbol },
    email = email.ifEmpty { EmptyFieldSymbol },
    streetAddress = streetAddress.ifEmpty { EmptyFieldSymbol },
    postalCode = postalCode.ifEmpty { EmptyFieldSymbol },
    city = city.ifEmpty { EmptyFieldSymbol },
)

private const val EmptyFieldSymbol = "-"
