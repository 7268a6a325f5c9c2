/*
 * Builds the splash view model, giving it what it needs to load published offers for the user's
 * country, check sign-in state, migrate old app data, load the profile, report analytics and
 * navigate.
 */
package com.selnetor.feature_onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.selnetor.core_apollo.domain.PublishedOffersInteractor
import com.selnetor.core_apollo.domain.UserProfileInteractor
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.feature_migration.domain.OldAppDataMigration

/**
 * The NavController is held by the factory and passed straight into the view model; eventsSender
 * may be null.
 */
class SplashViewModelProviderFactory(
    private val publishedOffersInteractor: PublishedOffersInteractor,
    private val userCountryCode: String,
    private val isUserAuthenticatedRecognizer: IsUserAuthenticatedOrNotRecognizer,
    private val navController: NavController,
    private val eventsSender: AnalyticsEventsReporter?,
    private val oldAppDataMigration: OldAppDataMigration,
    private val userProfileInteractor: UserProfileInteractor,
    private val generalData: GeneralData
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Arguments are positional and must stay in the implementation constructor's order; any
        // class other than SplashViewModel throws.
        modelClass == SplashViewModel::class.java -> SplashViewModelImpl(
            publishedOffersInteractor, userCountryCode, isUserAuthenticatedRecognizer, navController,
            eventsSender, oldAppDataMigration, userProfileInteractor, generalData
        ) as T
        else -> throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
