/*
 * Moves data left by a previous install of the app into the current storage and repositories.
 * startMigrationIfNeeded opens the old database, reads its key/value entries, hands them to
 * handleOldData and deletes the database only after that succeeds; isMigrationRequired runs the
 * same open check and reads nothing. handleOldData runs its work in a coroutine launched on the
 * Main dispatcher and suspends the caller until that work resumes it. Each entry is handled in its
 * own async job: the old auth token is saved and used to load the user profile, while the FitBit
 * values are collected into shared locals and combined only after every job has finished.
 */
package com.selnetor.feature_migration.data

import android.content.Context
import com.selnetor.core_apollo.data.CredentialsAndUserProfile
import com.selnetor.core_data_repository.repository.AuthDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_fit_bit.data.credentials.AccessToken
import com.selnetor.feature_fit_bit.utils.FitBitCredentialsStorage
import com.selnetor.feature_migration.data.olddataretriever.OldDataDatabaseHelper
import com.selnetor.feature_migration.domain.OldAppDataMigration
import com.selnetor.feature_migration.util.parseOrNull
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OldAppDataMigrationImpl(
    private val context: Context,
    val authProgress: AuthProgressStorage,
    val generalData: GeneralDataStorage,
    val authDataRepository: AuthDataRepository,
    val fitBitCredentialsStorage: FitBitCredentialsStorage,
    val credentialsStorage: CredentialsStorage,
    val userProfileDataRepository: UserProfileDataRepository
) : OldAppDataMigration {

    /**
     * Returns false both when there is nothing to migrate and when any step throws, so callers
     * cannot tell the two apart.
     */
    override suspend fun startMigrationIfNeeded(): Boolean {
        return try {
            val db = OldDataDatabaseHelper(context)
            val needMigrate = doWeNeedMigrate(db)
            if (!needMigrate)
                return false

            val oldData = db.getData()
            db.close()

            handleOldData(oldData)
            // Reached only if handleOldData resumed normally; when it throws, the deletion is
            // skipped and the old database stays for a later call.
            db.deleteDb()
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Any exception while opening is treated as no migration needed.
     */
    override suspend fun isMigrationRequired(): Boolean {
        try {
            val db = OldDataDatabaseHelper(context)
            val needMigrate = doWeNeedMigrate(db)
            db.close()
            return needMigrate
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * The scope is new and not tied to the caller, so cancelling the caller does not stop the
     * launched work.
     */
    private suspend fun handleOldData(oldData: Map<PreviousAppData, String>) = suspendCoroutine<Unit> { continuation ->
        try {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

            scope.launch {
              try {
               coroutineScope {
                // These locals are written from the async blocks and read only after every job has
                // been awaited; all children run on the Main dispatcher, so the writes happen on
                // one thread.
                var stepsSource: StepSourceEnum? = null
                var fitbitAccessToken: String? = null
                var fitbitRefreshToken: String? = null
                var fitbitExpirationDate: Long? = null

                // Map keys are distinct, so each local is assigned at most once.
                val deferredList = oldData.map {
                    async {
                        when (it.key) {
                            PreviousAppData.AUTHENTICATION_TOKEN -> {
                                // The old token is stored first, so the profile request is sent with it.
                                val credentials = Credentials(it.value, null)
                                credentialsStorage.saveCredentials(credentials)
                                // If the profile comes back null, the token stays saved but
                                // authentication is not finished.
                                userProfileDataRepository.getUserProfile()?.let { userProfile ->
                                    authDataRepository.finishTokenAuthentication(CredentialsAndUserProfile(credentials, userProfile))
                                    // The region is marked confirmed only when the user cannot
                                    // change it (the backend already holds one).
                                    if (userProfile.countryCodeOrName.isNotBlank()) {
                                        authProgress.setRegionIsConfirmed()
                                    }
                                }
                            }
                            PreviousAppData.FIT_BIT_ACCESS_TOKEN -> fitbitAccessToken = it.value
                            PreviousAppData.FIT_BIT_REFRESH_TOKEN -> fitbitRefreshToken = it.value
                            PreviousAppData.FIT_BIT_TOKEN_EXPIRATION_DATE -> {
                                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
                                // A value that does not parse gives null, and then no FitBit token
                                // is stored; for example 90,500 ms becomes 90 s through integer
                                // division.
                                val data = sdf.parseOrNull(it.value)
                                // AccessToken keeps its expiry in epoch seconds.
                                fitbitExpirationDate = data?.time?.div(1000)
                            }
                            PreviousAppData.STEPS_SOURCE -> {
                                stepsSource = StepSourceEnum.find(it.value)
                            }
                            else -> {}
                        }
                    }
                }

                // Awaiting rethrows a job's failure, and coroutineScope then cancels the remaining
                // jobs.
                deferredList.forEach { it.await() }


                // The refresh token may be null; only the access token, a parsed expiry and a
                // FitBit step source are required.
                if (fitbitAccessToken != null
                    && fitbitExpirationDate != null
                    && stepsSource == StepSourceEnum.FitBit
                ) {
                    // stepsSource is a captured var, so let gives a stable non-null copy where a
                    // smart cast is not possible.
                    stepsSource?.let {
                        fitBitCredentialsStorage.value = AccessToken(fitbitAccessToken!!, fitbitExpirationDate!!, fitbitRefreshToken, null)
                        authProgress.setStepSourceChoiceConfirmed()
                        generalData.setStepSourceEnumName(it.name)
                    }
                }
                continuation.resume(Unit)
               }
              } catch (ex: Exception) {
                  ex.printStackTrace()
                  // Errors from the jobs, including a failed profile request, reach the caller,
                  // and startMigrationIfNeeded turns them into false.
                  continuation.resumeWithException(ex)
              }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            continuation.resumeWithException(ex)
        }
    }

    private fun doWeNeedMigrate(db: OldDataDatabaseHelper): Boolean {
        return db.openDataBase()
    }
}
