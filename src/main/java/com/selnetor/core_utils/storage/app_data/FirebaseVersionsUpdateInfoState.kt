/*
 * Holds version-update values in an immutable data class, and every field defaults to zero. The
 * shown recommendation is kept as a version code, not as a flag.
 */
package com.selnetor.core_utils.storage.app_data

data class FirebaseVersionsUpdateInfoState(
    val updateRequiredToVersionCode: Long = 0L,
    val updateRecommendedToVersionCode: Long = 0L,
    val lastUpdateDateInSec: Long = 0L,
    val recommendationIsShownForVersion: Long = 0L,
)
