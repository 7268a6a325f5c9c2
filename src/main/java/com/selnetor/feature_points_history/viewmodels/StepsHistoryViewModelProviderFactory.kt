/*
 * Lets the lifecycle library build the points-history view model with the interactor given to this
 * factory, while any other requested class makes create throw.
 */
package com.selnetor.feature_points_history.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selnetor.core_apollo.domain.GetPointsHistoryInteractor

class StepsHistoryViewModelProviderFactory(
    private val pointsHistoryInteractor: GetPointsHistoryInteractor
) : ViewModelProvider.Factory {
    /**
     * This matches the exact class object, so asking for the implementation class itself also
     * throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        PointsHistoryViewModel::class.java -> PointsHistoryViewModelImpl(pointsHistoryInteractor) as T
        else -> throw RuntimeException("Cannot create an instance of $modelClass")
    }
}
