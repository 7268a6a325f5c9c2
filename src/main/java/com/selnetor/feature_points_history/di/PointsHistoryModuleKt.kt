/*
 * Builds a Koin module that binds PointsHistoryViewModel to PointsHistoryViewModelImpl, resolving
 * its interactor from the container.
 */
package com.selnetor.feature_points_history.di

import com.selnetor.feature_points_history.viewmodels.PointsHistoryViewModel
import com.selnetor.feature_points_history.viewmodels.PointsHistoryViewModelImpl
import org.koin.dsl.module

fun featurePointsHistoryModule() =
    module {
        // A factory builds a new view model on each request instead of sharing a single instance.
        factory<PointsHistoryViewModel> {
            PointsHistoryViewModelImpl(
                pointsHistoryInteractor = get(),
            )
        }
    }
