/*
 * Decides where the app goes from the splash screen and loads the signed-in user's data before it
 * does. onScreenCreated reads the stored credentials. If there are none, it goes straight to the
 * no-argument loadData. If there are some, tokenMigrationRepository is given two callbacks: one
 * reruns the same loading path and the other opens sign-in. The no-argument loadData updates the
 * token status and then calls the callback-taking loadData. That overload fetches the profile on
 * IO only when a token exists, then switches to Main to pick the destination.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.selnetor.core_analytics_repository.data.UserProperties
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_data_repository.repository.StepsDataRepository
import com.selnetor.core_data_repository.repository.TokenMigrationRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.recognizeWhereToGo
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.TokenVerificationManager
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModelImpl(
    private val isUserAuthenticatedRecognizer: IsUserAuthenticatedOrNotRecognizer,
    private val navController: NavController,
    private val userProfileDataRepository: UserProfileDataRepository,
    private val generalData: GeneralDataStorage,
    private val stepsDataRepository: StepsDataRepository,
    private val tokenMigrationRepository: TokenMigrationRepository,
    private val analyticsInteractor: AnalyticsInteractor,
    private val featureFlagManager: FeatureFlagManager,
    private val credentialsStorage: CredentialsStorage
) : SplashViewModel() {

    private fun loadData(onFinished: suspend () -> Unit) {
        // Runs the callback on the main thread once loading is done
        fun invokeOnFinished() {
            // The callback is launched as a new coroutine on Main, because the loading coroutine
            // runs on IO and navigation must happen on the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                onFinished()
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            if (isUserAuthenticatedRecognizer.isTokenExists()) {
                fetchUserProfile()
            }
            // Reached in both branches, after fetchUserProfile has finished, so navigation waits
            // for the profile sync and analytics to complete.
            invokeOnFinished()
        }
    }

    private suspend fun fetchUserProfile() =
        userProfileDataRepository.getUserProfile()?.run {
            userProfileDataRepository.syncUserData()
            setAnalyticsUserProperties()
        }

    private suspend fun setAnalyticsUserProperties() {
        val userSpentPoints = userProfileDataRepository.getUserTotalSpentPoints()
        // A missing balance counts as 0, so the total is just the spent points; with balance 120
        // and spent 30, the total is 150.
        val userBalance = generalData.getWalletBalance() ?: 0
        val userTotalBalance = userBalance + userSpentPoints

        // Absent values are replaced by defaults: empty strings and zero counts. A missing profile
        // or creation time leaves the date null.
        analyticsInteractor.setUserProperties(
            UserProperties(
                generalData.getUserID().orEmpty(),
                userBalance,
                userTotalBalance,
                userSpentPoints,
                stepsDataRepository.getActiveStepSource()?.itemName.orEmpty(),
                generalData.getInvitedUser(),
                generalData.getUserRegionCode().orEmpty(),
                generalData.getUserProfile()?.createdAt?.let(::Date),
                generalData.getCurrentStreakDayNumber() ?: 0,
                generalData.getLatestDailySteps() ?: 0,
                generalData.getLastSyncDate() ?: 0L
            )
        )
    }

    override fun onScreenCreated() {
        viewModelScope.launch {
            val credentials = credentialsStorage.getCredentials()
            if (credentials != null) {
                // We have credentials
                tokenMigrationRepository.checkTokensAndUpdateCredentials(
                    credentialsRefreshed = { loadData() },
                    logOutDone = {
                        runCatching {
                            // runCatching discards any failure from navigate; popUpTo(0) pops
                            // entries off the back stack before sign-in is shown.
                            navController.navigate(OnboardingDirections.signInAccount.destination) {
                                popUpTo(0)
                            }
                        }
                    }
                )
            } else {
                loadData()
            }
        }
    }

    private fun loadData() {
        // Runs on the caller's thread before the IO coroutine starts.
        TokenVerificationManager.updateTokenStatus()
        loadData {
            // Called on Main once loading is done and picks the destination from the
            // authentication state.
            isUserAuthenticatedRecognizer.recognizeWhereToGo(navController, featureFlagManager)
        }
    }
}
