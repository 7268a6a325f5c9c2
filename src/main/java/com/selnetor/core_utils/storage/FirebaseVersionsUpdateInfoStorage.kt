/*
 * Keeps app-update version information (required and recommended version codes, last update time
 * in seconds, and the version whose recommendation was shown) as one
 * FirebaseVersionsUpdateInfoState object handled by the Storage base class. The constructor
 * supplies the DataStore, a String preferences key and a Moshi adapter for that state. Each getter
 * reads the current progress and falls back to 0 or false when none exists. Each setter changes
 * fields through suspendTransformProgress with a data-class copy, so fields it does not name keep
 * their stored values.
 */
package com.selnetor.core_utils.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.selnetor.core_utils.storage.app_data.FirebaseVersionsUpdateInfo
import com.selnetor.core_utils.storage.app_data.FirebaseVersionsUpdateInfoState

class FirebaseVersionsUpdateInfoStorage(
    override val dataStore: DataStore<Preferences>,
    override val preferencesStateKey: Preferences.Key<String>
) : Storage<FirebaseVersionsUpdateInfoState>(), FirebaseVersionsUpdateInfo {

    /**
     * Must stay declared above the init block: Kotlin runs initializers in order, so callOnInit
     * runs after the adapter is set.
     */
    override val stateAdapter: JsonAdapter<FirebaseVersionsUpdateInfoState> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(FirebaseVersionsUpdateInfoState::class.java)

    init {
        callOnInit()
    }

    override fun getDefaultNewInstance() = FirebaseVersionsUpdateInfoState()

    /**
     * Writes a fresh default state instead of removing the key, so later reads see the state
     * class's defaults rather than null.
     */
    override fun invalidateAllData() {
        setProgress(getDefaultNewInstance())
    }

    override suspend fun getUpdateRequiredToVersionCode(): Long =
        getProgress()?.updateRequiredToVersionCode ?: 0L

    override suspend fun getUpdateRecommendedToVersionCode(): Long =
        getProgress()?.updateRecommendedToVersionCode ?: 0L

    override suspend fun getLastUpdateDateInSec(): Long =
        getProgress()?.lastUpdateDateInSec ?: 0L

    // The recommendation counts as shown once it was shown for the currently recommended version or later.
    override suspend fun getIsRecommendationShown(): Boolean {
        val progress = getProgress()
        return if (progress != null) {
            progress.recommendationIsShownForVersion >= progress.updateRecommendedToVersionCode
        } else false
    }

    override suspend fun setUpdateRequiredFromVersionCode(fromVersionCode: Long) {
        suspendTransformProgress {
            copy(updateRequiredToVersionCode = fromVersionCode)
        }
    }

    override suspend fun setUpdateRecommendedFromVersionCode(fromVersionCode: Long) {
        suspendTransformProgress {
            copy(updateRecommendedToVersionCode = fromVersionCode)
        }
    }

    override suspend fun setLastUpdateDateInSec(dateInSec: Long) {
        suspendTransformProgress {
            copy(lastUpdateDateInSec = dateInSec)
        }
    }

    /**
     * Copies the recommended code current at this moment into the shown marker. A later raise of
     * the recommended code makes getIsRecommendationShown false again.
     */
    override suspend fun setRecommendationIsShown() {
        suspendTransformProgress {
            copy(recommendationIsShownForVersion = updateRecommendedToVersionCode)
        }
    }

    /**
     * One transform writes all three fields together. recommendationIsShownForVersion is left
     * unchanged, so a higher recommended code brings the recommendation back.
     */
    override suspend fun updateVersionsAndLastDate(
        updateRequiredToVersionCode: Long,
        updateRecommendedToVersionCode: Long,
        lastUpdateDateInSec: Long,
    ) {
        suspendTransformProgress {
            copy(
                updateRequiredToVersionCode = updateRequiredToVersionCode,
                updateRecommendedToVersionCode = updateRecommendedToVersionCode,
                lastUpdateDateInSec = lastUpdateDateInSec,
            )
        }
    }
}
