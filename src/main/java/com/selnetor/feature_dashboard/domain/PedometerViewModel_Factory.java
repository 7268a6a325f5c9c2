/*
 * Supplies PedometerViewModel instances to Dagger from three providers. The constructor, or the
 * static create, stores them, and get reads one value from each in the order daily data, wallet,
 * IO dispatcher, then hands them to newInstance. newInstance calls the view model constructor
 * directly, so code that already holds the three objects can build one without providers.
 */
package com.selnetor.feature_dashboard.domain;

import com.selnetor.core_apollo.domain.DailyDataInteractor;
import com.selnetor.core_apollo.domain.WalletInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PedometerViewModel_Factory implements Factory<PedometerViewModel> {
  private final Provider<DailyDataInteractor> dailyDataInteractorProvider;

  private final Provider<WalletInteractor> walletInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PedometerViewModel_Factory(Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.dailyDataInteractorProvider = dailyDataInteractorProvider;
    this.walletInteractorProvider = walletInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PedometerViewModel get() {
    return newInstance(dailyDataInteractorProvider.get(), walletInteractorProvider.get(), ioDispatcherProvider.get());
  }

  public static PedometerViewModel_Factory create(
      Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PedometerViewModel_Factory(dailyDataInteractorProvider, walletInteractorProvider, ioDispatcherProvider);
  }

  public static PedometerViewModel newInstance(DailyDataInteractor dailyDataInteractor,
      WalletInteractor walletInteractor, CoroutineDispatcher ioDispatcher) {
    return new PedometerViewModel(dailyDataInteractor, walletInteractor, ioDispatcher);
  }
}
