/*
 * Ends the user's session on the device, either by a plain logout or after asking the account
 * interactor to delete the account. Both paths go through invalidateAllData, which logs out the
 * active step source, wipes credentials, removes OneSignal triggers, resets auth progress and
 * general storage, and signs out of the Google client. The local Room database is cleared after
 * that.
 */
package com.selnetor.core_data_repository.impl

import android.content.Context
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_apollo.domain.DeleteLogOutAccountInteractor
import com.selnetor.core_apollo.domain.setStepCampaignActivity
import com.selnetor.core_data_repository.repository.DeleteAndLogoutDataRepository
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_database.data.repository.GeneralRoomDataSource
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_google_auth.utils.logOutGoogleClient

internal class DeleteAndLogoutDataRepositoryImpl(
    private val credentialsStorage: CredentialsStorage,
    private val authProgress: AuthProgressStorage,
    private val generalStorage: GeneralDataStorage,
    private val generalRoomDataSource: GeneralRoomDataSource,

    private val deleteLogOutAccountInteractor: DeleteLogOutAccountInteractor,
    private val stepsDataRepository: StepsDataRepository,
    private val analyticsInteractor: AnalyticsInteractor
) : DeleteAndLogoutDataRepository {

    override suspend fun logout(context: Context) {
        invalidateAllData(context, false)
        generalRoomDataSource.clearDatabase()
    }

    /**
     * Local storage is reset only when the delete call returns Result.Success. The database is
     * cleared whatever the result, and the interactor's result goes back to the caller unchanged.
     */
    override suspend fun deleteAndLogout(context: Context): Result<*> {
        val result = deleteLogOutAccountInteractor.deleteAndLogOutAccount()
        if (result is Result.Success) {
            result.value
            invalidateAllData(context, true)
        }

        generalRoomDataSource.clearDatabase()
        return result
    }

    /**
     * The flag picks which reset the auth progress and general storages run: true means the
     * account was deleted, false means a plain logout.
     */
    private suspend fun invalidateAllData(context: Context, isCalledAfterDeleteAccount: Boolean) {
        stepsDataRepository.logoutActiveStepSource()
        credentialsStorage.invalidateAllData()
        analyticsInteractor.removeOneSignalTriggers()
        if (isCalledAfterDeleteAccount) {
            authProgress.invalidateAfterDeleteAccount()
            generalStorage.invalidateAfterDeleteAccount()
        } else {
            authProgress.invalidateAfterLogout()
            generalStorage.invalidateAfterLogout()
        }
        // Clears the step campaign activity by setting it to null, just before the Google client
        // sign-out.
        setStepCampaignActivity(null)
        logOutGoogleClient(context)
    }
}
