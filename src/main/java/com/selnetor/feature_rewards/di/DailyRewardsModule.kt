/*
 * Supplies the Activity given to its constructor and builds the rewards view model from
 * interactors, string and ads providers, storage and that Activity, all resolved from the Dagger
 * graph. Both bindings are Singleton, so one component instance yields one view model tied to one
 * Activity.
 */
package com.selnetor.feature_rewards.di

import android.app.Activity

import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor
import com.selnetor.core_apollo.domain.DailyDataInteractor
import com.selnetor.core_apollo.domain.FacebookAuthInteractor
import com.selnetor.core_apollo.domain.GoogleAuthInteractor
import com.selnetor.core_apollo.domain.RewardsInteractor
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.feature_google_ads.domain.GoogleAdsProvider
import com.selnetor.feature_rewards.domain.RewardsViewModel
import com.selnetor.feature_rewards.domain.RewardsViewModelImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DailyRewardsModule(private val activity: Activity) {

    /**
     * Dagger binds this by its return type, Activity, so the method name has no effect on what is
     * injected.
     */
    @Provides
    @Singleton
    fun provideApplication(): Activity {
        return activity
    }

    @Provides
    @Singleton
    fun provideViewModel(
        rewardsInteractor: RewardsInteractor,
        dailyDataInteractor: DailyDataInteractor,
        acceptUserInviteInteractor: AcceptUserInviteInteractor,
        facebookAuthInteractor: FacebookAuthInteractor,
        googleAuthInteractor: GoogleAuthInteractor,
        stringsProvider: StringsProvider,
        googleAdsProvider: GoogleAdsProvider,
        generalDataStorage: GeneralDataStorage,
        activity: Activity
    ): RewardsViewModel {
        // Arguments are positional and must follow the RewardsViewModelImpl constructor order. The
        // Activity is wrapped in a lambda that returns the injected instance rather than being
        // passed directly.
        return RewardsViewModelImpl(
            rewardsInteractor,
            dailyDataInteractor,
            acceptUserInviteInteractor,
            facebookAuthInteractor,
            googleAuthInteractor,
            stringsProvider,
            googleAdsProvider,
            generalDataStorage,
            { activity }
        )
    }
}
