/*
 * Registers the rewards feature's view models with Koin, binding each view model interface to its
 * implementation so screens can request them by interface type. Constructor dependencies are
 * filled with get(), so the modules that provide them must be loaded as well. The rewards view
 * model alone also needs an Activity handed in by the caller.
 */
package com.selnetor.feature_rewards.di

import com.selnetor.feature_rewards.domain.MilestoneAchievedPopupViewModel
import com.selnetor.feature_rewards.domain.MilestoneAchievedPopupViewModelImpl
import com.selnetor.feature_rewards.domain.PartnersAppRewardViewModel
import com.selnetor.feature_rewards.domain.PartnersAppRewardViewModelImpl
import com.selnetor.feature_rewards.domain.RewardsViewModel
import com.selnetor.feature_rewards.domain.RewardsViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Builds a new module on each call, so callers load the result once at startup.
 */
fun featureRewardsModule() = module {
    // Creation fails if any get() lacks a binding. Callers must supply the Activity through
    // parametersOf(activity).
    viewModel<RewardsViewModel> { params ->
        RewardsViewModelImpl(
            navigationManager = get(),
            rewardsInteractor = get(),
            dailyDataRepository = get(),
            acceptUserInviteInteractor = get(),
            facebookAuthInteractor = get(),
            googleAuthInteractor = get(),
            socialLinksByCountryInteractor = get(),
            rewardsSubscriptionInteractor = get(),
            publishedOffersInteractor = get(),
            claimPointsLinkInteractor = get(),
            leaderboardRepository = get(),
            streakInteractor = get(),
            stringsProvider = get(),
            privonorProvider = get(),
            googleAdsProvider = get(),
            generalDataStorage = get(),
            inviteFriendsInteractor = get(),
            popUpManager = get(),
            featureFlagManager = get(),
            adsConsentManager = get(),
            // The Activity is passed in as a definition parameter by the caller
            activity = params.get()
        )
    }


    // Takes no definition parameters, so a plain lookup is enough.
    viewModel<PartnersAppRewardViewModel> {
        PartnersAppRewardViewModelImpl(
            rewardsInteractor = get(),
            subscribeToPushCampaignInteractor = get()
        )
    }

    // Has no dependencies, so it always resolves.
    viewModel<MilestoneAchievedPopupViewModel> {
        MilestoneAchievedPopupViewModelImpl()
    }
}
