/*
 * Registers a Koin module that serves StepsHistoryViewModelImpl wherever a StepsHistoryViewModel
 * is requested.
 */
package com.selnetor.feature_steps_history.di

import com.selnetor.feature_steps_history.StepsHistoryViewModel
import com.selnetor.feature_steps_history.StepsHistoryViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun featureStepsHistoryModule() = module {
    viewModel<StepsHistoryViewModel> {
        // Each get() resolves one constructor argument by type from Koin; a missing definition
        // fails when the view model is created.
        StepsHistoryViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
}
