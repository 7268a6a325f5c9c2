/*
 * Sends the user's profile changes to the server through one shared update-profile mutation and
 * returns the server's update_my_profile string. updateUserInfo sends name and address fields.
 * updateUserRegion sends only the country code and, after a successful response, saves it in the
 * injected GeneralDataStorage. Both run the mutation on the inherited apiClient inside tryCatch
 * and map the outcome of toResult, passing Failure and Nothing through.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.UpdateUserProfileRto
import com.selnetor.core_apollo.settings.UpdatePersonalUserInfoAndroidMutation
import com.selnetor.core_apollo.type.OptionalUpdateAddressInput
import com.selnetor.core_apollo.type.UpdateProfileOptionalInput
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result

/**
 * Passes true to BaseInteractor; what that flag turns on is defined in BaseInteractor.
 */
class UpdateProfileInteractor(private val generalStorage: GeneralDataStorage) : BaseInteractor(true) {

    suspend fun updateUserInfo(
        userProfile: UpdateUserProfileRto
    ): Result<String?> {
        return tryCatch {
            // presentIfNotNull makes each null field Optional.Absent, so it is left out of the
            // request rather than sent as null. address is always present, even when all its
            // address fields are null.
            val response = apiClient.mutation(
                UpdatePersonalUserInfoAndroidMutation(
                    input = UpdateProfileOptionalInput(
                        firstName = Optional.presentIfNotNull(userProfile.firstName),
                        lastName = Optional.presentIfNotNull(userProfile.lastName),
                        address = Optional.presentIfNotNull(
                            OptionalUpdateAddressInput(
                                postalCode = Optional.presentIfNotNull(userProfile.postalCode),
                                city = Optional.presentIfNotNull(userProfile.city),
                                street = Optional.presentIfNotNull(userProfile.streetAddress)
                            )
                        )
                    )
                )
            )
            // The success value is update_my_profile as it comes back, and the declared String?
            // type lets it be null.
            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(result.value.update_my_profile)
                is Result.Failure -> Result.Failure(result.error)
                is Result.Nothing -> Result.Nothing()
            }
        }
    }

    /**
     * Only the address country is set here; every other input field keeps its constructor default.
     */
    suspend fun updateUserRegion(
        regionCode: String
    ): Result<String?> {
        return tryCatch {
            val response = apiClient.mutation(
                UpdatePersonalUserInfoAndroidMutation(
                    input = UpdateProfileOptionalInput(
                        address = Optional.presentIfNotNull(
                            OptionalUpdateAddressInput(
                                country = Optional.presentIfNotNull(regionCode)
                            )
                        )
                    )
                )
            )
            when (val result = response.toResult()) {
                is Result.Success -> {
                    // The region code is saved locally only after the server reports success, so
                    // after a Failure or Nothing the stored value stays as it was.
                    generalStorage.setUserRegionCode(regionCode)
                    Result.Success(result.value.update_my_profile)
                }
                is Result.Failure -> Result.Failure(result.error)
                is Result.Nothing -> Result.Nothing()
            }
        }
    }
}
