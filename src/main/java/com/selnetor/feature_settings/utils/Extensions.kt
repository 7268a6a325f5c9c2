/*
 * Checks that a UserProfileState's required fields are filled and compares two profiles field by
 * field, so callers can tell whether edited data differs from the stored profile.
 */
package com.selnetor.feature_settings.utils

import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.utils.notEmptyFieldIsValid

fun UserProfileState.dataIsCorrect() =
    notEmptyFieldIsValid(firstName)
            && notEmptyFieldIsValid(lastName)
            && notEmptyFieldIsValid(streetAddress)
            && notEmptyFieldIsValid(postalCode)
            && notEmptyFieldIsValid(city)

/**
 * Only these six fields are compared, email included, though dataIsCorrect leaves email out.
 */
fun UserProfileState.equalsWith(userProfileState: UserProfileState): Boolean {
    return firstName == userProfileState.firstName
            && lastName == userProfileState.lastName
            && email == userProfileState.email
            && streetAddress == userProfileState.streetAddress
            && postalCode == userProfileState.postalCode
            && city == userProfileState.city
}

/**
 * True as soon as any one of those six fields differs.
 */
infix fun UserProfileState.hasChanges(userProfileState: UserProfileState) =
    !this.equalsWith(userProfileState)
