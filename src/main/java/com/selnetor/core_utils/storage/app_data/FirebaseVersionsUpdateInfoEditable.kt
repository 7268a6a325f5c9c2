/*
 * Declares suspending setters for the version-code thresholds, the last update date in seconds and
 * the recommendation-shown mark.
 */
package com.selnetor.core_utils.storage.app_data

interface FirebaseVersionsUpdateInfoEditable {

    /**
     * Sets both target version codes and the date in one call, instead of using three separate
     * setters.
     */
    suspend fun updateVersionsAndLastDate(
        updateRequiredToVersionCode: Long,
        updateRecommendedToVersionCode: Long,
        lastUpdateDateInSec: Long,
    )

    suspend fun setUpdateRequiredFromVersionCode(fromVersionCode: Long)
    suspend fun setUpdateRecommendedFromVersionCode(fromVersionCode: Long)

    suspend fun setLastUpdateDateInSec(dateInSec: Long)

    suspend fun setRecommendationIsShown()
}
