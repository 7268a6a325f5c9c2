/*
 * Account deletion and sign-out both need an Android Context, and only deletion reports a wrapped
 * result.
 */
package com.selnetor.core_data_repository.repository

import android.content.Context
import com.selnetor.core_utils.utils.Result as BaseResult

interface DeleteAndLogoutDataRepository {
    suspend fun deleteAndLogout(context: Context): BaseResult<*>
    suspend fun logout(context: Context)
}
