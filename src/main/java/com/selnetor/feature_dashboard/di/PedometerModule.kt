/*
 * Builds a PedometerViewModel from the daily-data and wallet interactors plus a coroutine
 * dispatcher, and caches it per component under @PedometerScope.
 */
package com.selnetor.feature_dashboard.di

import com.selnetor.core_apollo.domain.DailyDataInteractor
import com.selnetor.core_apollo.domain.WalletInteractor
import com.selnetor.core_utils.di.DispatcherModule
import com.selnetor.feature_dashboard.domain.PedometerViewModel
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

@Module
class PedometerModule {

    /**
     * Dagger passes every parameter from its graph, so the default dispatcher applies only when
     * Kotlin code calls this method directly.
     */
    @Provides
    @PedometerScope
    fun provideViewModel(
        dailyDataInteractor: DailyDataInteractor,
        walletInteractor: WalletInteractor,
        ioDispatcher: CoroutineDispatcher = DispatcherModule.providesIoDispatcher()
    ): PedometerViewModel {
        return PedometerViewModel(dailyDataInteractor, walletInteractor, ioDispatcher)
    }
}
