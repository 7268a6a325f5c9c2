/*
 * Suspending check for whether a token exists, supplied by implementers.
 */
package com.selnetor.core_utils.storage

interface CredentialsIsAuthorized {
    suspend fun isTokenExists(): Boolean
}
