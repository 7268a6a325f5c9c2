/*
 * Registers the dashboard feature's view models and one shared helper with Koin. Each viewModel
 * block binds an interface type to a new implementation, and every get() is resolved from the Koin
 * graph by the parameter type it fills.
 */
package com.selnetor.feature_dashboard.di

import com.selnetor.core_utils.compose.bottom_sheet.streak_bonus.StreakBonusPopupViewModel
import com.selnetor.core_utils.compose.bottom_sheet.streak_bonus.StreakBonusPopupViewModelImpl
import com.selnetor.feature_dashboard.domain.DashboardViewModel
import com.selnetor.feature_dashboard.domain.DashboardViewModelImpl
import com.selnetor.feature_dashboard.domain.PedometerViewModel
import com.selnetor.feature_dashboard.domain.PedometerViewModelImpl
import com.selnetor.feature_dashboard.domain.StepCampaignInfoViewModel
import com.selnetor.feature_dashboard.domain.StepCampaignInfoViewModelImpl
import com.selnetor.feature_dashboard.domain.StepsSyncViewModel
import com.selnetor.feature_dashboard.domain.StepsSyncViewModelImpl
import com.selnetor.feature_dashboard.utils.RegionCodeHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun featureDashboardModule(): Module = module {
    // The unnamed get() calls are matched to constructor parameters by position, so reordering
    // DashboardViewModelImpl's parameters needs the same change here.
    viewModel<DashboardViewModel> {
        DashboardViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            navigationManager = get()
        )
    }
    // Named arguments keep this binding correct if the constructor's parameter order changes.
    viewModel<PedometerViewModel> {
        PedometerViewModelImpl(
            dailyDataRepository = get(),
            walletInteractor = get(),
            stepsDataRepository = get()
        )
    }
    viewModel<StepsSyncViewModel> {
        StepsSyncViewModelImpl(
            get(),
            get(),
            get()
        )
    }
    // Takes no dependencies, so no other definitions must be loaded for it.
    viewModel<StepCampaignInfoViewModel> {
        StepCampaignInfoViewModelImpl()
    }

    viewModel<StreakBonusPopupViewModel> {
        StreakBonusPopupViewModelImpl()
    }
    // single gives one RegionCodeHelper instance, created on first request and reused by every
    // caller.
    single {
        RegionCodeHelper(userProfileDataRepository = get())
    }
}
