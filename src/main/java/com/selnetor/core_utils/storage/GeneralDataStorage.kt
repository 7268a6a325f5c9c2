/*
 * Keeps one GeneralDataState record in a Preferences DataStore and exposes typed getters and
 * setters over it. The class gives its Storage base class the DataStore, a String preferences key,
 * a Moshi adapter for GeneralDataState and a default instance. Every getter loads the whole state
 * through getProgress and picks out one field, turning a missing state into null, false or an
 * empty map. Every setter goes through suspendTransformProgress with a data-class copy, so it
 * changes only the named fields and carries the rest over unchanged. The two invalidate paths
 * instead rebuild the state from getDefaultNewInstance.
 */
package com.selnetor.core_utils.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.core_utils.storage.general_data.GeneralDataState
import com.selnetor.core_utils.storage.general_data.UserProfileLocal
import com.selnetor.core_utils.utils.isNotNullStringOrEmpty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GeneralDataStorage(override val dataStore: DataStore<Preferences>, override val preferencesStateKey: Preferences.Key<String>) : Storage<GeneralDataState>(), GeneralData {

    /**
     * KotlinJsonAdapterFactory makes Moshi build the adapter by reflection over the Kotlin
     * constructor, so constructor default values fill in fields that are absent from stored JSON.
     */
    override val stateAdapter: JsonAdapter<GeneralDataState> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(GeneralDataState::class.java)

    /**
     * Property initializers and init blocks run in declaration order, so stateAdapter is already
     * assigned when callOnInit runs; moving this block above it would leave the adapter unset
     * during that call.
     */
    init {
        callOnInit()
    }

    /**
     * Serves as the reset template for invalidateAfterLogout and invalidateAllData.
     */
    override fun getDefaultNewInstance(): GeneralDataState = GeneralDataState()

    override suspend fun getUserID(): String? = getProgress()?.userID

    /**
     * flowOf emits the single value read at call time, so collectors never see later writes to
     * userID.
     */
    override suspend fun getUserIDFlow(): Flow<String?> = flowOf(getProgress()?.userID)

    override suspend fun getUserRegionCode(): String? = getProgress()?.regionCode

    override suspend fun getStepSourceEnumName(): String? = getProgress()?.stepSourceEnumName

    override suspend fun getLastSyncDate(): Long? = getProgress()?.lastSyncDate

    override suspend fun getLatestDailySteps(): Int? = getProgress()?.latestDailySteps

    override suspend fun getInvitedUser(): Boolean = getProgress()?.invitedUser ?: false

    override suspend fun getFacebookAccountId(): String? = getProgress()?.facebookAccountId

    override suspend fun getGoogleAccountId(): String? = getProgress()?.googleAccountId

    override suspend fun isAnySocialAccountAttached(): Boolean {
        val state = getProgress()
        val fAcc = state?.facebookAccountId
        val fAcc2 = state?.googleAccountId
        val fAcc3 = state?.userProfile?.email
        return !(fAcc.isNullOrBlank() && fAcc2.isNullOrBlank() && fAcc3.isNullOrBlank())
    }

    override suspend fun isSubscribedToPushCampaign(): Boolean = getProgress()?.isSubscribedToPushCampaign ?: false

    override suspend fun getCurrentStreakDayNumber(): Int? = getProgress()?.currentStreakDayNumber

    override suspend fun getWalletBalance(): Int? = getProgress()?.walletBalance

    override suspend fun getUserProfile(): UserProfileLocal? = getProgress()?.userProfile

    override suspend fun isFirstDailyRewardClaimed(): Boolean = getProgress()?.isFirstDailyRewardClaimed ?: false

    override suspend fun isFirstOfferViewed(): Boolean = getProgress()?.isFirstOfferViewed ?: false

    override suspend fun getUserLoginAttemptsMap(): Map<String, Long> = getProgress()?.loginAttemptedEmails ?: mapOf()

    override suspend fun getUserSignUpAttemptsMap(): Map<String, Long> = getProgress()?.signUpAttemptedEmails ?: mapOf()

    override suspend fun isFirstDashboardViewed(): Boolean = getProgress()?.isFirstDashboardViewed ?: false

    /**
     * The result is false when no profile is stored. countryCode, photo, oldEmail and createdAt
     * are not part of this check.
     */
    override suspend fun areAllNecessaryPersonalInfoFilled(): Boolean {
        val profileInfo = getProgress()?.userProfile ?: return false
        return profileInfo.firstName.isNotNullStringOrEmpty()
                && profileInfo.lastName.isNotNullStringOrEmpty()
                && profileInfo.email.isNotNullStringOrEmpty()
                && profileInfo.streetAddress.isNotNullStringOrEmpty()
                && profileInfo.postalCode.isNotNullStringOrEmpty()
                && profileInfo.city.isNotNullStringOrEmpty()
    }

    override suspend fun setUserID(value: String?) {
        suspendTransformProgress { copy(userID = value) }
    }

    override suspend fun setStepSourceEnumName(stepSourceEnumName: String?) {
        suspendTransformProgress { copy(stepSourceEnumName = stepSourceEnumName) }
    }

    override suspend fun clearStepSourceEnumName() {
        suspendTransformProgress { copy(stepSourceEnumName = null) }
    }

    override suspend fun setLastSyncDate(lastSyncDate: Long) {
        suspendTransformProgress { copy(lastSyncDate = lastSyncDate) }
    }

    override suspend fun setLatestDailySteps(latestDailySteps: Int) {
        suspendTransformProgress { copy(latestDailySteps = latestDailySteps) }
    }

    /**
     * The receiver is the current state, so every field returns to its default except userID,
     * which is copied across.
     */
    override suspend fun invalidateAfterLogout() {
        suspendTransformProgress { getDefaultNewInstance().copy(userID = userID) }
    }

    override suspend fun setInvitedUser(invitedUser: Boolean) {
        suspendTransformProgress { copy(invitedUser = invitedUser) }
    }

    override suspend fun setFacebookAccountId(tokenId: String?) {
        suspendTransformProgress { copy(facebookAccountId = tokenId) }
    }

    override suspend fun setGoogleAccountId(tokenId: String?) {
        suspendTransformProgress { copy(googleAccountId = tokenId) }
    }

    override suspend fun removeFacebookAccountId() {
        suspendTransformProgress { copy(facebookAccountId = null) }
    }

    override suspend fun removeGoogleAccountId() {
        suspendTransformProgress { copy(googleAccountId = null) }
    }

    override suspend fun setIsSubscribedToPushCampaign(isSubscribedToPushCampaign: Boolean) {
        suspendTransformProgress { copy(isSubscribedToPushCampaign = isSubscribedToPushCampaign) }
    }

    override suspend fun setWalletBalance(balance: Int) {
        suspendTransformProgress { copy(walletBalance = balance) }
    }

    override suspend fun setCurrentStreakDayNumber(lastCurrentStreakDayNumber: Int?) {
        suspendTransformProgress { copy(currentStreakDayNumber = lastCurrentStreakDayNumber) }
    }

    /**
     * The given map replaces the stored one whole; no entries are merged.
     */
    override suspend fun setUserLoginAttemptsMap(attempts: Map<String, Long>) {
        suspendTransformProgress { copy(loginAttemptedEmails = attempts) }
    }

    override suspend fun setUserSignUpAttemptsMap(attempts: Map<String, Long>) {
        suspendTransformProgress { copy(signUpAttemptedEmails = attempts) }
    }

    override suspend fun saveUserProfile(
        firstName: String?,
        lastName: String?,
        email: String?,
        oldEmail: String?,
        streetAddress: String?,
        postalCode: String?,
        city: String?,
        countryCode: String?,
        photo: String?,
        createdAt: Long?
    ) {
        // Every profile field is replaced by the arguments, so a null argument clears that field.
        // The exception is createdAt: when it is null, the earlier profile's createdAt is kept.
        // For example, an existing createdAt of 100 plus a call with null keeps 100.
        suspendTransformProgress {
            val createdAtNew = createdAt ?: this.userProfile?.createdAt
            copy(
                userProfile = UserProfileLocal(
                    firstName, lastName, email, oldEmail, streetAddress, postalCode, city, countryCode, photo, createdAtNew
                )
            )
        }
    }

    /**
     * This method is not suspending. Unlike invalidateAfterLogout, the path it takes through
     * invalidateAllData also drops userID.
     */
    override fun invalidateAfterDeleteAccount() {
        invalidateAllData()
    }

    override suspend fun setUserRegionCode(value: String?) {
        // When a profile exists, the region is mirrored into its countryCode. Without a profile,
        // only regionCode changes and no profile is created.
        suspendTransformProgress {
            userProfile?.let {
                copy(regionCode = value, userProfile = it.copy(countryCode = value))
            } ?: copy(regionCode = value)
        }
    }

    override suspend fun setIsFirstOfferViewed(isFirstOfferViewed: Boolean) {
        suspendTransformProgress { copy(isFirstOfferViewed = isFirstOfferViewed) }
    }

    override suspend fun setIsFirstDashboardViewed(isFirstDashboardViewed: Boolean) {
        suspendTransformProgress { copy(isFirstDashboardViewed = isFirstDashboardViewed) }
    }

    override suspend fun setIsFirstDailyRewardClaimed(isFirstDailyRewardClaimed: Boolean) {
        suspendTransformProgress { copy(isFirstDailyRewardClaimed = isFirstDailyRewardClaimed) }
    }

    /**
     * Writes a fresh default state through setProgress without reading the current one, so
     * nothing, including userID, survives.
     */
    override fun invalidateAllData() {
        setProgress(getDefaultNewInstance())
    }
}
