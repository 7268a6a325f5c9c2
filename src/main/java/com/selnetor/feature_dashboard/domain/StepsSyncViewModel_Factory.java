/*
 * Creates StepsSyncViewModel objects for Dagger by combining a step source manager, a steps
 * interactor and two coroutine dispatchers. The providers are fixed at construction through
 * create. get then asks each of them for a value in that order and forwards the results to
 * newInstance, which only invokes the view model constructor.
 */
package com.selnetor.feature_dashboard.domain;

import com.selnetor.core_apollo.domain.StepsInteractor;
import com.selnetor.core_step_sources.manager.StepSourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StepsSyncViewModel_Factory implements Factory<StepsSyncViewModel> {
  private final Provider<StepSourceManager> stepSourceManagerProvider;

  private final Provider<StepsInteractor> stepsInteractorProvider;

  /**
   * The IO and main dispatcher providers share the type CoroutineDispatcher, so only argument
   * order keeps them apart. The IO one comes third and the main one fourth in the constructor,
   * create, get and newInstance.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public StepsSyncViewModel_Factory(Provider<StepSourceManager> stepSourceManagerProvider,
      Provider<StepsInteractor> stepsInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.stepSourceManagerProvider = stepSourceManagerProvider;
    this.stepsInteractorProvider = stepsInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public StepsSyncViewModel get() {
    // Nothing is cached here, so each call builds a new view model.
    return newInstance(stepSourceManagerProvider.get(), stepsInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static StepsSyncViewModel_Factory create(
      Provider<StepSourceManager> stepSourceManagerProvider,
      Provider<StepsInteractor> stepsInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new StepsSyncViewModel_Factory(stepSourceManagerProvider, stepsInteractorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static StepsSyncViewModel newInstance(StepSourceManager stepSourceManager,
      StepsInteractor stepsInteractor, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new StepsSyncViewModel(stepSourceManager, stepsInteractor, ioDispatcher, mainDispatcher);
  }
}
