/*
 * Stores a credential token, then caches the user's profile and IDs. authenticateWithToken sets
 * the token on the main dispatcher. Then, on the IO dispatcher, it copies the profile into
 * generalDataStorage before fetching the region and user IDs. That second step clears stored auth
 * progress when the profile user ID changes.
 */
package com.selnetor.core_apollo.domain

import android.content.Context
import com.selnetor.core_apollo.data.RegionAndUserID
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.InviteLinkInteractor
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class LocalAuthInteractor(
	context: Context,
	addDefaultHandlersOnInit: Boolean = true
) : BaseInteractor(context, addDefaultHandlersOnInit), InviteLinkInteractor {

	private val credentialsStorage = CredentialsStorage.get(context)
	private val generalDataStorage = GeneralDataStorage.get(context)
	private val authProgressStorage = AuthProgressStorage.get(context)
	private val userProfileInteractor =
		UserProfileInteractor(context)

	/**
	 * The result is that of loadUserIDAndRegion, because the profile load returns nothing.
	 */
	suspend fun authenticateWithToken(token: Credentials) = withContext(Dispatchers.Main) {
		credentialsStorage.value = token
		withContext(Dispatchers.IO) {
			loadUserProfile()
			loadUserIDAndRegion()
		}
	}

	private suspend fun loadUserIDAndRegion() = tryCatch<RegionAndUserID> {
		userProfileInteractor
			.getUserRegionCodeAndUserID()
			.also {
				// Only a success writes storage, so failures keep the saved IDs, and also hands
				// the result back unchanged.
				if (it is Result.Success) with(it.value) {
					// A different profile user ID means a new user: drop the stored auth progress
					if (valueMeProfileUserID != generalDataStorage.valueMeProfileUserID)
						authProgressStorage.clearDataOnNewUserID()
					generalDataStorage.valueMeID = valueMeID
					// Must run after the comparison above, otherwise the stored ID would already
					// match.
					generalDataStorage.valueMeProfileUserID = valueMeProfileUserID
				}
			}
	}

	private suspend fun loadUserProfile() {
		userProfileInteractor.getUserProfile().apply {
			// A null profile stores nothing and leaves earlier personal info in place.
			this?.let { profile ->
				generalDataStorage.setPersonalInfo(
					firstName = profile.firstName,
					lastName = profile.lastName,
					email = profile.email,
					streetAddress = profile.streetAddress,
					postalCode = profile.postalCode,
					city = profile.city,
					countryShortNameOrName = profile.countryCodeOrName,
					userPhoto = profile.photo,
					createdAt = profile.createdAt?.time
				)
			}
		}
	}
}
