/*
 * Declares suspending getters for the required and recommended version codes, the last update date
 * in seconds, and whether the recommendation was shown.
 */
package com.selnetor.core_utils.storage.app_data

interface FirebaseVersionsUpdateInfoReadable {

    suspend fun getUpdateRequiredToVersionCode(): Long
    suspend fun getUpdateRecommendedToVersionCode(): Long

    suspend fun getLastUpdateDateInSec(): Long

    suspend fun getIsRecommendationShown(): Boolean
}
