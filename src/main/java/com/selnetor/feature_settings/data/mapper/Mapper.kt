/*
 * Turns the settings profile UI state into the repository's UpdateUserProfile request through a
 * single extension function, copying each field across unchanged.
 */
package com.selnetor.feature_settings.data.mapper

import com.selnetor.core_data_repository.data.UpdateUserProfile
import com.selnetor.core_utils.compose.state.UserProfileState

/**
 * One field is renamed on the way: countryCode becomes countryCodeOrName.
 */
fun UserProfileState.mapToDomain(): UpdateUserProfile {
    // Named arguments keep each value bound to the intended parameter regardless of parameter
    // order.
    return UpdateUserProfile(
        firstName = firstName,
        lastName = lastName,
        email = email,
        streetAddress = streetAddress,
        postalCode = postalCode,
        city = city,
        countryCodeOrName = countryCode,
        photo = photo,
    )
}
