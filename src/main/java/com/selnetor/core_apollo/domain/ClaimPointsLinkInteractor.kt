/*
 * Sends the claim-points-link mutation for the given id through apiClient inside tryCatch and maps
 * the response to a Result.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.points.ClaimPointsLinkMutation
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class ClaimPointsLinkInteractor : BaseInteractor() {

    suspend fun claimPointsLink(id: String): Result<*> = tryCatch {
        apiClient
            .mutation(ClaimPointsLinkMutation(id = id))
            .toResult()
            .let {
                // Rebuilds each Result case so the typed payload is returned as Result<*>.
                when (it) {
                    is Result.Success -> Result.Success(it.value)
                    is Result.Failure -> Result.Failure(it.error)
                    is Result.Nothing -> Result.Nothing()
                }
            }
    }
}
