/*
 * Builds DashboardViewModelImpl objects for Dagger. The four providers given to create or the
 * constructor are stored unchanged. Each get call asks every provider for a value and passes the
 * results to newInstance, which calls the view model constructor directly. Because the providers
 * are asked again on each call, whether two view models share an interactor or dispatcher depends
 * only on how those providers are scoped.
 */
package com.selnetor.feature_dashboard.domain;

import com.selnetor.core_apollo.domain.GetStoreBannerInteractor;
import com.selnetor.core_utils.storage.general_data.GeneralData;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardViewModelImpl_Factory implements Factory<DashboardViewModelImpl> {
  private final Provider<GetStoreBannerInteractor> bannerLoaderInteractorProvider;

  private final Provider<GeneralData> generalDataProvider;

  /**
   * Two providers have the same type, CoroutineDispatcher, so only their position tells them
   * apart: the third argument is the IO dispatcher and the fourth the main one. Swapping them in
   * create or newInstance would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public DashboardViewModelImpl_Factory(
      Provider<GetStoreBannerInteractor> bannerLoaderInteractorProvider,
      Provider<GeneralData> generalDataProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.bannerLoaderInteractorProvider = bannerLoaderInteractorProvider;
    this.generalDataProvider = generalDataProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public DashboardViewModelImpl get() {
    return newInstance(bannerLoaderInteractorProvider.get(), generalDataProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static DashboardViewModelImpl_Factory create(
      Provider<GetStoreBannerInteractor> bannerLoaderInteractorProvider,
      Provider<GeneralData> generalDataProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DashboardViewModelImpl_Factory(bannerLoaderInteractorProvider, generalDataProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static DashboardViewModelImpl newInstance(
      GetStoreBannerInteractor bannerLoaderInteractor, GeneralData generalData,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new DashboardViewModelImpl(bannerLoaderInteractor, generalData, ioDispatcher, mainDispatcher);
  }
}
