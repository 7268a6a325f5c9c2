/*
 * Adapts EmailInteractor to the EmailDataRepository interface. Each method calls the interactor
 * once with its arguments and rebuilds the matching Result variant: Success with the same value,
 * Nothing, or Failure with the same error. Callers therefore see the interactor's outcome
 * unchanged.
 */
package com.selnetor.core_data_repository.impl

import com.selnetor.core_apollo.domain.EmailInteractor
import com.selnetor.core_data_repository.repository.EmailDataRepository
import com.selnetor.core_utils.utils.Result

class EmailDataRepositoryImpl(
    private val emailInteractor: EmailInteractor
) : EmailDataRepository {

    override suspend fun sendChangeEmailVerification(email: String): Result<String> {
        return when (val result = emailInteractor.sendChangeEmailVerification(email)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * The code is forwarded as given, with no range or format check here.
     */
    override suspend fun verifySignUpCode(email: String, code: Int): Result<Boolean> {
        return when (val result = emailInteractor.verifySignUpCode(email, code)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
