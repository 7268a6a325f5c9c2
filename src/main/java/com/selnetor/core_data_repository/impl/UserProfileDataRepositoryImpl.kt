/*
 * Keeps the user's profile in step between a remote profile interactor and local key-value
 * storage. Profiles fetched through UserProfileInteractor are copied into GeneralDataStorage by
 * storeUserData, so later lookups of the id, email, linked account ids and creation time can be
 * read locally. Updates write the local copy first, then send a mapped request through
 * UpdateProfileInteractor and return its Result. Several getters read storage first and fall back
 * to a network fetch when nothing is stored.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_apollo.data.UserProfile
import com.selnetor.core_apollo.data.UserProfileMinimal
import com.selnetor.core_apollo.domain.UpdateProfileInteractor
import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_data_repository.data.UpdateUserProfile
import com.selnetor.core_data_repository.data.UserAttaches
import com.selnetor.core_data_repository.data.mapper.mapToProfileMinimal
import com.selnetor.core_data_repository.data.mapper.mapToRto
import com.selnetor.core_data_repository.data.mapper.mapToUpdateUserProfile
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import java.util.Date

class UserProfileDataRepositoryImpl(
    private val userProfileInteractor: UserProfileInteractor,
    private val updateProfileInteractor: UpdateProfileInteractor,
    private val generalStorage: GeneralDataStorage
) : UserProfileDataRepository {

    /**
     * Copies a profile into storage. A null Facebook or Google id removes the stored id instead of
     * leaving an old one, a null wallet balance is saved as 0, and createdAt is stored as epoch
     * milliseconds.
     */
    private suspend fun storeUserData(userProfile: UserProfile) {
        generalStorage.setUserID(userProfile.id)
        userProfile.facebookId.let { if (it == null) generalStorage.removeFacebookAccountId() else generalStorage.setFacebookAccountId(it) }
        userProfile.googleId.let { if (it == null) generalStorage.removeGoogleAccountId() else generalStorage.setGoogleAccountId(it) }
        generalStorage.setIsSubscribedToPushCampaign(userProfile.isSubscribedToPushCampaign)
        generalStorage.setWalletBalance(userProfile.walletBalance ?: 0)
        generalStorage.setUserRegionCode(userProfile.countryCodeOrName)
        generalStorage.saveUserProfile(
            firstName = userProfile.firstName,
            lastName = userProfile.lastName,
            email = userProfile.email,
            oldEmail = userProfile.oldEmail,
            streetAddress = userProfile.streetAddress,
            postalCode = userProfile.postalCode,
            city = userProfile.city,
            countryCode = userProfile.countryCodeOrName,
            photo = userProfile.photo,
            createdAt = userProfile.createdAt?.time
        )
    }

    /**
     * A null profile from the interactor is returned as is and leaves storage unchanged; a
     * non-null one is cached before it is returned.
     */
    override suspend fun getUserProfile(): UserProfile? {
        return userProfileInteractor.getUserProfile()?.also {
            storeUserData(it)
        }
    }

    override suspend fun setUserProfile(userProfile: UserProfile) {
        storeUserData(userProfile)
    }

    /**
     * Built only from stored ids, so it reflects the last profile cached by storeUserData.
     */
    override suspend fun getAttaches(): UserAttaches {
        val facebookAccountId = generalStorage.getFacebookAccountId()
        val googleAccountId = generalStorage.getGoogleAccountId()
        return UserAttaches(facebookAccountId, googleAccountId)
    }

    override suspend fun getUserEmail(): String? {
        return generalStorage.getUserProfile()?.email
    }

    override suspend fun isSubscribedToPushCampaign(): Result<Boolean> {
        TODO("Not yet implemented")
    }

    /**
     * Storage is written before the remote call, so the local copy keeps the new values even when
     * the returned Result is a failure.
     */
    override suspend fun updateUserProfile(userProfile: UpdateUserProfile): Result<String?> {
        updatePersonalInfoLocally(userProfile)
        return updateProfileInteractor.updateUserInfo(userProfile.mapToRto())
    }

    /**
     * Unlike storeUserData, this passes no oldEmail or createdAt.
     */
    private suspend fun updatePersonalInfoLocally(userProfile: UpdateUserProfile) {
        generalStorage.saveUserProfile(
            firstName = userProfile.firstName,
            lastName = userProfile.lastName,
            email = userProfile.email,
            streetAddress = userProfile.streetAddress,
            postalCode = userProfile.postalCode,
            city = userProfile.city,
            countryCode = userProfile.countryCodeOrName,
            photo = userProfile.photo
        )
    }

    /**
     * Builds a full update from the stored profile with only the first name replaced. If no
     * profile is stored, nothing is written or sent and a Failure is returned.
     */
    override suspend fun updateUserFirstName(firstName: String): Result<String?> =
        generalStorage.getUserProfile()
            ?.let { updateUserProfile(it.mapToUpdateUserProfile(firstName)) }
            ?: Result.Failure(Exception("No local user profile found!"))


    /**
     * Reads the stored id first. On a miss it calls the interactor directly, so the fetched
     * profile does not pass through storeUserData.
     */
    override suspend fun getUserId(): String? =
        generalStorage.getUserID() ?: userProfileInteractor.getUserProfile()?.id

    override suspend fun getLastSyncDate(): Result<Long?> {
        return userProfileInteractor.getLastSyncDate()
    }

    override suspend fun syncUserData() { userProfileInteractor.syncUserData() }

    override suspend fun getMyUserInviteStats(): Result<Double> =
        userProfileInteractor.getMyUserInviteStats()

    /**
     * Both totals are requested even when no profile is stored, in which case the result is null.
     */
    override suspend fun getUserProfileWithTotalStepsAndPoints(): UserProfileMinimal? {
        val localProfile = generalStorage.getUserProfile()
        val totalSpentPoints = getUserTotalSpentPoints()
        val totalStepsHistory = userProfileInteractor.getUserTotalStepsHistory()
        return localProfile?.mapToProfileMinimal(
            totalSteps = totalStepsHistory,
            totalCoinsSpent = totalSpentPoints
        )
    }

    override suspend fun getUserTotalSpentPoints(): Int = userProfileInteractor.getUserTotalSpentPoints()

    /**
     * Stored milliseconds become a Date. If nothing is stored, getUserProfile fetches and caches
     * the profile, and its createdAt is returned, which may still be null.
     */
    override suspend fun getUserCreateAt(): Date? {
        return generalStorage
            .getUserProfile()
            ?.createdAt
            ?.let {
                // This return leaves the whole function, not just the let block.
                return Date(it)
            } ?: getUserProfile()?.createdAt
    }
}
