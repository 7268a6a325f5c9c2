/*
 * Produces PedometerViewModel through PedometerModule.provideViewModel, passing a daily data
 * interactor, a wallet interactor and an IO dispatcher. get() resolves the three providers each
 * time and defers to the static provideViewModel. Nothing is memoized in this class, so repeated
 * get() calls ask the module again each time.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.core_apollo.domain.DailyDataInteractor;
import com.selnetor.core_apollo.domain.WalletInteractor;
import com.selnetor.feature_dashboard.domain.PedometerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PedometerModule_ProvideViewModelFactory implements Factory<PedometerViewModel> {
  private final PedometerModule module;

  private final Provider<DailyDataInteractor> dailyDataInteractorProvider;

  /**
   * This provider holds a different type from the daily data provider, so swapping the two in
   * create() would fail to compile. That is not true of the dispatcher pairs in other factories.
   */
  private final Provider<WalletInteractor> walletInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PedometerModule_ProvideViewModelFactory(PedometerModule module,
      Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.dailyDataInteractorProvider = dailyDataInteractorProvider;
    this.walletInteractorProvider = walletInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PedometerViewModel get() {
    // Each call resolves all three providers afresh, so the view model gets whatever instances
    // those providers return at that moment.
    return provideViewModel(module, dailyDataInteractorProvider.get(), walletInteractorProvider.get(), ioDispatcherProvider.get());
  }

  public static PedometerModule_ProvideViewModelFactory create(PedometerModule module,
      Provider<DailyDataInteractor> dailyDataInteractorProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PedometerModule_ProvideViewModelFactory(module, dailyDataInteractorProvider, walletInteractorProvider, ioDispatcherProvider);
  }

  public static PedometerViewModel provideViewModel(PedometerModule instance,
      DailyDataInteractor dailyDataInteractor, WalletInteractor walletInteractor,
      CoroutineDispatcher ioDispatcher) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(dailyDataInteractor, walletInteractor, ioDispatcher));
  }
}
