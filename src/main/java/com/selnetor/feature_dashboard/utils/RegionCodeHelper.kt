/*
 * Reads the user profile and calls showPopup only when a profile exists and its country code or
 * name is blank.
 */
package com.selnetor.feature_dashboard.utils

import com.selnetor.core_data_repository.repository.UserProfileDataRepository

class RegionCodeHelper(private val userProfileDataRepository: UserProfileDataRepository) {

    /**
     * Must run in a coroutine because the profile read suspends; a missing profile shows nothing.
     */
    suspend fun isAvailableRegionCode(showPopup: () -> Unit) {
        val user = userProfileDataRepository.getUserProfile()
        if (user != null) {
            if (user.countryCodeOrName.isBlank())
                showPopup.invoke()
        }
    }

}
