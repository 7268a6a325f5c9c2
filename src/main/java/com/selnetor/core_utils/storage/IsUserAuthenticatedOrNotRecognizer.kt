package com.selnetor.core_utils.storage

import com.selnetor.core_utils.storage.auth_progress.AuthProgressReadable

/**
 * Read-only auth status, plus region, step source and social-account queries.
 */
interface IsUserAuthenticatedOrNotRecognizer : CredentialsIsAuthorized, AuthProgressReadable {
    suspend fun getStepSourceEnumName(): String
    suspend fun getUserRegionCode(): String
    suspend fun isAnySocialAccountAttached(): Boolean
}
