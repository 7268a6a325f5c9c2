package com.selnetor.feature_settings.data.mapper

import com.selnetor.core_data_repository.data.UpdateUserProfile
import com.selnetor.core_utils.compose.state.UserProfileState

/**
 * Two fields are renamed on the way: streetAddress becomes address and postalCode becomes
 * postcode.
 */
fun UserProfileState.mapToDomain(): UpdateUserProfile {
    return UpdateUserProfile(
        firstName = firstName,
        lastName = lastName,
        email = email,
        address = streetAddress,
        postcode = postalCode,
        city = city,
        countryCode = countryCode,
        photo = photo,
    )
}
