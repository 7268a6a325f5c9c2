/*
 * Builds MainViewModel objects from two coroutine dispatchers, one passed as the io dispatcher and
 * one as the main dispatcher. get reads both providers on every call and hands them to
 * newInstance, so each call yields a new MainViewModel.
 */
package com.selnetor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public MainViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Argument order matters here: both values have the same type, so swapping the providers would
    // still compile and would silently exchange the two dispatchers.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MainViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider);
  }

  public static MainViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new MainViewModel(ioDispatcher, mainDispatcher);
  }
}
