/*
 * Produces DashboardViewModel by calling DashboardModule.provideViewModel with a store banner
 * interactor, general data, an IO dispatcher and a main dispatcher. get() pulls each of these from
 * its own Provider at call time and defers to the static provideViewModel, which callers holding
 * resolved values can also use directly. This factory caches nothing; DaggerDashboardComponent
 * wraps it in DoubleCheck, so get() runs once per component there.
 */
package com.selnetor.feature_dashboard.di;

import com.selnetor.core_apollo.domain.GetStoreBannerInteractor;
import com.selnetor.core_utils.storage.general_data.GeneralData;
import com.selnetor.feature_dashboard.domain.DashboardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardModule_ProvideViewModelFactory implements Factory<DashboardViewModel> {
  private final DashboardModule module;

  private final Provider<GetStoreBannerInteractor> getStoreBannerInteractorProvider;

  private final Provider<GeneralData> generalDataProvider;

  /**
   * The IO and main dispatcher providers share the type Provider<CoroutineDispatcher> and are told
   * apart only by position. Swapping them in create() would still compile but would pass the IO
   * dispatcher where the main one is expected.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public DashboardModule_ProvideViewModelFactory(DashboardModule module,
      Provider<GetStoreBannerInteractor> getStoreBannerInteractorProvider,
      Provider<GeneralData> generalDataProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.module = module;
    this.getStoreBannerInteractorProvider = getStoreBannerInteractorProvider;
    this.generalDataProvider = generalDataProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public DashboardViewModel get() {
    // All four providers are resolved on every call, in parameter order, before the module method
    // runs.
    return provideViewModel(module, getStoreBannerInteractorProvider.get(), generalDataProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static DashboardModule_ProvideViewModelFactory create(DashboardModule module,
      Provider<GetStoreBannerInteractor> getStoreBannerInteractorProvider,
      Provider<GeneralData> generalDataProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DashboardModule_ProvideViewModelFactory(module, getStoreBannerInteractorProvider, generalDataProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static DashboardViewModel provideViewModel(DashboardModule instance,
      GetStoreBannerInteractor getStoreBannerInteractor, GeneralData generalData,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(getStoreBannerInteractor, generalData, ioDispatcher, mainDispatcher));
  }
}
